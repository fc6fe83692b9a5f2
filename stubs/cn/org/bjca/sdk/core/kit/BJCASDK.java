package cn.org.bjca.sdk.core.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import cn.org.bjca.sdk.core.values.EnvType;
import cn.org.bjca.signet.coss.component.core.utils.CertKeys;

/**
 * Stand-in for the BJCA YWX SDK (no CA server here). certDown makes a certificate (CertKeys) and
 * keeps it on the device; existsCert and clearCert read and drop it; sign and drawStamp (no drawing
 * pad here) need it. Results go to the YWXListener on the main thread as JSON {status, message};
 * status "0" is success, the failure statuses are the stand-in's own.
 */
public class BJCASDK {
    private static final String OK = "0";
    private static final String NO_CERT = "1";
    private static final String BAD_PARAM = "2";

    private static BJCASDK instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized BJCASDK getInstance() {
        if (instance == null) {
            instance = new BJCASDK();
        }
        return instance;
    }

    /**
     * The environment is ignored in this stub, unlike the YWX SDK, where it chooses the server
     * that the certificate and signing calls go to.
     */
    public void setServerUrl(EnvType env) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("bjca_ywx_standin", Context.MODE_PRIVATE);
    }

    public boolean existsCert(Context context) {
        return prefs(context).contains("cert");
    }

    public void clearCert(Context context) {
        prefs(context).edit().clear().apply();
    }

    public void certDown(Context context, String clientId, String mobile, YWXListener listener) {
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(mobile)) {
            answer(listener, BAD_PARAM, "参数错误");
            return;
        }
        prefs(context).edit().putString("cert", CertKeys.newCert()).apply();
        answer(listener, OK, "证书下载成功");
    }

    public void drawStamp(Context context, String clientId, YWXListener listener) {
        if (!existsCert(context)) {
            answer(listener, NO_CERT, "本地无证书");
            return;
        }
        answer(listener, OK, "签章设置成功");
    }

    public void sign(Context context, String clientId, List<String> datas, YWXListener listener) {
        if (!existsCert(context)) {
            answer(listener, NO_CERT, "本地无证书");
            return;
        }
        if (datas == null || datas.isEmpty()) {
            answer(listener, BAD_PARAM, "参数错误");
            return;
        }
        answer(listener, OK, "签名成功");
    }

    private void answer(YWXListener listener, String status, String message) {
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("message", message);
        final String text = json.toJSONString();
        main.post(() -> listener.callback(text));
    }
}
