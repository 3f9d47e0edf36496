// Stand-in for the live-video kit (plain): a stream group of the channel.
package com.yy.yylivekit.model;

import java.util.Objects;

public class GroupInfo {
    public String groupName;
    public long groupId;

    public GroupInfo(String groupName, long groupId) {
        this.groupName = groupName;
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupInfo && ((GroupInfo) o).groupId == groupId
                && Objects.equals(((GroupInfo) o).groupName, groupName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupName, groupId);
    }

    @Override
    public String toString() {
        return "GroupInfo{" + groupName + ", " + groupId + '}';
    }
}
