// Stand-in for the Small plug-in host (plain): one plug-in the host knows, with its state.
package com.yy.android.small.plugin;

public final class Plugin {
    /** MISSING: unknown to the host; AVAILABLE: offered for download; then downloaded; then active. */
    public enum State { MISSING, AVAILABLE, DOWNLOADED, ACTIVE }

    private final String mId;
    private final int mLaunchMode;
    State state;

    Plugin(String id, int launchMode, State state) {
        mId = id;
        mLaunchMode = launchMode;
        this.state = state;
    }

    public String id() {
        return mId;
    }

    public boolean matchLaunchMode(int launchMode) {
        return mLaunchMode == launchMode;
    }
}
