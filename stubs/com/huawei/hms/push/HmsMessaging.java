package com.huawei.hms.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.aaid.HmsInstanceId;

/**
 * Stand-in for the HMS HmsMessaging. Turning auto-init on hands this install's token (the one
 * HmsInstanceId.getToken returns) to onNewToken of every HmsMessageService the manifest declares,
 * on the main thread, as HMS does after auto-init.
 */
public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        final String token = HmsInstanceId.getInstance(context).getToken(null, "HCM");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
                if (info.services == null) {
                    return;
                }
                for (ServiceInfo service : info.services) {
                    Class<?> cls = Class.forName(service.name);
                    if (HmsMessageService.class.isAssignableFrom(cls)) {
                        ((HmsMessageService) cls.newInstance()).onNewToken(token);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
