package cn.org.bjca.signet.coss.component.core.activity;

import android.webkit.WebViewClient;

/**
 * Part of the stand-in for the BJCA signet SDK: the WebView client of the ID confirmation page,
 * made with the OCR retry limit and the retries used so far; the SDK's pages that would use them
 * are not here.
 */
class OcrWebViewClient extends WebViewClient {
    OcrWebViewClient(OcrResultHandler handler, int retryTime, int currentTime) {
    }
}
