package com.landatro.mocire.hybird.callback;

/**
 * Callback a host app may hand to the hybrid pages through PublicParams.
 */
public interface HybirdCallback {
}
