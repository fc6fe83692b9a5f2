/*
 * Builds the React root component's launch options from the default preferences file at launch
 * time, so the React page sees whatever the native screen stored just before starting it.
 */
package com.landatro.doctormrb.rn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;

import java.util.Map;

/**
 * Launches ReactNativeActivity's component. The native screens store what the React page needs
 * (moduleName, the order and record ids, flags) in the default preferences before starting it;
 * every stored string is handed to the root component as its launch options.
 */
class ReactNativeLaunchDelegate extends ReactActivityDelegate {

    final ReactNativeActivity reactNativeActivity;

    ReactNativeLaunchDelegate(ReactNativeActivity reactNativeActivity, Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
        this.reactNativeActivity = reactNativeActivity;
    }

    @Override
    protected Bundle getLaunchOptions() {
        // A fresh Bundle is made on each call, and an empty preferences file gives empty launch
        // options.
        Bundle launchOptions = new Bundle();
        // "spUtils" is the file behind SpUtils.getDefault().
        Map<String, ?> stored = getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            // Only String values are copied. Booleans, ints and other types are skipped, so a flag
            // stored as a boolean never reaches the component.
            if (entry.getValue() instanceof String) {
                launchOptions.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        return launchOptions;
    }
}
