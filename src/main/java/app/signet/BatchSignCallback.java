/*
 * Reports the outcome of a batch signing request: a success code forwards the result's message
 * text to the sign listener, and any other code shows that message in a long toast.
 */
package app.signet;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;
import cn.org.bjca.signet.coss.interfaces.CossBatchSignCallBack;

import com.dorredor.baseframe.utils.ToastUtils;

class BatchSignCallback implements CossBatchSignCallBack {
    final CossManager manager;
    final SignListener listener;

    BatchSignCallback(CossManager manager, SignListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onCossBatchSignResult(CossBatchSignResult cossBatchSignResult) {
        // The comparison is case-sensitive, unlike the single-sign and certificate callbacks,
        // which ignore case.
        if (cossBatchSignResult.getErrCode().equals("0x00000000")) {
            listener.onSigned(cossBatchSignResult.getErrMsg());
        } else {
            ToastUtils.showLongMessage(cossBatchSignResult.getErrMsg());
        }
    }

}
