/*
 * Saves a bitmap in one static call: it rejects missing input, creates the parent folders, picks
 * the format from the path suffix and compresses at quality 100. Success or failure comes back as
 * a boolean.
 */
package com.yy.mobile.sdkwrapper.player.vod;

import android.graphics.Bitmap;

import com.yy.mobile.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap to a file: PNG when the path ends with ".png", JPEG otherwise.
 */
public class ImageSaver {

    private static final String TAG = "ImageSaver";

    public static boolean save(Bitmap bitmap, String path) {
        // A null bitmap or a null or empty path returns false before the file system is touched.
        if (bitmap == null || path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // A bare file name has no parent, so folder creation is skipped; a failed mkdirs returns
        // false.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Lower-casing first makes "a.PNG" yield PNG; "a.jpg" or "a" yield JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream on success and on exception alike.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtil.error(TAG, e);
            return false;
        }
    }
}
