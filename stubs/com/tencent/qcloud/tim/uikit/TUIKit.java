// Stand-in for the missing part of the Tencent IM UI kit (com.tencent.qcloud.tim.uikit).
// The kit's entry: init, login through the (in-process) IM SDK, and the IMEventListeners that are
// told of each message that arrives and of each message the kit's chat input sends.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : listeners) {
                l.onNewMessage(msg);
            }
        }
    };

    /**
     * The appId is ignored here: this stub never initialises the IM SDK, unlike TUIKit's init,
     * which starts the SDK for that app id.
     */
    public static void init(Context context, int appId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GeneralConfig general = configs == null ? null : configs.getGeneralConfig();
        String base = general != null && general.getAppCacheDir() != null
                ? general.getAppCacheDir() : appContext.getFilesDir().getPath();
        TUIKitConstants.RECORD_DOWNLOAD_DIR = base + "/record/download/";
        new File(TUIKitConstants.RECORD_DOWNLOAD_DIR).mkdirs();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The app-wide configs (the same object as TUIKitConfigs.getConfigs()). */
    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    /**
     * Logs userId in with its sig; on success the general config holds the user id and realName as
     * nickname, and realName becomes the user's IM nickname.
     */
    public static void login(final String userId, String userSig, final String realName, final IUIKitCallBack callback) {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                GeneralConfig general = getConfigs().getGeneralConfig();
                if (general == null) {
                    general = new GeneralConfig();
                    getConfigs().setGeneralConfig(general);
                }
                general.setUserId(userId);
                general.setUserNickname(realName);
                V2TIMUserFullInfo self = new V2TIMUserFullInfo();
                self.setNickname(realName);
                V2TIMManager.getInstance().setSelfInfo(self, null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                GeneralConfig general = getConfigs().getGeneralConfig();
                if (general != null) {
                    general.setUserId(null);
                    general.setUserNickname(null);
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    /** Told by the kit's chat layout after it has sent a message. */
    public static void notifySendMessage(V2TIMMessage msg) {
        for (IMEventListener l : listeners) {
            l.onSendMessage(msg);
        }
    }
}
