package com.yy.mobile.image;

/**
 * How an image is shown; the default shows it as it is.
 */
public class ImageOptions {
    private static final ImageOptions DEFAULT = new ImageOptions();

    public static ImageOptions getDefaultOptions() {
        return DEFAULT;
    }
}
