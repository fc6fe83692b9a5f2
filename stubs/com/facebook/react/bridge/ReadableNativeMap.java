/*
 * Stand-in for React Native (com.facebook.react.bridge): the map JS hands to native code; here a
 * plain Java map (keys keep their insertion order).
 */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {

    final Map<String, Object> mEntries = new LinkedHashMap<>();

    public ReadableNativeMap() {
    }

    public ReadableNativeMap(Map<String, ?> entries) {
        mEntries.putAll(entries);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(mEntries);
    }

    @Override
    public String toString() {
        return mEntries.toString();
    }
}
