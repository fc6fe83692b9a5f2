package cn.org.bjca.signet.coss.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.component.core.utils.CertKeys;
import cn.org.bjca.signet.coss.component.core.utils.PreferenceUtils;
import cn.org.bjca.signet.coss.interfaces.CossBatchSignCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetUserStateCallBack;
import cn.org.bjca.signet.coss.interfaces.CossReqCertCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;

/**
 * Stand-in for the BJCA signet (COSS) SDK's API; no CA server here. It answers through the
 * callbacks, on the main thread, from its inputs and the certificate kept on the device: the user
 * state reports no certificate until cossReqCert has stored one (CertKeys, kept by
 * PreferenceUtils); cossSign then returns a SHA256withRSA signature over the text given, and
 * cossBatchSign succeeds. The failure codes other than success are the stand-in's own.
 */
public class SignetCossApi {
    private static final String SUCCESS = "0x00000000";
    private static final String NO_CERT = "0x10000001";
    private static final String BAD_PARAM = "0x10000002";
    private static final String STATE_ACTIVE = "200";

    private final String appId;
    private final String serverUrl;
    private final Handler main = new Handler(Looper.getMainLooper());

    private SignetCossApi(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static SignetCossApi getCossApiInstance(String appId, String serverUrl) {
        return new SignetCossApi(appId, serverUrl);
    }

    private boolean badSetup(String userId) {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(userId);
    }

    public void cossReqCert(Context context, String userId, CossReqCertCallBack callBack) {
        final CossReqCertResult result;
        if (badSetup(userId)) {
            result = new CossReqCertResult(BAD_PARAM, "参数错误");
        } else {
            PreferenceUtils.putString(context, "CERT", CertKeys.newCert());
            PreferenceUtils.putString(context, "CERT_USER", userId);
            result = new CossReqCertResult(SUCCESS, "成功");
        }
        main.post(() -> callBack.onCossReqCert(result));
    }

    public void cossGetUserState(Context context, String userId, CossGetUserStateCallBack callBack) {
        final CossGetUserStateResult result;
        if (badSetup(userId)) {
            result = new CossGetUserStateResult(BAD_PARAM, "参数错误", "");
        } else if (!PreferenceUtils.hasCert(context)) {
            result = new CossGetUserStateResult(NO_CERT, "本地无证书", "");
        } else {
            result = new CossGetUserStateResult(SUCCESS, "成功", STATE_ACTIVE);
        }
        main.post(() -> callBack.onGetUserState(result));
    }

    public void cossSign(Context context, String userId, String plainText, CossSignCallBack callBack) {
        final CossSignResult result;
        if (badSetup(userId) || plainText == null) {
            result = new CossSignResult(BAD_PARAM, "参数错误", null);
        } else if (!PreferenceUtils.hasCert(context)) {
            result = new CossSignResult(NO_CERT, "本地无证书", null);
        } else {
            result = new CossSignResult(SUCCESS, "成功", CertKeys.sign(PreferenceUtils.getString(context, "CERT"), plainText));
        }
        main.post(() -> callBack.onCossSign(result));
    }

    public void cossBatchSign(Context context, String userId, String signJobId, ArrayList<String> plainTexts,
                              CossBatchSignCallBack callBack) {
        final CossBatchSignResult result;
        if (badSetup(userId) || plainTexts == null || plainTexts.isEmpty()) {
            result = new CossBatchSignResult(BAD_PARAM, "参数错误");
        } else if (!PreferenceUtils.hasCert(context)) {
            result = new CossBatchSignResult(NO_CERT, "本地无证书");
        } else {
            result = new CossBatchSignResult(SUCCESS, "成功");
        }
        main.post(() -> callBack.onCossBatchSignResult(result));
    }
}
