package com.yy.mobile.sdkwrapper.flowmanagement.base.audio;

/**
 * The uids that spoke lately.
 */
public interface AudioSpeakersProvider {
    Long[] getSpeakerUids();
}
