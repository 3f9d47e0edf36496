package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * The live metadata changed; readers ask the metadata manager for the values.
 */
public class MetaDataUpdateEvent {
    @Override
    public String toString() {
        return "MetaDataUpdateEvent";
    }
}
