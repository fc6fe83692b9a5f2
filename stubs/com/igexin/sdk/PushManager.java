package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the GeTui push SDK's PushManager (no push cloud here). initialize and
 * registerPushIntentService register the app; once both are done, a client id (made once per
 * install and kept in the stand-in's own preferences) is handed to the registered GTIntentService's
 * onReceiveClientId on the main thread, as the SDK does after registration. Tags and feedback
 * have no cloud to go to. A message reaches the intent service only when a caller delivers one.
 */
public class PushManager {
    private static PushManager instance;

    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> service) {
        pushService = service;
        deliverClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        deliverClientId(context);
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        return 0;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return taskId != null && messageId != null;
    }

    private void deliverClientId(Context context) {
        if (pushService == null || intentService == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences("igexin_standin", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        final String clientId = cid;
        final Class<? extends GTIntentService> target = intentService;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                target.newInstance().onReceiveClientId(app, clientId);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
