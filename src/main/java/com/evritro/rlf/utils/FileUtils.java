package com.evritro.rlf.utils;

import java.io.File;

public class FileUtils {

    /**
     * Makes the folder and its parents when missing.
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
