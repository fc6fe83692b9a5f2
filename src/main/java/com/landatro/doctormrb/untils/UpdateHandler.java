/*
 * Turns the download thread's result message into notifications and stops the update service. what
 * 0 builds an install intent for the downloaded package and replaces the progress notification
 * with a tap-to-install one. what 1 marks the current notification as failed, and any other value
 * only stops the service. It reads and writes the service's package-private fields directly, so
 * onHandleIntent must have set them first.
 */
package com.landatro.doctormrb.untils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import app.storage.AppPaths;

import com.dorredor.baseframe.utils.ResourceUtils;

import io.rong.callkit.R;

class UpdateHandler extends Handler {

    final UpdateVersionService service;

    UpdateHandler(UpdateVersionService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //下载成功后，跳转到安装页面
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // From API 24 a plain file URI cannot be handed to another app, so the package is
                // shared through a FileProvider content URI and the installer is granted read
                // permission.
                if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri =
                            FileProvider.getUriForFile(service.context, AppPaths.applicationId + ".UpdateAppProvider", service.apkFile);
                    //在AndroidManifest中的android:authorities值
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(service.apkFile), "application/vnd.android.package-archive");
                }

                service.pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
                UpdateVersionService.createChannelFor(service, NotificationManager.IMPORTANCE_DEFAULT);

                Notification.Builder builder = new Notification.Builder(service.context)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentTitle(ResourceUtils.getString2(R.string.app_name))
                        .setContentText("下载完成,请点击安装")
                        .setContentIntent(service.pendingIntent);
                UpdateVersionService.applyChannelFor(service, builder);
                service.notification = builder.build();

                // Uses the same notification id 0 as the progress notification, so this notify
                // replaces it instead of adding a second one.
                service.notificationManager.notify(0, service.notification);
                // notifyIntent targets UpdateVersionService itself, so this call stops the
                // service.
                service.stopService(service.notifyIntent);
                service.downloading = false;
                break;
            case 1:
                service.notification.tickerText = "下载失败";
                service.notificationManager.notify(0, service.notification);
                service.stopSelf();
                service.downloading = false;
                service.stopService(service.notifyIntent);
                break;
            default:
                service.stopService(service.notifyIntent);
                break;
        }
    }
}
