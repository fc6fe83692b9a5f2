/*
 * Handles the result of a certificate download. On the success code it toasts a confirmation and
 * notifies the listener, and on any other code it logs an error under the manager's tag and toasts
 * the message followed by the code.
 */
package app.signet;

import android.content.Context;
import android.util.Log;

import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.interfaces.CossReqCertCallBack;

class CertDownloadCallback implements CossReqCertCallBack {
    final CossManager manager;
    final CertDownloadListener listener;
    final Context context;

    CertDownloadCallback(CossManager manager, CertDownloadListener listener, Context context) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onCossReqCert(CossReqCertResult cossReqCertResult) {
        if ("0x00000000".equalsIgnoreCase(cossReqCertResult.getErrCode())) {
            // With no listener, a successful download is silent, and not even the confirmation
            // toast appears.
            if (listener != null) {
                manager.showToast(context, "证书下载成功");
                listener.onCertDownloaded();
            }
        } else {
            Log.e(manager.tag, "证书下载失败");
            // The code is appended with no separator, so the toast reads as one run-on string.
            manager.showToast(context, cossReqCertResult.getErrMsg() + cossReqCertResult.getErrCode());
        }
    }
}
