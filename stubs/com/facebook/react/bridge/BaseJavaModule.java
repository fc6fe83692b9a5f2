/*
 * Stand-in for React Native (com.facebook.react.bridge): base of the Java native modules.
 */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {

    /** Constants exported to JS once, when the module is set up; none by default. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
