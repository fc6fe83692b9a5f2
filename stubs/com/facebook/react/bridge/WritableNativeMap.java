/*
 * Stand-in for React Native (com.facebook.react.bridge): a map native code fills for JS, as plain
 * Java.
 */
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    @Override
    public void putString(String key, String value) {
        mEntries.put(key, value);
    }
}
