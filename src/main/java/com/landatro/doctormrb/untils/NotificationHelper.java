/*
 * Posts a system notification whose tap opens a page chosen from the JSON in notifyExtra. The
 * extra is parsed into Parameters, and its service code picks the target activity and a
 * servemodule value stored through SpUtils. The parsed data also goes to ServiceCodeSender on the
 * current activity's UI thread. The notification is then built, given a channel on Android O and
 * later, and posted under a fixed id. Any exception in these steps is caught and printed, and then
 * nothing is posted.
 */
package com.landatro.doctormrb.untils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.rongcloud.bean.Parameters;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.services.consult.ConsultActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.rong.callkit.R;

public class NotificationHelper {

  @SuppressLint("WrongConstant")
  public static void showNotification(Context context, String notifyTitle, String notifyContent, String notifyExtra) {
    try {
      // HomeActivity is the target when notifyExtra is empty, carries no service code, or has a
      // code that matches no case.
      Intent mIntent = new Intent(context, HomeActivity.class);
      if (!StringUtils.isEmpty(notifyExtra)) {
        // Malformed JSON throws here, and through the outer catch no notification is posted.
        Parameters parameters = JSON.parseObject(notifyExtra, Parameters.class);
        if (parameters == null || StringUtils.isEmpty(parameters.getServiceCode())) {
          mIntent = new Intent(context, HomeActivity.class);
        } else {
          String servicecode = parameters.getServiceCode();
          // 根据服务编码选择点击通知后打开的页面
          switch (servicecode) {
            // The servemodule preference is written when the notification is posted, not when it
            // is tapped, so a later notification overwrites it; two codes open ConsultActivity and
            // differ only in this stored value.
            case "10012":
              SpUtils.getDefault().putString2("servemodule", "servemodule_case_disscuss");
              mIntent = new Intent(context, CaseDiscussionActivity.class);
              break;
            case "10011":
              SpUtils.getDefault().putString2("servemodule", "servemodule_consult");
              mIntent = new Intent(context, ConsultActivity.class);
              break;
            case "10180":
              SpUtils.getDefault().putString2("servemodule", "servemodule_pharconsult");
              mIntent = new Intent(context, ConsultActivity.class);
              break;
            case "10049":
              SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
              mIntent = new Intent(context, NetReVisitActivity.class);
              break;
            default:
              mIntent = new Intent(context, HomeActivity.class);
              break;
          }
          // Skipped when no activity is current; the notification is still posted.
          if (BaseApplication.currentActivity != null) {
            BaseApplication.currentActivity.runOnUiThread(new ServiceCodeSender(notifyTitle, notifyContent, parameters));
          }
        }
      }
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setContentTitle(notifyTitle);
      builder.setContentText(notifyContent);
      builder.setTicker(context.getString(R.string.hospital_name));
      builder.setWhen(System.currentTimeMillis());
      builder.setPriority(0);
      builder.setAutoCancel(true);
      builder.setOngoing(false);
      builder.setDefaults(1);
      builder.setSmallIcon(R.mipmap.app_icon);

      PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
      builder.setContentIntent(contentIntent);
      if (contentIntent != null && Build.VERSION.SDK_INT >= 21) {
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
      }
      // Creating a channel with an existing id leaves that channel unchanged, so calling this for
      // every notification is harmless; the id must match the one passed to setChannelId below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel = new NotificationChannel("com.JXZLDoctor.hessian",
            "com.JXZLDoctor.hessian", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        builder.setChannelId("com.JXZLDoctor.hessian");
      }

      // Because the id is always 1, each new notification replaces the one before it instead of
      // stacking.
      notificationManager.notify(1, builder.build());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
