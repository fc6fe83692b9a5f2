/*
 * Static bridge that pushes named events from native code to JavaScript through the device event
 * emitter, using the React context stored by setReactContext.
 */
package com.landatro.doctormrb;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class RnEventEmitter {
    private static ReactApplicationContext reactContext;

    public static void setReactContext(ReactApplicationContext context){
        reactContext = context;
    }

    public static void sendEvent(String eventName, Object msg){
        // Until a context is set, events are logged and dropped, not queued.
        if (reactContext == null) {
            Log.e("Native2RNEmitter", "ReactContext is null");
            return;
        }
        Log.e("Native2RNEmitter", "eventName--" + eventName + "   msg--" + msg);
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        emitter.emit(eventName, msg);
    }

}
