package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.playerkey;

/**
 * What one player is kept under: live infos with equal keys share a player.
 */
public interface PlayerKey {
}
