package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi push SDK's MiPushClient (no push cloud here). registerPush makes a
 * registration id once per install (kept in the stand-in's own preferences) and hands the register
 * result to every PushMessageReceiver the manifest declares, on the main thread, as the SDK does;
 * subscribed topics are kept in the same preferences.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        final Context app = context.getApplicationContext();
        final MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, null, ErrorCode.ERROR_INVALID_PAYLOAD);
        } else {
            String regId = prefs(app).getString("regId", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs(app).edit().putString("regId", regId).apply();
            }
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), ErrorCode.SUCCESS);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only onReceiveRegisterResult is called here; the SDK also reports the register
            // command through onCommandResult.
            for (PushMessageReceiver receiver : receivers(app)) {
                receiver.onReceiveRegisterResult(app, result);
            }
        });
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("topics", new HashSet<>()));
    }

    /**
     * The category is ignored and the topic is only stored, so no result reaches the receivers.
     * The SDK reports a subscribe through onCommandResult.
     */
    public static void subscribe(Context context, String topic, String category) {
        Set<String> topics = new HashSet<>(prefs(context).getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs(context).edit().putStringSet("topics", topics).apply();
    }

    /** The manifest's receivers that extend PushMessageReceiver. */
    private static List<PushMessageReceiver> receivers(Context app) {
        List<PushMessageReceiver> list = new ArrayList<>();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> cls = Class.forName(receiver.name);
                    if (PushMessageReceiver.class.isAssignableFrom(cls)) {
                        // Each receiver is a new instance called directly rather than through a
                        // broadcast, so its onReceive never runs.
                        list.add((PushMessageReceiver) cls.newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
