package cn.org.bjca.signet.coss.component.core.activity;

import android.webkit.WebViewClient;

/**
 * Part of the stand-in for the BJCA signet SDK: the WebView client of the ID confirmation page,
 * holding the OCR retry limit and the retries used so far.
 */
class OcrWebViewClient extends WebViewClient {
    final OcrResultHandler handler;
    final int retryTime;
    final int currentTime;

    OcrWebViewClient(OcrResultHandler handler, int retryTime, int currentTime) {
        this.handler = handler;
        this.retryTime = retryTime;
        this.currentTime = currentTime;
    }
}
