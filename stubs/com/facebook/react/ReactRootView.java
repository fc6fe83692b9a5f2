/*
 * Stand-in for React Native (com.facebook.react): the root view of a React screen. No renderer
 * runs on the JVM, so it stays an empty FrameLayout; starting it makes the host build the React
 * context, as the real view does, and keeps the component name and launch props JS would get.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        reactInstanceManager.createReactContextInBackground();
    }

    /**
     * This does nothing here. In React Native it detaches the root view from its instance manager
     * and stops the JS app.
     */
    public void unmountReactApplication() {
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
