/*
 * Stand-in for React Native (com.facebook.react): holds the application's one ReactInstanceManager,
 * built on first use from the subclass's packages.
 */
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    public boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    protected ReactInstanceManager createReactInstanceManager() {
        // Unlike React Native's builder-made manager, this one ignores getUseDeveloperSupport and
        // getJSMainModuleName.
        return new ReactInstanceManager(mApplication, getPackages());
    }

    /** The JS entry file; no bundle is loaded here. */
    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
