package com.garvato.core.slipchannel;

import com.unionyy.mobile.spdt.annotation.SpdtExpect;
import com.garvato.core.channel.slipchannel.SlipParam;

/**
 * <p> 滑动频道Core </p>
 *
 */
@SpdtExpect
public interface ISlipChannelCore {

    /**
     * 设置滑动频道参数
     * @param slipParam 滑动参数
     */
    public void setSlipParam(SlipParam slipParam);

    /**
     * 获取滑动频道参数
     * @return 滑动频道参数
     */
    public SlipParam getSlipParam();

}
