/*
 * A process-wide singleton that wraps one lazily created SDK API object and issues certificate,
 * signing, batch signing and user-state requests. Each request builds a callback holding this
 * manager, the caller's listener and sometimes a context. That callback reads the result code and
 * either notifies the listener or shows a toast through this class.
 */
package app.signet;

import android.content.Context;
import android.widget.Toast;

import cn.org.bjca.signet.coss.api.SignetCossApi;

import java.util.ArrayList;

public class CossManager {
    /**
     * The field is volatile so the double-checked locking below cannot publish a partly
     * constructed instance.
     */
    private static volatile CossManager instance;

    private CossManager() {
    }

    public static CossManager getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (CossManager.class) {
                if (instance == null) {
                    instance = new CossManager();
                }
            }
        }
        return instance;
    }

    private SignetCossApi api;
    /**
     * The tag used when logging download failures.
     */
    String tag = "CaValidation";

    public void requestCert(Context context, String inform, String cert_idc, String certType, String appName, final CertDownloadListener listener) {
        // The API object is created only by whichever request runs first. Later calls ignore their
        // cert_idc and inform values, so all requests share the first caller's settings.
        if (api == null) {
            api = SignetCossApi.getCossApiInstance(cert_idc, inform);
        }
        // The appName parameter is not used in this request.
        api.cossReqCert(context, certType, new CertDownloadCallback(this, listener, context));
    }

    public void sign(Context context, String inform, String cert_idc, String plainText, String appName, SignListener listener) {
        if (api == null) {
            api = SignetCossApi.getCossApiInstance(cert_idc, inform);
        }
        api.cossSign(context, plainText, appName, new SignCallback(this, listener));
    }

    /**
     * 获取手机证书用户状态接口
     */
    public void getUserState(Context context, String inform, String cert_idc, String certType,
                             String name, final UserStateListener listener) {
        if (api == null) {
            api = SignetCossApi.getCossApiInstance(cert_idc, inform);
        }

        api.cossGetUserState(context, certType, new UserStateCallback(this, listener, context));
    }

    /**
     * 成功码
     */
    private final String successCode = "0x00000000";

    /**
     * 错误码
     */
    static final String cossUserStateResultCode_activated = "200"; //系统正常
    static final String cossUserStateResultCode_unActivated = "89005003";
    static final String cossUserStateResultCode_logout = "89005004";//账号已注销
    static final String cossUserStateResultCode_locked = "89005005";//账号已冻结
    static final String cossUserStateResultCode_userInfoNotFound = "0x81400003";//证书用户信息未找到


    /**
     * A short toast shared by the callbacks that were given a context.
     */
    final void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void batchSign(Context context, String inform, String cert_idc, String certType,
                          ArrayList<String> plainText, final SignListener listener) {
        if (api == null) {
            api = SignetCossApi.getCossApiInstance(cert_idc, inform);
        }
        // Every text in the list is signed in a single request, and the result arrives once in
        // BatchSignCallback.
        api.cossBatchSign(context, certType, "", plainText, new BatchSignCallback(this, listener));
    }
}
