/*
 * Registers ReactWebview as the only view manager of this package, with no native modules.
 * JavaScript can render the "ReactWebview" view once the package is added to the React host.
 */
package com.landatro.doctormrb.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WebviewPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new manager instance is created on each call.
        return Arrays.asList(
                (ViewManager) new ReactWebview()
        );
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
