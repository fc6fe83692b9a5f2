/*
 * Handles a single signing result. On the success code, compared ignoring case, it gives the
 * listener the whole result serialised to JSON, and on any other code it shows the error message
 * in a long toast.
 */
package app.signet;

import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;

import com.google.gson.Gson;
import com.dorredor.baseframe.utils.ToastUtils;

class SignCallback implements CossSignCallBack {
    final CossManager manager;
    final SignListener listener;

    SignCallback(CossManager manager, SignListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onCossSign(CossSignResult cossSignResult) {
        if (cossSignResult.getErrCode().equalsIgnoreCase("0x00000000")) {
            if (listener != null) {
                // The listener receives every field of the result as JSON, not just a signature.
                listener.onSigned(new Gson().toJson(cossSignResult));
            }
        } else {
            ToastUtils.showLongMessage(cossSignResult.getErrMsg());
        }
    }
}
