package com.yy.mobile.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers that answer false or null instead of throwing.
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readFileBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readFile(File file) {
        return readFileBytes(file);
    }
}
