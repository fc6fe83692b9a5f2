package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the Tencent X5 web SDK (com.tencent.smtt): the chrome client's custom-view callback
 * type. The stand-in engine is android.webkit.WebView; see com.tencent.smtt.sdk.WebView.
 */
public interface IX5WebChromeClient {

    /** Told when the page's full-screen (custom) view is to be closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
