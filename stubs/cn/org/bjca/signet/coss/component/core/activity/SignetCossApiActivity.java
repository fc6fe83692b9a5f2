package cn.org.bjca.signet.coss.component.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.task.SignDataTask;
import cn.org.bjca.signet.coss.component.core.utils.DialogUtils;

/**
 * Stand-in for the BJCA signet SDK's signing activity, holding the state its helpers in this package
 * (the first commit's CossMessageHandler, CameraResultHandler, ...) read and write. Its pages are
 * WebView pages the SDK bundles (CossPages/*.html, not here, so they show blank). There is no camera,
 * ID scanner or face check here: those steps report a failure through the helpers' handlers.
 * Nothing in the app starts this activity.
 */
public class SignetCossApiActivity extends Activity {
    /** Told when a flow ends; the result is in CossDataHolder.resultMap. */
    public interface ResultCallBack {
        void onSignetResult();
    }

    public static ResultCallBack baseCallBack;
    public static Thread signThread;

    public WebView webView;
    public Handler dispatchHandler;
    public Bundle bundle = new Bundle();
    public int currentState;
    public int statusCode;
    public String actionType = "";
    public String signId;
    public boolean certImported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        dispatchHandler = new CossMessageHandler(this);
    }

    private void page(String name) {
        webView.loadUrl("file:///android_asset/CossPages/" + name + ".html");
    }

    void showSignPage() {
        page("sign");
    }

    void reloadPage() {
        webView.reload();
    }

    void showOcrPage() {
        page("ocr");
    }

    void showCertInfoPage() {
        page("certInfo");
    }

    void showCertImportPage() {
        page("certImport");
    }

    void showCertInvalidPage() {
        page("certInvalid");
    }

    void showConfirmPage() {
        page("confirm");
    }

    void showFacePage() {
        page("face");
    }

    void showRetryPage() {
        page("retry");
    }

    void showIdCheck() {
        page("idCheck");
    }

    void showCameraPage() {
        page("camera");
    }

    void handleCertReload() {
        webView.post(new ActivePinPageLoader(this));
    }

    void storeSignResult(String signId) {
        CossDataHolder.tempMap.put("TEMP_SIGN_ID", signId);
    }

    void openCamera() {
        Message.obtain(new CameraResultHandler(this), -1, "0x12200000").sendToTarget();
    }

    void showIdScan() {
        Map<String, String> result = new HashMap<>();
        result.put("ERR_CODE", "0x12200000");
        result.put("ERR_MSG", "无法识别证件");
        Message.obtain(new OcrResultHandler(this), -1, result).sendToTarget();
    }

    void startFaceCheck() {
        Message.obtain(new BestFaceHandler(this), -3, "无法进行活体检测").sendToTarget();
    }

    static void showCertDialog(SignetCossApiActivity activity, int action) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        Button update = new Button(activity);
        update.setText("更新证书");
        update.setOnClickListener(new CertUpdateClickListener(activity, action));
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new CertExpiredClickListener(activity, action));
        layout.addView(update);
        layout.addView(cancel);
        dialog.setContentView(layout);
        DialogUtils.show(dialog);
    }

    static void handleSignResult(SignetCossApiActivity activity, String signId) {
        signThread = new Thread(new SignDataTask(activity, activity.dispatchHandler, signId));
        signThread.start();
    }
}
