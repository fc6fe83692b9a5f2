/*
 * Stand-in for the React Native community package RNFetchBlobPackage (react-native-fetch-blob): its modules and views
 * back JS screens through the RN renderer, which does not run on the JVM, so it registers none.
 */
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class RNFetchBlobPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // This stub returns no native modules, unlike react-native-fetch-blob, whose package
        // registers its RNFetchBlob module so JS code can reach it; createViewManagers below
        // behaves like the library, which registers no views either.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
