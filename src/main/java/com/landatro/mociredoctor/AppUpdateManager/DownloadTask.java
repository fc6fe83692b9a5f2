/*
 * Downloads the update apk over HttpURLConnection on a background thread, writing chunks into
 * `updater.apkFile`. It keeps the shared counters current and reports to `progressHandler` with
 * what 3 for each progress step, what 4 at end of stream, and what 5 on any exception.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载apk并回报进度的线程
 */
class DownloadTask implements Runnable {
    private final AppUpdater updater;
    private final String url;

    DownloadTask(AppUpdater updater, String url) {
        this.updater = updater;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection http = null;
        InputStream is = null;
        FileOutputStream out = null;


        try {
            URL _url = new URL(url);
            http = (HttpURLConnection) _url.openConnection();
            http.setRequestProperty("User-Agent", "PacificHttpClient");
            // Sends the Range header only for a positive offset, so a fresh download asks for the
            // whole file.
            if (updater.resumeOffset > 0) {
                http.setRequestProperty("RANGE", "bytes=" + updater.resumeOffset + "-");
            }
            http.setConnectTimeout(10000);
            http.setReadTimeout(20000);
            // Reading the length opens the connection, which is why the headers and timeouts are
            // set first. The value is -1 when the server sends no length.
            updater.totalLength = http.getContentLength();
            // Only 404 is rejected here; other error codes make `getInputStream` throw an
            // IOException, which ends in the same catch.
            if (http.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = http.getInputStream();
            out = new FileOutputStream(updater.apkFile,
                    updater.resumeOffset > 0 && http.getResponseCode() == HttpURLConnection.HTTP_PARTIAL);
            byte[] buffer = new byte[4096];
            int readSize;
            updater.progress = 0;

            while ((readSize = is.read(buffer)) > 0) {
                // 向文件中写入字节流
                out.write(buffer, 0, readSize);
                updater.downloadedBytes = updater.downloadedBytes + readSize;
                // 回调方法 到 UI 显示
                if (updater.progress == 0 || (int) (updater.downloadedBytes * 100 / updater.totalLength) - 1 > updater.progress) {
                    updater.progress += 1;
                    Message message = new Message();
                    message.what = 3;
                    message.obj = updater.progress;
                    updater.progressHandler.sendMessage(message);
                }
            }
            // Reached when `read` returns -1; the handler then shows 100% whatever value
            // `progress` reached.
            Message message = new Message();
            message.what = 4;
            updater.progressHandler.sendMessage(message);
        } catch (Exception e) {
            Log.e("获取长度异常----", e.toString());
            // Any failure, including a 404, a timeout or a write error, ends as message 5.
            updater.progressHandler.sendEmptyMessage(5);
        } finally {
            // Runs on both paths, closing the connection and the streams.
            if (http != null) {
                http.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
