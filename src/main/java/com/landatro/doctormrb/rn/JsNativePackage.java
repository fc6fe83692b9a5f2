/*
 * Registers one JsToNativeModule with React Native and no view managers. The module built for the
 * React context is also kept in a field.
 */
package com.landatro.doctormrb.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JsNativePackage implements ReactPackage {

    private JsToNativeModule nativeModule;

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module bound to the given context and replaces the stored one, so
        // the field holds only the latest.
        nativeModule = new JsToNativeModule(reactContext);
        return Arrays.asList(nativeModule);
    }

}
