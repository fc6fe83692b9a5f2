/*
 * Observer that reports, through a long toast, the outcome of asking the server to send a payment
 * bill. The server's boolean result decides which message the user sees.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

class PaymentBillSendObserver extends BaseObserver<BaseModel<Boolean>> {

    final ConversationActivity activity;

    PaymentBillSendObserver(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        // Comparing against Boolean.TRUE treats both null data and false as "no new bill" rather
        // than failing on unboxing.
        if (Boolean.TRUE.equals(booleanBaseModel.getData())) {
            //发送成功
            ToastUtils.showLong("发送成功");
        } else {
            ToastUtils.showLong("暂无新的缴费单，请稍后获取");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are left entirely to the base observer's handling.
        super.onError(e);
    }
}
