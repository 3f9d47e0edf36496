/*
 * Immutable holder of a single int level.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class LevelEventArgs {

    public final int level;

    public LevelEventArgs(final int level) {
        this.level = level;
    }

}
