// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
package com.tencent.qcloud.tim.uikit.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static OkHttpClient client;

    /** Downloads url to savePath on a background thread (an existing file is kept). */
    public static void downLoadFile(final String url, final String savePath) {
        if (url == null || url.isEmpty() || savePath == null) {
            return;
        }
        final File target = new File(savePath);
        if (target.exists()) {
            return;
        }
        new Thread(() -> {
            try {
                synchronized (DownloadUtil.class) {
                    if (client == null) {
                        client = new OkHttpClient();
                    }
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    File tmp = new File(savePath + ".part");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    tmp.renameTo(target);
                }
            } catch (Exception ignored) {
                // a failed download leaves no file
            }
        }, "tuikit-download").start();
    }
}
