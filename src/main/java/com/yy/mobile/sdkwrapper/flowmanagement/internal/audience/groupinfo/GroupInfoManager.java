/*
 * A process-wide set of stream groups, added and removed a set at a time as the live kit announces
 * them. All three methods synchronize on the instance. getGroupInfos returns a copy in arrival
 * order that callers may change without touching the held set.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.groupinfo;

import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.model.GroupInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The stream groups the live kit announced for the channel.
 */
public class GroupInfoManager {
    private static final String TAG = "GroupInfoManager";

    private final Set<GroupInfo> groupInfos = new LinkedHashSet<>();

    public synchronized void addGroupInfoSet(Set<GroupInfo> infos) {
        if (infos != null) {
            // Adding a group that is already held keeps its first position, because LinkedHashSet
            // ignores duplicates by GroupInfo's equals.
            groupInfos.addAll(infos);
        }
        // The log line is written even when infos is null, showing the unchanged set.
        LogUtil.info(TAG, "addGroupInfoSet: %s, now: %s", infos, groupInfos);
    }

    public synchronized void removeGroupInfoSet(Set<GroupInfo> infos) {
        if (infos != null) {
            groupInfos.removeAll(infos);
        }
        LogUtil.info(TAG, "removeGroupInfoSet: %s, now: %s", infos, groupInfos);
    }

    public synchronized Set<GroupInfo> getGroupInfos() {
        return new LinkedHashSet<>(groupInfos);
    }

    public static GroupInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final GroupInfoManager INSTANCE = new GroupInfoManager();
    }

    private GroupInfoManager() {
    }
}
