package com.yy.mobile.imageloader;

import android.widget.ImageView;

import com.yy.mobile.image.ImageOptions;

public class ImageLoader {

    /**
     * Shows the drawable resource in the view.
     */
    public static void displayResource(int resId, ImageView view, ImageOptions options) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
