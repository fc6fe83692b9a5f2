/*
 * Reacts to a tap on a RongCloud push notification. It reads the stored "servemodule" preference
 * to choose an Intent. If the checked package is the top activity of any of up to 20 recent tasks,
 * it starts that Intent from BaseApplication.currentActivity; otherwise it relaunches the app
 * through its launcher Intent. Separately, getConsultMessage validates a push extra with
 * isValidJson and maps its "type" field to a fixed Chinese prompt. All methods are static and keep
 * no state of their own.
 */
package com.landatro.doctormrb.rongcloud.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

/*
 * 融云推送类
 */
public class PushHelper {
    /**
     * 处理消息链接转向业务
     *
     * @param notification 推送通知消息
     * @param context      上下文
     */
    public static void handleNotificationClick(PushNotificationMessage notification, Context context) {

        // intent stays null when the stored module matches none of the four cases, and then
        // nothing is started even if the app is in front.
        Intent intent = null;
        try {
            String servicemodule = SpUtils.getDefault().getString("servemodule");
            // A String switch throws NullPointerException on a null value; the catch below logs it
            // instead of letting it escape.
            switch (servicemodule) {
                // Each of the four recognised module values opens HomeActivity; any other value
                // leaves intent null.
                case "servemodule_fragmentconsult":
                    intent = new Intent(context, HomeActivity.class);
                    break;
                case "servemodule_netrevisit":
                    intent = new Intent(context, HomeActivity.class);
                    break;
                case "servemodule_case_disscuss":
                    intent = new Intent(context, HomeActivity.class);
                    break;
                case "servemodule_consult":
                    intent = new Intent(context, HomeActivity.class);
                    break;
            }
            // The check uses a fixed package literal rather than context.getPackageName().
            if (isPackageOnTop("com.JXZLDoctor.hessian", context)) {
                // app 在最上层
                if (BaseApplication.currentActivity != null && intent != null) {
                    BaseApplication.currentActivity.startActivity(intent);
                }
            } else {
                // When the package is not found among the recent tasks, the module-specific intent
                // is dropped and the app's launcher entry is started instead.
                launchApp(context);
            }
        } catch (Exception e) {
            // The catch also covers failures of the preference read and the task lookup, so a bad
            // tap is logged rather than thrown back to the receiver.
            Log.e("融云推送-点击异常", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * 判定 json是否合法
     *
     * @param apiResponse
     * @return
     */
    public static boolean isValidJson(String apiResponse) {
        // null and "" count as invalid without any parse attempt.
        if (TextUtils.isEmpty(apiResponse))
            return false;
        try {
            // Only whether parsing succeeds matters; exceptions other than JSONException are not
            // caught here and reach the caller.
            JSON.parseObject(apiResponse);
            return true;
        } catch (JSONException ex) {
            return false;
        }
    }

    /**
     * 指定包名的程序是否在最前端运行
     *
     * @return
     * @desc 如果在最前端运行 return true，否则返回false
     */
    public static boolean isPackageOnTop(String pkg, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the 20 most recent tasks are inspected (none when the app has no task); index 0 is
        // the most recent.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        // An empty list yields "", which cannot equal a non-empty package name.
        String topPackage = list.isEmpty() ? "" : list.get(0).topActivity.getPackageName();
        if (topPackage.equals(pkg)) {
            return true;
        }
        // The loop also rechecks index 0, so the result is true when the package tops any listed
        // task, not just the foreground one.
        for (ActivityManager.RunningTaskInfo rec : list) {
            if (rec.topActivity.getPackageName().equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动 app
     */
    public static void launchApp(Context context) {
        context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launcher activity; then
        // nothing is started and an error is logged.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            Log.e("融云推送-点击异常", "launchIntent==null");
        }
    }

    /**
     * 消息类型 "11" "12" "13" "31" "32" 对应的提示文案
     *
     * @param extra
     * @return
     */
    public static String getConsultMessage(String extra) {
        // Stays "" for invalid JSON, a missing or empty "type", or an unrecognised type, so
        // callers can test for emptiness.
        String responseContent = "";
        if (PushHelper.isValidJson(extra)) {
            // This is a substring check on the raw text. For {"msg":"type"} it passes,
            // getString("type") returns null, and the isEmpty check keeps the result "".
            if (extra.contains("type")) {
                String sType = JSON.parseObject(extra).getString("type");
                if (!TextUtils.isEmpty(sType)) {
                    switch (sType) {
                        case "11":
                            // 医生结束订单
                            responseContent = "医生已结束订单";
                            break;
                        case "12":
                            // 医生无法回复,退款状态
                            responseContent = "由于医生无法回答您的问题，本次咨询已取消，如果您支付了费用，系统会为您自动退款";
                            break;
                        case "13":
                            // 医生发起了电话
                            responseContent = "医生发起了电话";
                            break;
                        case "31":
                            // 由于医生长时间不回答您问题,退款
                            responseContent = "由于医生长时间未回复，本次咨询已取消，如果您支付了费用，系统会为您自动退款";
                            break;
                        case "32":
                            // 咨询时间/条数已达上限
                            responseContent = "咨询时间/条数已达上限，本次咨询完成。";
                            break;
                    }
                }
            }
        }

        return responseContent;
    }
}
