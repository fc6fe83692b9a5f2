/*
 * Stand-in for React Native (com.facebook.react.modules.core): holds the JS-side device event
 * emitter. Events emitted through ReactContext.getJSModule(RCTDeviceEventEmitter.class) are kept in
 * order on that context (ReactContext.getEmittedEvents()).
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
