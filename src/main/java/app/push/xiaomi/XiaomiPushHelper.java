package app.push.xiaomi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.ReactNativeActions;
import app.storage.AppPaths;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.CaCallback;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

public class XiaomiPushHelper {

    /**
     * Created lazily on the first getInstance call. The field is public, so it can also be
     * assigned directly.
     */
    public static XiaomiPushHelper instance;

    public static XiaomiPushHelper getInstance() {
        if (instance == null) {
            instance = new XiaomiPushHelper();
        }
        return instance;
    }

    public void registerDevice(Context context) {
        String deviceToken = MiPushClient.getRegId(context);
            // Whatever getRegId returns is stored under the key the GeTui helper also uses, so the
            // last registration to run wins.
            SpUtils.getDefault().putString2("pushDeviceToken", deviceToken);
            // The server URL is passed as the topic with a null category.
            subscribeTopic(context, AppPaths.versionName, null);
    }

    public void initPush(Context context) {
        MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
    }

    public void handleTransmitMessage(Context context, String message) {
        Log.e("MI-PUSH--remarkPush", message);
        // A null or unparseable result leaves type null, which sends the message down the plain
        // launch path.
        JSONObject json;
        try {
            json = JSON.parseObject(message);
        } catch (RuntimeException e) {
            json = null;
        }
        String type = json == null ? null : json.getString("type");
        String packName = "com.JXZLDoctor.hessian";
        if (StringUtils.isEmpty(message) || StringUtils.isEmpty(type)) {
            launchApp(context, packName);
        } else {
            if (isPackageOnTop(context, "com.JXZLDoctor.hessian")) {
                Activity activity = BaseApplication.currentActivity;
                // type is already non-empty in this branch, so only a null current activity
                // reaches the log below.
                if (!StringUtils.isEmpty(type) && activity != null) {
                    switch (type) {
                        case "86":
                        case "87":
                            packName = ReactNativeActions.reactNativeAction("com.JXZLDoctor.hessian");
                            saveLaunchInfo(message, "Integral_Manage");
                            break;
                        case "118":
                        // Type 20 is handled like 118 here, while the GeTui helper routes it the
                        // same way as any unlisted type.
                        case "20":
                            packName = ReactNativeActions.reactNativeAction("com.JXZLDoctor.hessian");
                            saveLaunchInfo(message, "");
                            break;
                    }

                    // Unlisted types leave packName as the package name, which no activity has as
                    // an action: they open the app's launch screen.
                    Intent intent = packName.equals("com.JXZLDoctor.hessian")
                            ? context.getPackageManager().getLaunchIntentForPackage(packName) : new Intent(packName);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    activity.startActivity(intent);
                } else {
                    Log.e("MI-PUSH--主进程活跃中异常", message);
                }
            } else if (!StringUtils.isEmpty(type)) {
                Log.e("MI-PUSH--主进程失活", message);
                // The message is stored before launching, so the keys exist before the app starts.
                switch (type) {
                    case "86":
                    case "87":
                        saveLaunchInfo(message, "Integral_Manage");
                        break;
                    case "118":
                    case "20":
                        saveLaunchInfo(message, "");
                        break;
                }

                // Unlike the GeTui helper, no delivery feedback is sent from either branch.
                launchApp(context, packName);
            }
        }

    }

    /**
     * 返回已订阅的主题列表
     **/
    public static List<String> getSubscribedTopics(Context ctx) {
        List<String> mTopicList = MiPushClient.getAllTopic(ctx);
        return mTopicList;
    }

    /**
     * 启动应用
     *
     * @param context
     * @param packageName 包名
     */
    public static void launchApp(Context context, String packageName) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * 订阅主题
     *
     * @param ctx
     * @param topic 主题
     */
    public static void subscribeTopic(Context ctx, String topic, String category) {
        List<String> mTopicList = getSubscribedTopics(ctx);
        // A null list, an empty list and a list without the topic all call subscribe. Only a topic
        // already in the list skips it.
        if (mTopicList == null || mTopicList.size() == 0) {
            MiPushClient.subscribe(ctx, topic, category);
            CaCallback.log("MU-PUSH-小米主题订阅成功：" + topic);
        } else if (mTopicList.contains(topic)) {
            CaCallback.log("MU-PUSH-小米主题订阅已存在：");
        } else {
            MiPushClient.subscribe(ctx, topic, category);
            CaCallback.log("MU-PUSH-小米主题重新订阅成功：" + topic);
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
        SpUtils.getDefault().putString2("pushMsg", pushMsg);
        // An empty moduleName writes nothing, so any value stored by an earlier message stays in
        // place.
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
        // again. True means the package tops any listed task, not only the first one.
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
