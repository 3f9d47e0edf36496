/*
 * Mutable pair of group and channel ids that ProtocolProcessor records for each joined channel, so
 * it can later leave them all. Equality compares both ids, which lets a freshly built pair find
 * and remove a stored one.
 */
package com.yy.mobile.sdkwrapper.servicespi;

public class JoinedGroupChannel {
    public long groupId;
    public long channelId;

    JoinedGroupChannel(long groupId, long channelId) {
        this.groupId = groupId;
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        if (o instanceof JoinedGroupChannel) {
            long channelId = ((JoinedGroupChannel) o).channelId;
            // Both ids count: the same channel joined under two groups is two pairs.
            if (channelId == this.channelId && ((JoinedGroupChannel) o).groupId == this.groupId){
                return true;
            }

            return false;
        }

        return false;
    }
}
