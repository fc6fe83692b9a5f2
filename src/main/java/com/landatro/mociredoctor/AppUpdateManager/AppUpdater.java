/*
 * Runs the app's self-update: a shared single instance shows the "new version" dialog, opens a
 * progress dialog in `downloadApk`, and starts a `DownloadTask` on a plain thread to fetch the
 * apk. The task writes into `apkFile` and updates the package-private counters, then posts
 * messages to `progressHandler`. On completion `DownloadProgressHandler` calls `installApk`, which
 * hands the file to the system installer and ends the app. `DownloadTask` and
 * `DownloadProgressHandler` read and write the fields below directly, so all three classes share
 * one mutable state. Helpers also create and apply a notification channel on API 26 and above.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorredor.baseframe.utils.AppContextHolder;
import com.dorredor.baseframe.utils.AppUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.io.File;

import app.res.R;
import app.storage.AppPaths;

public class AppUpdater {
    /**
     * 单例对象
     */
    private final static AppUpdater INSTANCE = new AppUpdater();
    /**
     * 状态栏通知管理器
     */
    NotificationManager notificationManager;
    /**
     * 状态栏Notification通知
     */
    Notification notification;
    /**
     * 状态栏Notification Builder
     */
    Notification.Builder notificationBuilder;
    /**
     * 上下文对象
     */
    Context context;
    /**
     * 渠道ID
     **/
    private String channelId;
    /**
     * 正在下载标志
     */
    private boolean downloading = false;
    /**
     * 主线程Handler
     */
    Handler uiHandler = new UpdateUiHandler(this);
    /**
     * 下载进度Handler
     */
    Handler progressHandler = new DownloadProgressHandler(this);
    /**
     * 下载的apk文件
     */
    File apkFile;
    /**
     * 已下载的apk数据
     */
    int progress = 0;
    /**
     * When positive, `DownloadTask` requests bytes from this offset and appends to the file. It is
     * reset to 0 after each successful download.
     */
    int resumeOffset = 0;
    /**
     * Set from the Content-Length of each response, so for a range request it counts only the
     * remaining bytes. It is the divisor of the percentage.
     */
    int totalLength = 0;
    /**
     * Running sum of the bytes written by `DownloadTask`. It is zeroed on both success and
     * failure, so the next download's percentage starts from 0.
     */
    long downloadedBytes = 0;
    /**
     * 弹出框和进度条
     */
    AlertDialog dialog;
    /**
     * These views are assigned in `downloadApk` and dereferenced by the handler, so `downloadApk`
     * must run before any progress message arrives.
     */
    ProgressBar progressBar;
    TextView progressText;
    private PendingIntent cachedPendingIntent = null;
    private Notification cachedNotification = null;
    private NotificationManager cachedManager = null;

    /**
     * 单例持有者，同时记录上下文
     */
    private static class InstanceHolder {
        /**
         * The context is overwritten on every call, so the install step uses whichever context was
         * passed most recently.
         */
        public static AppUpdater get(Context context) {
            INSTANCE.context = context;
            return INSTANCE;
        }
    }

    /**
     * 私有构造函数
     */
    private AppUpdater() {
    }

    /**
     * 创建渠道ID
     */
    private void generateChannelId() {
        // The id is a millisecond timestamp string, so each `createChannel` call registers a new
        // channel instead of reusing an old one.
        channelId = System.currentTimeMillis() + "";
    }

    /**
     * 获取单例对象
     */
    public static AppUpdater getInstance(Context context) {
        return InstanceHolder.get(context);
    }

    /**
     * 创建通知渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    void createChannel(int importance) {
        // Channels exist only from API 26; below that nothing happens and `channelId` is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            generateChannelId();
            NotificationChannel channel = new NotificationChannel(channelId, "name", importance);
            // 开启指示灯，如果设备有的话
            channel.enableLights(true);
            // 开启震动
            channel.enableVibration(true);
            // 设置指示灯颜色
            channel.setLightColor(Color.RED);
            // 设置是否应在锁定屏幕上显示此频道的通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // 设置是否显示角标
            channel.setShowBadge(true);
            // 免打扰模式
            channel.setBypassDnd(true);
            // 设置震动频率
            channel.setVibrationPattern(new long[]{100, 200, 300, 400});
            // `notificationManager` must already be assigned, because nothing in this method sets
            // it.
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 应用通知渠道
     */
    @TargetApi(Build.VERSION_CODES.O)
    void applyChannel(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the id from the latest `createChannel` call; if that was never called, the id
            // passed is null.
            builder.setChannelId(channelId);
        }
    }

    /**
     * 显示确认新版本更新弹出框
     */
    public void showUpdateDialog(AppVersion appVersion, Context context, UpdateCallback callBck) {
        // Falls back to the default title when the version title is null or empty.
        String title = TextUtils.isEmpty(appVersion.getTitle()) ? "检测到新版本" : appVersion.getTitle();
        String msg = appVersion.getUpdateMsg();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        builder.content(msg);
        builder.positiveText("立即更新");
        builder.positiveColorRes(R.color.colorPrimary);
        builder.onPositive(new UpdateConfirmListener(this, callBck, appVersion));
        // With no cancel and only a positive button, the user can leave the dialog only through
        // the update action.
        builder.cancelable(false);
        builder.show();
    }

    /**
     * 下载Apk
     */
    public void downloadApk(String url, Context context) {
        // For an empty url the method toasts and returns before any dialog or thread is created.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("未上传最新应用！");
            return;
        }

        // Because the search starts at the string's end, it covers the whole url, so the name is
        // the last segment including its leading '/'. For example, ".../v2/app.apk" gives
        // "/app.apk", which `File(parent, child)` resolves inside the download directory.
        String name = url.substring(url.lastIndexOf('/', url.length()));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater _inflater = LayoutInflater.from(context);
        View view = _inflater.inflate(R.layout.view_softupdate_progress, null);
        progressBar = view.findViewById(R.id.update_progress);
        progressText = view.findViewById(R.id.tv_progress);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);//点击后退或返回不能取消
        dialog.show();

        // The directory must exist before `createNewFile`, which fails when the parent is missing.
        File apkDir = new File(AppPaths.getApkDownDir());
        apkFile = new File(AppPaths.getApkDownDir(), name);
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }
        if (!apkFile.exists()) {
            // A failure here is only printed and the download still starts; `FileOutputStream`
            // later creates or truncates the file itself.
            try {
                apkFile.createNewFile();
                apkFile.setWritable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Results come back only through `progressHandler` messages, not through a return value.
        DownloadTask downloadTask = new DownloadTask(this, url);
        // 开启下载线程
        new Thread(downloadTask).start();
    }

    /**
     * 安装apk文件
     */
    void installApk(File apk, Context context) {
        String apkPath = apk.getAbsolutePath();
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // `getUriForFile` throws unless a FileProvider with this authority covers the apk
            // directory.
            Uri uri = FileProvider.getUriForFile(
                    AppContextHolder.get(),
                    AppPaths.applicationId+".UpdateAppProvider", apk);
            // The read grant lets the installer open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The process ends right after the installer is launched, so the progress dialog is never
        // dismissed on success.
        AppUtils.exitApp();
    }
}
