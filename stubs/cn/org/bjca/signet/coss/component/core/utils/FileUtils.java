package cn.org.bjca.signet.coss.component.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Part of the stand-in for the BJCA signet SDK: directory and file writing.
 */
public final class FileUtils {
    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    public static void saveFile(byte[] data, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }
}
