/*
 * Stand-in for React Native (com.facebook.react.bridge): a map passed from JS, as plain Java.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {

    HashMap<String, Object> toHashMap();
}
