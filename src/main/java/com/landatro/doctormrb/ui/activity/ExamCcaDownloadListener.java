/*
 * Hands a download started in the exam page's WebView to the system as a view intent. A toast is
 * shown when no app can take the link.
 */
package com.landatro.doctormrb.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.dorredor.baseframe.utils.ToastUtils;

/**
 * A download link on the exam page is handed to the system, which opens or downloads it.
 */
class ExamCcaDownloadListener implements DownloadListener {
    final ExamCcaActivity activity;

    ExamCcaDownloadListener(ExamCcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; user agent, content disposition, MIME type and length are ignored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong("无法打开下载链接");
        }
    }
}
