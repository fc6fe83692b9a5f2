package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Stand-in for the Tencent X5 web SDK's CookieSyncManager: the platform CookieManager keeps the
 * cookies; sync() flushes them to storage, start/stop only mark the state.
 */
public class CookieSyncManager {
    private static CookieSyncManager instance;
    private boolean syncing = true;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        return createInstance(null);
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }

    public void startSync() {
        syncing = true;
    }

    public void stopSync() {
        if (syncing) {
            sync();
        }
        syncing = false;
    }
}
