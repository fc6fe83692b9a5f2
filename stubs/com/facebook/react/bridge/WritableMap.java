/*
 * Stand-in for React Native (com.facebook.react.bridge): a map native code fills for JS.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {

    void putString(String key, String value);
}
