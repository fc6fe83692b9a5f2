/*
 * Ensures that a file and its parent directories exist.
 */
package com.dorredor.baseframe.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Makes sure file exists as an (empty if new) file, creating its parent directories. */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        // mkdirs returning false counts as a failure only when the directory still does not exist.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // An existing file is left as it is, never truncated.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
    }
}
