/*
 * Contract for handing a status page the listener its clicks should forward to.
 */
package com.yy.mobile.ui.common;

import android.view.View;

/**
 * [功能说明] 加载状态页面最顶层的点击view的接口
 */
public interface LoadListenerSettable {
    void setListener(View.OnClickListener listener);
}
