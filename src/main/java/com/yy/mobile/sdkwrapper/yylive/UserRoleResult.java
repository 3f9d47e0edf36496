/*
 * Holds a list of channel roles decoded from a session reply. fromResponse unmarshals property 106
 * of a LiveEvent into a SessUserRole, then converts its mRolers through
 * LiveHandler.convertChannelRole.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.support.annotation.NonNull;

import com.yy.mobile.bizmodel.live.ChannelRole;
import com.yy.mobile.bizmodel.live.LiveEvent;
import com.yyproto.outlet.SessQuery;

import java.util.List;

public class UserRoleResult {
    private final List<ChannelRole> roles;

    public UserRoleResult(@NonNull List<ChannelRole> roles) {
        // The list is stored by reference and getRoles returns that same list, so a change made
        // through either side shows in both.
        this.roles = roles;
    }

    public List<ChannelRole> getRoles() {
        return roles;
    }

    public static UserRoleResult fromResponse(LiveEvent result) {
        SessQuery.SessUserRole sessUserRole = new SessQuery.SessUserRole();
        sessUserRole.unmarshall(result.getProp(106));
        return new UserRoleResult(LiveHandler.convertChannelRole(sessUserRole.mRolers));
    }

}
