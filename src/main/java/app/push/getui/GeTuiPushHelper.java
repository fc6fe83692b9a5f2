/*
 * Routes GeTui push traffic: initPush starts the SDK with its two service classes, and
 * registerPush stores the client id and tags the device with the app's version name.
 * handleTransmitMessage reads a "type" field from the message payload. If the package is on top,
 * it starts the next screen from BaseApplication.currentActivity. Otherwise it records the payload
 * in SpUtils under push_launcher, pushMsg and moduleName, then launches the app. One lazily
 * created instance is shared through getInstance.
 */
package app.push.getui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.ReactNativeActions;
import app.storage.AppPaths;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.mobilemrb.getui.service.GeTuiIntentService;
import com.landatro.mobilemrb.getui.service.GeTuiService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.CaCallback;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

public class GeTuiPushHelper {

    /**
     * Filled by the first getInstance call; later calls return this same object.
     */
    public static GeTuiPushHelper instance;

    public static GeTuiPushHelper getInstance() {
        if (instance == null) {
            instance = new GeTuiPushHelper();
        }
        return instance;
    }

    /**
     * 启动应用
     * @param context
     * @param packageName 包名
     */
    public void launchApp(Context context, String packageName) {
        // Opens whatever activity the package declares as its launcher; used for messages without
        // a type and for the background path.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    public void registerPush(Context context, String clientId) {
        // 多标签
        Tag service = new Tag();
        service.setName(AppPaths.versionName);
        // Exactly one tag is sent, named after AppPaths.versionName.
        Tag[] tags = {service};
        SpUtils.getDefault().putString2("pushDeviceToken", clientId);
        // Serial string made from the current time in milliseconds, so each registration sends a
        // fresh value.
        String sn = "" + System.currentTimeMillis();
        PushManager.getInstance().setTag(context, tags, sn);
        CaCallback.log("个推注册成功：" + clientId);
    }

    public void initPush(Context context) {
        // The SDK is initialized with its push service before the intent service that receives
        // messages is registered.
        PushManager.getInstance().initialize(context, GeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context, GeTuiIntentService.class);
    }

    public void handleTransmitMessage(Context context, GTTransmitMessage gtTransmitMessage) {
        // Decodes the payload bytes with the platform default charset.
        String payload = new String(gtTransmitMessage.getPayload());
        Log.e("个推通知栏点击标记--remarkPush", payload);
        // A null or unparseable result leaves type null, which sends the message down the plain
        // launch path.
        JSONObject json;
        try {
            json = JSON.parseObject(payload);
        } catch (RuntimeException e) {
            json = null;
        }
        String type = json == null ? null : json.getString("type");
        String packName = "com.JXZLDoctor.hessian";
        // Example: {"type":"86"} gives type "86" and goes on; {"a":1} gives a null type and only
        // launches the app.
        if (StringUtils.isEmpty(payload) || StringUtils.isEmpty(type)) {
            launchApp(context, packName);
        } else {
            if (isPackageOnTop(context, "com.JXZLDoctor.hessian")) {
                Activity activity = BaseApplication.currentActivity;
                // type is already non-empty here, so a null current activity alone decides this
                // branch; then the message is only logged and no screen opens.
                if (!StringUtils.isEmpty(type) && activity != null) {
                    switch (type) {
                        case "86":
                        case "87":
                            // When the returned string differs from the package name, it becomes
                            // the action of a new Intent below.
                            packName = ReactNativeActions.reactNativeAction("com.JXZLDoctor.hessian");
                            // Example, type "87": push_launcher becomes true, pushMsg holds the
                            // payload and moduleName becomes Integral_Manage.
                            saveLaunchInfo(payload, "Integral_Manage");
                            break;
                        case "118":
                            packName = ReactNativeActions.reactNativeAction("com.JXZLDoctor.hessian");
                            // With an empty module name, saveLaunchInfo leaves any moduleName
                            // stored by an earlier message in place.
                            saveLaunchInfo(payload, "");
                            break;
                    }
                    // Types other than 86, 87 and 118 leave packName as the package name, which
                    // no activity has as an action: they open the app's launch screen.
                    Intent intent = packName.equals("com.JXZLDoctor.hessian")
                            ? context.getPackageManager().getLaunchIntentForPackage(packName) : new Intent(packName);
                    // The default category is added whether the intent is the launch intent or the
                    // action intent.
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    activity.startActivity(intent);
                } else {
                    Log.e("GeTui-PUSH--主进程活跃中异常", payload);
                }
            } else if (!StringUtils.isEmpty(type)) {
                // Launch info is stored before launchApp, so the started app can read it from
                // storage; packName is still the package name here.
                Log.e("GeTui-PUSH--主进程失活", payload);
                switch (type) {
                    case "86":
                    case "87":
                        saveLaunchInfo(payload, "Integral_Manage");
                        break;
                    case "118":
                        saveLaunchInfo(payload, "");
                        break;
                }
                launchApp(context, packName);
            }
            // Reached for every message with a non-empty type, after either branch; messages
            // without a type skip this feedback.
            PushManager.getInstance().sendFeedbackMessage(context, gtTransmitMessage.getTaskId(), gtTransmitMessage.getMessageId(), 90001);
        }
    }

    /**
     * launch保存到本地
     *
     * @param pushMsg
     */
    private void saveLaunchInfo(String pushMsg, String moduleName) {
        // 用来保存push原始消息
        SpUtils.getDefault().putBoolean2("push_launcher", true);
        // Each call overwrites pushMsg, so only the latest routed message is kept.
        SpUtils.getDefault().putString2("pushMsg", pushMsg);
        if (!StringUtils.isEmpty(moduleName)) {
            SpUtils.getDefault().putString2("moduleName", moduleName);
        }
    }

    /**
     * 判断App是否打开
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageOnTop(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(20);
        // Up to 20 tasks are listed (none when the app has no task), and the loop checks index 0
        // again along with the rest. True means the package tops any listed task, not only the
        // first one.
        if (!runningTaskInfoList.isEmpty() && runningTaskInfoList.get(0).topActivity.getPackageName().equals(packageName)) {
            return true;
        }
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName))
                return true;
        }
        return false;
    }
}
