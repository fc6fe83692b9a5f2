package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the Tencent X5 web SDK: an SSL error as handed to WebViewClient.onReceivedSslError.
 */
public interface SslError {
}
