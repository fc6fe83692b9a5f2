/*
 * Sets up the Tencent IM UI kit and SDK, logs the user into IM, sends group messages and opens the
 * chat screen that matches the stored service module. Login runs in two stages: loginWithUserId
 * posts the user id to the user-sig endpoint, LoginSubscriber takes the returned sig and calls
 * loginTim, and TimLoginCallback handles the result, refetching or retrying through the shared
 * static loginRetryCount. The static conversationListener is read by the listener and
 * send-callback classes. Every send attaches offline-push data built from the current login user
 * and the kit's general config.
 */
package com.landatro.doctormrb.im;

import android.content.Intent;

import com.landatro.doctormrb.chat.activity.ConsultConversationActivity;
import com.landatro.doctormrb.chat.activity.InitialConversationActivity;
import com.landatro.doctormrb.chat.activity.NetRevistConversationActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.consult.callback.MessageCallback;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import com.lzy.okgo.OkGo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImManager {

    // SDKAppID of the Tencent IM application
    private static int appId = 0;

    /**
     * Shared with TimLoginCallback, which increments it on each refetch or relogin and stops
     * retrying once it reaches 3; only loginWithUserId with resetRetry true sets it back to 0.
     */
    static int loginRetryCount = 0;
    /**
     * Set by setConversationListener and read by MessageEventListener, SendMessageCallback and
     * WrappedSendCallback; each checks for null, so leaving it unset only skips the forwarding.
     */
    static MessageCallback conversationListener;
    /**
     * Holds the instance that registerIMEventListener added, so unregisterIMEventListener removes
     * that same object; a second register call overwrites it while the earlier listener stays
     * added.
     */
    private static IMEventListener imEventListener;

    /**
     * Mutates the kit's shared config object and returns that same object, so the caller and
     * TUIKit.init work on one instance.
     */
    public static TUIKitConfigs buildConfigs() {
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(false);
        generalConfig.setAppCacheDir(BaseApplication.getContext().getFilesDir().getPath());
        // A logs/tim folder in the external cache acts as a switch: if it exists, the kit is put
        // in test environment mode.
        File file = new File(BaseApplication.getContext().getExternalCacheDir() + "/logs/tim");
        if (file.exists()) {
            generalConfig.setTestEnv(true);
        }
        TUIKit.getConfigs().setGeneralConfig(generalConfig);
        TUIKit.getConfigs().setEnableGroupLiveEntry(false);
        return TUIKit.getConfigs();
    }

    public static void init() {
        // The UI kit is initialised only in the main process, while the user config with the
        // status and connection listeners is set in every process.
        if (SessionWrapper.isMainProcess(BaseApplication.getContext())) {
            TUIKit.init(BaseApplication.getContext(), appId, buildConfigs());
        }
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TimUserStatusListener())
                .setConnectionListener(new TimConnListener());
        userConfig.disableAutoReport(true);
        TIMManager.getInstance().setUserConfig(userConfig);
        List<String> pCustomGetFriendsInfo = new ArrayList<>();
        pCustomGetFriendsInfo.add("Tag_Profile_Custom_State");
    }

    /**
     * 注销消息监听
     */
    public static void unregisterIMEventListener() {
        TUIKit.removeIMEventListener(imEventListener);
    }

    /**
     * 注册消息监听
     */
    public static void registerIMEventListener() {
        imEventListener = new MessageEventListener();
        TUIKit.addIMEventListener(imEventListener);
    }


    /**
     * Second stage of login, called by LoginSubscriber with a fresh sig and by TimLoginCallback to
     * retry with the same one; the callback wrapper keeps userId, sig and realName so that retry
     * can reuse them.
     */
    static void loginTim(final String userId, final String sig, final String realName, TIMCallBack callback) {
        TUIKit.login(userId, sig, realName, new TimLoginCallback(userId, callback, sig, realName));
    }

    /**
     * Fetches a user sig from the server for userId and, through LoginSubscriber on the main
     * thread, logs into IM with it. Pass resetRetry true for a fresh login; TimLoginCallback
     * passes false so its retries count toward the limit of 3. resetRetry must not be null, since
     * it is unboxed. The cached LoginDto is read here and only supplies the real name.
     */
    public static void loginWithUserId(final String userId, Boolean resetRetry, final TIMCallBack callback) {
        if (resetRetry) {
            loginRetryCount = 0;
        }
        LoginDto dto = CacheManager.getInstance().getUser();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("userId", userId);
        // The endpoint path and the api-version header come from the two entries of
        // pushTencentUserSig; the body is the params map after buildSignedParams.
        OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.pushTencentUserSig[0]))
                .headers("api-version", ApiEndpoints.pushTencentUserSig[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new BaseModelStringConverter())
                .adapt(new BaseModelStringCallAdapter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(BaseApplication.getContext(), userId, dto, callback));
    }

    /**
     * Maps a service module key to its service code string; empty or unknown keys give an empty
     * string. For servemodule_consult, the stored servemodule_other value can override the result:
     * servemodule_nurse gives 10181, the same as a direct nurse lookup, servemodule_pharconsult
     * gives 10180, and anything else gives 10011.
     */
    public static String getServiceCode(String serviceMoudle) {
        if (StringUtils.isEmpty(serviceMoudle)) {
            return "";
        }
        switch (serviceMoudle) {
            case "servemodule_nurse":
                return "10181";
            case "servemodule_pharconsult":
                return "10180";
            case "servemodule_netrevisit":
                return "10049";
            case "servemodule_fragmentconsult":
                return "10126";
            case "servemodule_case_disscuss":
                return "10012";
            case "servemodule_consult":
                String otherModule = SpUtils.getDefault().getString("servemodule_other");
                if ("servemodule_nurse".equals(otherModule)) {
                    return "10181";
                }
                if ("servemodule_pharconsult".equals(otherModule)) {
                    return "10180";
                }
                return "10011";
            default:
                return "";
        }
    }

    public static void setConversationListener(MessageCallback conversationListener) {
        ImManager.conversationListener = conversationListener;
    }

    /**
     * Puts the text, the login user, the nickname and the face URL into a container bean,
     * serialises it to JSON with Gson and stores the bytes as the push extension.
     */
    public static V2TIMOfflinePushInfo buildOfflinePushInfo(String offlinePushInfo) {
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = offlinePushInfo;
        entity.sender = TIMManager.getInstance().getLoginUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;

        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        return v2TIMOfflinePushInfo;
    }

    /**
     * Sends a plain text group message to groupId with no receiver, priority 0 and onlineUserOnly
     * false; the same text is used for the offline push, and SendMessageCallback handles the
     * result.
     */
    public static void sendTextMessage(String text, String groupId) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(
                message,
                null,
                groupId,
                0,
                false,
                buildOfflinePushInfo(text),
                new SendMessageCallback()
        );
    }

    /**
     * Sends a group custom message whose offline push text is offlinePushInfo rather than content;
     * with no callback, the conversation listener and the event bus hear nothing of the result.
     */
    public static void sendCustomMessage(String content, String groupId, String offlinePushInfo) {
        V2TIMMessage message = MessageInfoUtil.buildGroupCustomMessage(content);
        V2TIMManager.getMessageManager().sendMessage(
                message,
                null,
                groupId,
                0,
                false,
                buildOfflinePushInfo(offlinePushInfo),
                null // 不需要回调
        );
    }

    /**
     * Like sendCustomMessage but with an empty offline push text; WrappedSendCallback hands the
     * result to callback before notifying the listener and the event bus.
     */
    public static void sendCustomMessageWithCallback(String content, String groupId, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MessageInfoUtil.buildGroupCustomMessage(content);
        V2TIMManager.getMessageManager().sendMessage(
                message,
                null,
                groupId,
                0,
                false,
                buildOfflinePushInfo(""),
                new WrappedSendCallback(callback)
        );
    }

    /**
     * Picks the chat screen from the stored servemodule value and starts it from the current
     * activity, with chatInfo as a Serializable extra. Any other value, such as servemodule_nurse
     * or servemodule_pharconsult, leaves intent null and opens nothing.
     */
    public static void openConversation(ChatInfo chatInfo) {
        Intent intent = null;
        String lastModule = SpUtils.getDefault().getString("servemodule");
        switch (lastModule) {
            case "servemodule_consult":
            case "servemodule_fragmentconsult":
                intent = new Intent(BaseApplication.currentActivity, ConsultConversationActivity.class);
                intent.putExtra("chatInfo", (Serializable) chatInfo);
                break;
            case "servemodule_netrevisit":
                intent = new Intent(BaseApplication.currentActivity, NetRevistConversationActivity.class);
                intent.putExtra("chatInfo", (Serializable) chatInfo);
                break;
            case "servemodule_initial":
                intent = new Intent(BaseApplication.currentActivity, InitialConversationActivity.class);
                intent.putExtra("chatInfo", (Serializable) chatInfo);
                break;
        }
        if (intent != null) {
            BaseApplication.currentActivity.startActivity(intent);
        }
    }
}
