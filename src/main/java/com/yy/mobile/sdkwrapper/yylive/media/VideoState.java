package com.yy.mobile.sdkwrapper.yylive.media;

/**
 * The state of a {@link VideoView}; VideoView only names it.
 */
public enum VideoState {
}
