/*
 * Downloads the app package from the URL in the start intent into the package download directory
 * and shows progress in a notification. onHandleIntent resets the counters, posts a starting
 * notification and runs DownloadTask on a separate thread, joining it so the intent worker waits
 * for the whole download. downloadFile streams the response into the file and refreshes the
 * progress notification in ten-point steps. DownloadTask then posts a success or failure message
 * to UpdateHandler, which builds the install notification and stops the service; the downloading
 * flag rejects new intents until the handler or onDestroy clears it.
 */
package com.landatro.doctormrb.untils;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import app.storage.AppPaths;

import com.dorredor.baseframe.utils.ResourceUtils;

import io.rong.callkit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateVersionService extends IntentService {
    private int titleId = 0;

    private File cacheDir = null;
    File apkFile = null;
    NotificationManager notificationManager = null;
    Notification notification = null;
    Intent notifyIntent = null;
    PendingIntent pendingIntent = null;

    Context context;

    /**
     * lastPercent is the progress last shown, in steps of 10. downloadedBytes counts the bytes
     * written in this run and is what downloadFile returns.
     */
    int lastPercent = 0;
    /**
     * When positive, downloadFile asks the server for bytes from this offset onward.
     */
    int resumeOffset = 0;
    long downloadedBytes = 0L;
    int totalBytes = 0;

    private String url = "";

    boolean downloading = false;
    /**
     * Created together with the service instance, so the handler runs on the looper of the thread
     * that constructs the service, not on the download thread.
     */
    private Handler handler = new UpdateHandler(this);

    public UpdateVersionService() {
        super("updateVersionService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloading = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Drops the intent while a download is running, because the shared fields below would
        // otherwise be overwritten.
        if (intent == null || downloading) {
            return;
        }
        context = this;
        titleId = intent.getIntExtra("titleId", 0);
        url = intent.getStringExtra("url");
        downloadedBytes = 0;
        lastPercent = 0;

        if ("".equals(url)) return;

        // The target file is only chosen when external storage is mounted. Otherwise cacheDir and
        // apkFile keep their earlier values, and if those are null the download task throws and
        // reports failure.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = new File(AppPaths.getApkDownDir());
            apkFile = new File(cacheDir.getPath(), getResources().getString(R.string.app_name) + ".apk");
        }

        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        // The value 3 matches NotificationManager.IMPORTANCE_DEFAULT. The channel must exist
        // before applyChannel reads channelId.
        createNotificationChannel(3);

        notifyIntent = new Intent(this, UpdateVersionService.class);
        pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(ResourceUtils.getString2(R.string.app_name))
                .setContentText("正在下载")
                .setContentIntent(pendingIntent);
        applyChannel(builder);
        notification = builder.build();

        notificationManager.notify(0, notification);

        downloading = true;
        // join makes the intent worker thread wait, so IntentService neither moves on to the next
        // intent nor stops until the download finishes.
        Thread downloadThread = new Thread(new DownloadTask());
        downloadThread.start();
        try {
            downloadThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    class DownloadTask implements Runnable {
        /**
         * Obtained once when the task is created; run sets what to 0 for success or 1 for failure
         * before sending it.
         */
        Message message = handler.obtainMessage();

        @Override
        public void run() {
            message.what = 0;
            try {
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }
                long downloadSize = downloadFile(url, apkFile);

                // Only a positive byte count posts the success message. Any exception, including
                // one from a null file path, posts what 1 instead.
                if (downloadSize > 0) {
                    handler.sendMessage(message);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Writes the response body over saveFile from its start and returns the running byte total. A
     * 404 response throws, so the caller reports failure.
     */
    public long downloadFile(String downloadUrl, File saveFile) throws Exception {
        // The value 2 matches NotificationManager.IMPORTANCE_LOW, so progress updates use a
        // quieter channel than the start notification.
        createNotificationChannel(2);

        HttpURLConnection conn = null;
        InputStream is = null;
        try (FileOutputStream fos = new FileOutputStream(saveFile, false)) {
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            if (resumeOffset > 0) {
                conn.setRequestProperty("RANGE", "bytes=" + resumeOffset + "-");
            }
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            totalBytes = conn.getContentLength();

            int httpResponseCode = conn.getResponseCode();
            if (httpResponseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            is = conn.getInputStream();

            byte[] buffer = new byte[4096];
            int length = 0;
            createNotificationChannel(2);

            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(ResourceUtils.getString2(R.string.app_name))
                    .setContentIntent(pendingIntent);
            applyChannel(builder);
            notification = builder.build();
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
                downloadedBytes += length;

                // 每增长10%更新一次通知进度
                if (lastPercent == 0 || (int) (downloadedBytes * 100 / totalBytes) - 10 > lastPercent) {
                    lastPercent += 10;
                    notification.tickerText = "正在下载";
                    notification.contentView = new RemoteViews(getPackageName(), com.JXZLDoctor.hessian.R.layout.notification_item);
                    notification.contentView.setTextViewText(com.JXZLDoctor.hessian.R.id.notificationPercent, lastPercent + "%");
                    notification.contentView.setProgressBar(com.JXZLDoctor.hessian.R.id.notificationProgress, 100, lastPercent, false);
                    notificationManager.notify(0, notification);
                }
            }
        } finally {
            // The connection is disconnected and the input stream closed even when reading or
            // writing throws; try-with-resources closes the output stream.
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                is.close();
            }
        }
        return downloadedBytes;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each call makes a new channel id from the current time, so every call registers a
            // separate channel and applyChannel uses the newest one.
            generateChannelId();
            String channelName = "name";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.RED);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setShowBadge(true);
            channel.setBypassDnd(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400});
            notificationManager.createNotificationChannel(channel);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void applyChannel(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
    }

    // 供UpdateHandler调用
    static void createChannelFor(UpdateVersionService service, int importance) {
        service.createNotificationChannel(importance);
    }

    // 供UpdateHandler调用
    static void applyChannelFor(UpdateVersionService service, Notification.Builder builder) {
        service.applyChannel(builder);
    }

    private String channelId;

    private void generateChannelId() {
        channelId = "com.JXZLDoctor.hessian" + System.currentTimeMillis();
    }
}
