/*
 * Immutable holder of one boolean enabled flag.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class LiveEnabledEventArgs {

    public final boolean enabled;

    public LiveEnabledEventArgs(final boolean enabled) {
        this.enabled = enabled;
    }

}
