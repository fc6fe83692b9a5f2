/*
 * Applies `DownloadTask` results on the thread owning this handler's looper, writing to the shared
 * `AppUpdater` fields and its dialog. What 3 carries a boxed percentage in obj, what 4 installs
 * the apk and clears all counters, and what 5 closes the dialog and reports failure.
 */
package com.landatro.mociredoctor.AppUpdateManager;

import android.os.Handler;
import android.os.Message;

import com.dorredor.baseframe.utils.ToastUtils;

/**
 * Download progress Handler
 */
class DownloadProgressHandler extends Handler {
    private final AppUpdater updater;

    DownloadProgressHandler(AppUpdater updater) {
        // The no-argument constructor binds to the looper of the current thread, which is the
        // thread that creates the `AppUpdater` singleton.
        super();
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                // `obj` is the Integer that `DownloadTask` boxed from `progress`, and it is
                // unboxed for both widgets.
                updater.progressBar.setProgress((int) msg.obj);
                updater.progressText.setText((int) msg.obj + "%");
                break;
            case 4:
                updater.progressBar.setProgress(100);
                updater.progressText.setText("100%");
                // Installation runs before the counters are cleared, and `installApk` returns
                // early without installing if the file is missing.
                updater.installApk(updater.apkFile, updater.context);
                updater.progress = 0;
                updater.resumeOffset = 0;
                updater.totalLength = 0;
                updater.downloadedBytes = 0;
                break;
            case 5:
                // 下载失败：关闭进度框并提示，下次下载从头计数
                updater.dialog.dismiss();
                ToastUtils.show("下载失败");
                // Only the byte count is cleared here; `resumeOffset` and `totalLength` keep their
                // values.
                updater.downloadedBytes = 0;
                break;
        }
    }
}
