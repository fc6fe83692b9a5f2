package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the Tencent X5 web SDK: answers an SSL error (forwards to the platform handler).
 */
public interface SslErrorHandler {
    /**
     * Only cancel is declared; the platform's handler also has proceed().
     */
    void cancel();
}
