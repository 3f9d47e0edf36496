/*
 * Holds the client role as a process-wide singleton and pushes each role change to the live
 * instance. Setting the role that is already held is refused. The role starts null, so both
 * queries return false until a setter succeeds.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.common;

import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.ClientRole;

public class RoleManager {

    private static final String TAG = "RoleManager";

    /**
     * Returned when the requested role is already set; the setters return SUCCESS (0) otherwise.
     */
    private static final int ERROR_ROLE_DUPLICATE_OPERATE = Integer.MIN_VALUE;

    private static final int SUCCESS = 0;

    private ClientRole role;

    private static final class InstanceHolder {
        private static final RoleManager INSTANCE = new RoleManager();
    }

    public static RoleManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RoleManager() {
    }

    /**
     * 重复设置会报错
     */
    public int setAnchorRole() {
        // The check reads only the cached role field, not the role held by the live instance.
        if (isAnchorRole()) {
            LogUtil.i(TAG, "setAnchorRole: duplicate set anchor role");
            return ERROR_ROLE_DUPLICATE_OPERATE;
        }
        // The field is updated before the live instance is told, so the duplicate check works for
        // the next call.
        role = ClientRole.Anchor;
        YLKLive.instance().setRole(ClientRole.Anchor);
        LogUtil.i(TAG, "setAnchorRole: success");
        return SUCCESS;
    }

    /**
     * 重复设置会报错
     */
    public int setAudienceRole() {
        if (isAudienceRole()) {
            LogUtil.i(TAG, "setAudienceRole: duplicate set audience role");
            return ERROR_ROLE_DUPLICATE_OPERATE;
        }
        role = ClientRole.Audience;
        YLKLive.instance().setRole(ClientRole.Audience);
        LogUtil.i(TAG, "setAudienceRole: success");
        return SUCCESS;
    }

    public boolean isAnchorRole() {
        // Calling equals on the constant keeps this false, instead of throwing, while role is
        // still null.
        return ClientRole.Anchor.equals(role);
    }

    public boolean isAudienceRole() {
        return ClientRole.Audience.equals(role);
    }
}
