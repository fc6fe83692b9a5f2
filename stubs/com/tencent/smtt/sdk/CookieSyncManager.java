package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Stand-in for the Tencent X5 web SDK's CookieSyncManager: the platform CookieManager keeps the
 * cookies; sync() and stopSync() flush them to storage.
 */
public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    /**
     * Creates the instance when needed, whereas the platform's getInstance throws before
     * createInstance.
     */
    public static synchronized CookieSyncManager getInstance() {
        return createInstance(null);
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }

    public void stopSync() {
        sync();
    }
}
