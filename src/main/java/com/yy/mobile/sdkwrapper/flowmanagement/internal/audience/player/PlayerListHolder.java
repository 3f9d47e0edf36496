/*
 * Holds a shared registry of LivePlayer objects on top of ItemRegistry, which provides the
 * storage. It logs the list size after each add or remove. clear releases every player as it takes
 * it off the list. One instance is reached through getInstance.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.ItemRegistry;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.CommonUtils;
import com.yy.yylivekit.audience.LivePlayer;

import java.util.Iterator;
import java.util.List;

/**
 *
 * <p>持有所有 live player 的列表，用于遍历操作。
 * <p>
 */

public class PlayerListHolder extends ItemRegistry<LivePlayer> {

    private static final String TAG = "PlayerListHolder";

    public static PlayerListHolder getInstance() {
        return Holder.INSTANCE;
    }

    private PlayerListHolder() {
    }

    public void addLivePlayer(LivePlayer livePlayer) {
        addItem(livePlayer);
        Logger.info(TAG, "addLivePlayer, size: %d, player: %s", CommonUtils.sizeOf(getItems()), livePlayer);
    }

    public void removeLivePlayer(LivePlayer livePlayer) {
        removeItem(livePlayer);
        Logger.info(TAG, "removeLivePlayer, size: %d, player: %s", CommonUtils.sizeOf(getItems()), livePlayer);
    }

    /**
     * Returns whatever ItemRegistry.getItems gives, so callers see the registry's own list
     * handling.
     */
    public List<LivePlayer> getPlayers() {
        return getItems();
    }

    public void clear() {
        Logger.info(TAG, "clear player list holder, player size: %d", CommonUtils.sizeOf(getItems()));
        // Each player is released before it is removed through the iterator, so no player leaves
        // the list without release being called on it.
        Iterator<LivePlayer> iterator = getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().release();
            iterator.remove();
        }
    }

    private static final class Holder {
        private static final PlayerListHolder INSTANCE = new PlayerListHolder();
    }
}
