/*
 * Wraps setup and use of the RongIM SDK. initRongCloud picks a push config from the ROM type,
 * starts the SDK and registers the custom message classes with their display templates;
 * initIfNeeded runs it only when RongContext has no instance yet. registerListeners hooks the
 * conversation-click and receive listeners, and setSendListener passes outgoing messages to a
 * ChatMessageHandler. RongReceiveListener turns incoming messages into calls to showNotification,
 * which picks the tap target from the stored "servemodule" preference. A NotificationCallback kept
 * in a static field runs once, on the first notifyReconnected call that sees a CONNECTED status,
 * and is then cleared.
 */
package com.landatro.doctormrb.im.helper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.im.plugin.PluginModuleProvider;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.rongcloud.server.NotificationCallback;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.DesignMessage.PrescribeMessage;
import com.landatro.doctormrb.services.DesignMessage.PrescribeMessageProvider;
import com.landatro.doctormrb.services.DesignMessage.ReportMessage;
import com.landatro.doctormrb.services.DesignMessage.ReportMessageProvider;
import com.landatro.doctormrb.services.DesignMessage.SurveyReportMessage;
import com.landatro.doctormrb.services.DesignMessage.SurveyReportProvider;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;
import com.landatro.doctormrb.services.DesignMessage.TipsMessageProvider;
import com.landatro.doctormrb.services.DesignMessage.VisitMessage;
import com.landatro.doctormrb.services.DesignMessage.VisitMessageProvider;
import com.landatro.doctormrb.services.DesignMessage.WMedicalReMsg;
import com.landatro.doctormrb.services.DesignMessage.WMedicalReMsgProvider;
import com.landatro.doctormrb.services.DesignMessage.XieHeFormMessage;
import com.landatro.doctormrb.services.DesignMessage.XieHeFormMessageProvider;
import com.landatro.doctormrb.services.consult.ConsultActivity;
import com.landatro.doctormrb.services.consult.callback.ChatMessageHandler;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.SpUtils;

import io.rong.callkit.R;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;

/**
 * Description:
 * 融云云通讯 帮助类
 */
public class RongHelper {

    /**
     * Shared instance returned by getInstance; it is created on the first request and then reused
     * for the rest of the process.
     */
    public static RongHelper instance;
    /**
     * Pending one-shot action. setServerCallback sets it, clearServerCallback drops it, and
     * notifyReconnected runs and clears it once the connection is CONNECTED; setting it again
     * before it runs replaces the earlier action.
     */
    public static NotificationCallback serverCallback;

    public static void initIfNeeded(Application application) {
        final RongContext rongContext = RongContext.getInstance();
        // A null RongContext is treated as an uninitialized SDK, so repeat calls after the first
        // successful init skip initRongCloud.
        if (rongContext == null) {
            initRongCloud(application);
        }
    }

    /**
     * 设置消息监听
     */
    public static void registerListeners() {
        RongIM.setConversationClickListener(new RongConversationListener());
        // The receive listener decides whether an incoming message raises a local notification and
        // whether some tips messages are deleted.
        RongIM.getInstance().setOnReceiveMessageListener(new RongReceiveListener());
    }

    /**
     * RongHelper实例
     *
     * @return RongHelper
     */
    public static RongHelper getInstance() {
        if (instance == null) {
            instance = new RongHelper();
        }
        return instance;
    }

    public static void clearServerCallback(){
        serverCallback = null;
    }

