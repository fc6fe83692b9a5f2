package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the Tencent X5 web SDK: the response of a failed request as handed to
 * WebViewClient.onReceivedHttpError (its status copied from the platform's
 * android.webkit.WebResourceResponse).
 */
public class WebResourceResponse {
    /**
     * Status only; the platform's response also carries data.
     */
    private final int statusCode;

    public WebResourceResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
