/*
 * Stand-in for React Native (com.facebook.react.bridge): a JS-side module that native code calls through ReactContext.getJSModule.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