    /**
     * 消息扩展获取发送端姓名
     *
     * @param message message
     * @return 姓名
     */
    private static String getSendName(Message message) {
        // Reads "sendName" from the JSON extra field of the five content types checked here; in
        // this code it is reached only through getSendPlatform when the platform is "Android".
        final MessageContent content = message.getContent();
        String extra = "";
        if (content instanceof TipsMessage) {
            TipsMessage detailMessage = (TipsMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof TextMessage) {
            TextMessage detailMessage = (TextMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof ImageMessage) {
            ImageMessage detailMessage = (ImageMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof VoiceMessage) {
            VoiceMessage detailMessage = (VoiceMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof GroupNotificationMessage) {
            GroupNotificationMessage detailMessage = (GroupNotificationMessage) content;
            extra = detailMessage.getExtra();
        }
        JSONObject jsonObject = JSON.parseObject(extra);
        String sendName = jsonObject.getString("sendName");
        return sendName;
    }

    /**
     * Returns the "sendPlat" value from the message's extra JSON, except that "Android" is swapped
     * for the sender name. Example: extra {"sendPlat":"Android","sendName":"X"} yields "X",
     * {"sendPlat":"Web"} yields "Web", and extra without sendPlat yields null.
     */
    static String getSendPlatform(Message message) {
        final MessageContent content = message.getContent();
        String extra = "";
        if (content instanceof TipsMessage) {
            TipsMessage detailMessage = (TipsMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof TextMessage) {
            TextMessage detailMessage = (TextMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof ImageMessage) {
            ImageMessage detailMessage = (ImageMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof VoiceMessage) {
            VoiceMessage detailMessage = (VoiceMessage) content;
            extra = detailMessage.getExtra();
        } else if (content instanceof GroupNotificationMessage) {
            GroupNotificationMessage detailMessage = (GroupNotificationMessage) content;
            extra = detailMessage.getExtra();
        }
        JSONObject jsonObject = JSON.parseObject(extra);
        // A null parse result gives a null platform instead of an exception.
        String sendPlat = jsonObject == null ? null : jsonObject.getString("sendPlat");
        if (!TextUtils.isEmpty(sendPlat)) {
            //Android 端发送时取发送人姓名
            if (sendPlat.equals("Android")) {
                return getSendName(message);
            }
        }

        return sendPlat;
    }

    /**
     * 初始化融云SDK
     */
    public static void initRongCloud(Application application) {
        //按系统类型配置推送
        PushConfig.Builder builder = new PushConfig.Builder();
        // Only the two ROM types matched here get a push config; with any other value no push
        // config is set before RongIM.init.
        switch (RomUtils.getRomType()) {
            case "sys_miui":
                RongPushClient.setPushConfig(builder.enableMiPush("YOUR_MI_PUSH_APP_ID",
                        "YOUR_MI_PUSH_APP_KEY").build());
                break;
            case "sys_emui":
                RongPushClient.setPushConfig(builder.enableHWPush(true).build());
                break;
            default:
                break;
        }

        //初始化SDK
        RongIM.init(application, "YOUR_RONG_APP_KEY", true,true);
        // Sent messages do not carry user info automatically, so the send methods below put
        // senderUserInfo into their JSON payload themselves.
        RongIM.getInstance().setMessageAttachedUserInfo(false);
        // Each custom content class is registered so the SDK can build it from received data; the
        // matching providers below render it in the chat view.
        RongIM.getInstance().registerMessageType(VisitMessage.class);//注册复诊云消息
        RongIM.getInstance().registerMessageType(ReportMessage.class);//注册报告云消息
        RongIM.getInstance().registerMessageType(TipsMessage.class);//注册Tips消息
        RongIM.getInstance().registerMessageType(PrescribeMessage.class);//注册处方消息
        RongIM.getInstance().registerMessageType(XieHeFormMessage.class);
        RongIM.getInstance().registerMessageType(WMedicalReMsg.class);
        RongIM.getInstance().registerMessageType(SurveyReportMessage.class);
        RongIM.getInstance().registerMessageTemplate(new VisitMessageProvider());//注册自定义消息显示
        RongIM.getInstance().registerMessageTemplate(new ReportMessageProvider());//注册自定义消息显示
        RongIM.getInstance().registerMessageTemplate(new TipsMessageProvider());//注册自定义tips消息显示
        RongIM.getInstance().registerMessageTemplate(new PrescribeMessageProvider());//注册处方消息显示
        RongIM.getInstance().registerMessageTemplate(new XieHeFormMessageProvider());//注册自定义消息显示
        RongIM.getInstance().registerMessageTemplate(new WMedicalReMsgProvider());//注册自定义消息显示
        RongIM.getInstance().registerMessageTemplate(new SurveyReportProvider());//注册自定义消息显示
    }

    /**
     * 重新注册定制输入面板
     */
    public static void refreshExtensionModules() {
        // Removes every registered extension module and registers one PluginModuleProvider, so the
        // input panel shows only the plugins it returns. When the manager returns null, nothing is
        // removed or registered.
        List<IExtensionModule> mExtensionModules = RongExtensionManager.getInstance().getExtensionModules();
        if (mExtensionModules != null) {
            // Element 0 is removed and size() read again each pass, so the loop ends only when
            // unregistering shrinks this same list.
            while (mExtensionModules.size() > 0) {
                RongExtensionManager.getInstance().unregisterExtensionModule(mExtensionModules.get(0));
            }
            IExtensionModule defaultExtensionModule = new PluginModuleProvider();
            RongExtensionManager.getInstance().registerExtensionModule(defaultExtensionModule);
        }
    }

    /**
     * Only stores the action; nothing runs until notifyReconnected is called while connected.
     */
    public static void setServerCallback(NotificationCallback callback) {
        serverCallback = callback;
    }

    /**
     * 显示通知

     * @param context 上下文
     * @param title   标题
     * @param content 内容
     */
    public static void showNotification( Context context, String title, String content) {
        // Builds a high-priority, auto-cancel notification with no sound or vibration defaults and
        // posts it under the fixed id 1, so each call replaces the previous notification; any
        // exception is printed and swallowed.
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(title);//标题
            builder.setContentText(content);//内容
            builder.setTicker("示例应用");//信息抬头
            builder.setWhen(System.currentTimeMillis());//发送时间
            builder.setDefaults(0);//不使用默认提醒效果
            builder.setAutoCancel(true);//点击通知后 自动取消
            builder.setOngoing(false);//非常驻通知

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);//高优先级
            builder.setSmallIcon(R.mipmap.app_icon);

            // The tap target follows the stored "servemodule" value: case discussion, consult or
            // net revisit screen. A missing or other value gives a notification that opens nothing
            // when tapped.
            String serverType = SpUtils.getDefault().getString("servemodule");
            String stringExtra2 = SpUtils.getDefault().getString("HealthServiceCode");
            Intent intent = null;
            switch (serverType == null ? "" : serverType){
                case "servemodule_case_disscuss":
                    intent = new Intent(context, CaseDiscussionActivity.class);//病例讨论
                    break;
                case "servemodule_consult":
                    // Re-saves the HealthServiceCode read above through putString2 before the
                    // consult screen is chosen.
                    SpUtils.getDefault().putString2("HealthServiceCode",stringExtra2);
                    intent = new Intent(context, ConsultActivity.class);//网络会诊
                    break;
                case "servemodule_netrevisit":
                    intent = new Intent(context, NetReVisitActivity.class);//网络复诊
                    break;
                default:
                    break;
            }
            if (intent != null) {
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                builder.setContentIntent(pendingIntent);
            }
            // From Android O a notification must name a channel; creating a channel whose id
            // already exists leaves that channel in place, so calling this each time is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.JXZLDoctor.hessian",
                        "com.JXZLDoctor.hessian", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId("com.JXZLDoctor.hessian");
            }
            notificationManager.notify(1, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the current status is CONNECTED and a callback is stored; in every other case
     * nothing happens and any stored callback waits for a later call.
     */
    public static void notifyReconnected(boolean isLogin) {
        // 获取融云SDK连接状态
        RongIMClient.ConnectionStatusListener.ConnectionStatus currentConnectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
        if (currentConnectionStatus != null) {
            if (currentConnectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                if (currentConnectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                    if (serverCallback != null) {
                        serverCallback.onAction();
                        // Cleared after onAction so a later reconnect does not run it again.
                        clearServerCallback();
                    }
                }
            }
        }
    }

    /**
     * 发送网络复诊文本消息
     * @param msg           文本内容
     * @param loginDto      当前消息发送人
     * @param targetID      消息接收人ID
     * @param notificationTip 推送提醒
     */
    public void sendNetRevisitText(String msg, LoginDto loginDto, String targetID,String notificationTip) {
        // The payload holds content, an extra from Const.getNetRevisitExtraMessage and
        // senderUserInfo; extra is the kind of field getSendPlatform and getSendName parse on
        // received messages.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", msg);
        jsonObject.put("extra", Const.getNetRevisitExtraMessage(loginDto));
        jsonObject.put("senderUserInfo", Const.getMsgUserInfo(loginDto.getUserId(), loginDto.getRealName()));
        TextMessage messageContent = new TextMessage(jsonObject.toJSONString().getBytes());
        // 会话参数
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // 推送提醒参数
        // 发送消息
        String s = notificationTip;
        // Sent in a PRIVATE conversation to targetID, with notificationTip as the push text, no
        // push data and no send callback.
        RongIM.getInstance().sendMessage(conversationType, targetID, messageContent, s, null, null);
    }

    /**
     * 设置融云消息发送监听
     *
     * @param dealMessage 消息监听类
     */
    public void setSendListener(ChatMessageHandler dealMessage) {
        // Replaces the SDK's send listener, so only the handler from the latest call receives
        // outgoing messages.
        RongIM.getInstance().setSendMessageListener(new RongSendListener(this, dealMessage));
    }

    /**
     * 发送TipsMessage
     *
     * @param type            tips类型
     * @param msg             tips内容
     * @param loginDto        当前登录人
     * @param targetID        融云token ID
     * @param notificationTip 推送提示
     */
    public void sendTipsMessage(String type, String msg, LoginDto loginDto, String targetID, String notificationTip) {
        // Same payload and sending as sendNetRevisitText, but content is the JSON from
        // Const.getJsONMessage(type, msg); RongReceiveListener reads a "type" field from
        // TipsMessage content to choose deletion or notification.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", Const.getJsONMessage(type, msg));
        jsonObject.put("extra", Const.getNetRevisitExtraMessage(loginDto));
        jsonObject.put("senderUserInfo", Const.getMsgUserInfo(loginDto.getUserId(), loginDto.getRealName()));

        TipsMessage messageContent = new TipsMessage(jsonObject.toJSONString().getBytes());
        // 会话参数
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // 推送提醒参数
        String s = notificationTip;
        // 发送消息
        RongIM.getInstance().sendMessage(conversationType, targetID, messageContent, s, null, null);
    }
}
