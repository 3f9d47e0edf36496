package com.garvato.core.media;

/**
 * A view that shows video; the app's video views extend it.
 */
public interface IYYVideoView {
}
