/*
 * Updates the status-bar notification on the thread that created AppUpdater, using the updater's
 * notificationBuilder and notificationManager, which must be set before any message arrives.
 * Message 0 resets the progress bar and 1 shows a percentage passed as an Integer. Message 2 turns
 * the notification into a tap-to-install entry for apkFile and clears the shared download
 * counters.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dorredor.baseframe.utils.AppContextHolder;

import app.storage.AppPaths;

/**
 * UI线程Handler
 */
class UpdateUiHandler extends Handler {
    private final AppUpdater updater;

    UpdateUiHandler(AppUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                updater.notificationBuilder.setProgress(100, 0, false);
                break;
            }
            case 1: {
                Log.e("update", "downloadProgress: " + updater.progress);
                // The notification is rebuilt and reposted under id 1 each time, so the same entry
                // is replaced rather than stacked.
                updater.notificationBuilder.setProgress(100,(int) msg.obj, false);
                updater.notificationBuilder.setContentText("下载进度:" + (int) msg.obj + "%");
                updater.notification = updater.notificationBuilder.build();
                updater.notificationManager.notify(1, updater.notification);
                break;
            }
            case 2: {
                Log.e("update", "onSuccess: 下载完成" + updater.apkFile.getPath() + updater.apkFile.getName());
                // createChannel must come before applyChannel so that the builder picks up the
                // newly generated channel id.
                updater.createChannel(NotificationManager.IMPORTANCE_DEFAULT);
                updater.notificationBuilder.setProgress(100, 100, false);
                updater.notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                updater.applyChannel(updater.notificationBuilder);
                Intent updateIntent = new Intent(Intent.ACTION_VIEW);
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                // Same URI choice as installApk: from API 24 a FileProvider content URI with a
                // read grant, below it a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(AppContextHolder.get(), AppPaths.applicationId+".UpdateAppProvider",  updater.apkFile);
                    updateIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(updater.apkFile);
                }
                updateIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Tapping the notification starts this install intent for apkFile.
                PendingIntent pendingIntent = PendingIntent.getActivity(updater.context, 0, updateIntent, 0);
                updater.notification = updater.notificationBuilder.setContentIntent(pendingIntent).build();
                updater.notificationManager.notify(1, updater.notification);
                // Resets the counters so the next download starts from zero.
                updater.progress = 0;
                updater.resumeOffset = 0;
                updater.totalLength = 0;
                updater.downloadedBytes = 0;
                break;
            }
        }
    }
}
