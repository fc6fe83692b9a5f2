package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the Tencent X5 web SDK: a resource request seen by WebViewClient.onReceivedHttpError.
 */
public interface WebResourceRequest {
}
