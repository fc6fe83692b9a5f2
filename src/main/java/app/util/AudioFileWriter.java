/*
 * Decodes Base64 text and writes the bytes either to a given path or to a new temporary file
 * returned as a Uri. IOExceptions are printed and swallowed, so each method still returns its file
 * or Uri.
 */
package app.util;

import android.net.Uri;
import android.util.Base64;

import com.dorredor.baseframe.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将base64的字符串 转化为文件
 */
public class AudioFileWriter {
    /**
     * base64 转化为文件
     *
     * @param soundPath  地址
     * @param soundCode  声音文件
     */
    public static File writeBase64ToFile(String soundPath, String soundCode) {
        File file = new File(soundPath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            FileUtils.prepareFile(file);
            // Malformed Base64 makes decode throw IllegalArgumentException, which leaves this
            // method because only IOException is caught.
            byte[] decoder = Base64.decode(soundCode, Base64.DEFAULT);
            fos = new FileOutputStream(file);
            fos.write(decoder, 0, decoder.length);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    public static Uri saveVoiceToUri(String base64, String soundPath) {

        File localFile = new File(soundPath);
        FileOutputStream out = null;
        try {
            // soundPath is used only as the prefix of a new file in the default temporary
            // directory, with suffix .voice, so the returned Uri names that temporary file.
            localFile = File.createTempFile(soundPath, ".voice");
            byte[] decoder = Base64.decode(base64, Base64.DEFAULT);
            if (localFile != null) {
                out = new FileOutputStream(localFile);
                out.write(decoder, 0, decoder.length);
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Uri.parse of a plain path gives a Uri with no scheme. If createTempFile throws,
        // localFile still holds soundPath.
        return Uri.parse(localFile.toString());
    }
}
