/*
 * Stand-in for React Native (com.facebook.react.uimanager): makes the native views that JS names.
 * No renderer runs on the JVM; createView is where the renderer would ask for a view.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.BaseJavaModule;

public abstract class ViewManager<T extends View, C> extends BaseJavaModule {

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
