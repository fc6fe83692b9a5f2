/*
 * Handles, under a loading observer, the reply to whether the current patient may be prescribed
 * for. A true answer routes the activity to a prescribing screen chosen by its medicineChestFlag,
 * a false answer shows a toast, and a null answer does nothing.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class BaseConversationPrescribeSubscriber extends LoadingObserver<BaseModel<Boolean>> {
    final BaseConversationActivity activity;

    BaseConversationPrescribeSubscriber(BaseConversationActivity activ, Context context) {
        super(context);
        activity = activ;
    }

    @Override
    public void onNext(BaseModel<Boolean> booleanBaseModel) {
        // The superclass runs first, before any routing or toast below.
        super.onNext(booleanBaseModel);
        // The null check must come before the boolean test below, since unboxing a null Boolean
        // would throw.
        if (booleanBaseModel.getData() == null) {
            return;
        }
        if (booleanBaseModel.getData()) {
            // Flag "2" opens follow-up prescription; "0", "1" and "3" reload consult from the
            // cache and open by flag; any other flag does nothing.
            switch (activity.medicineChestFlag) {
                case "2"://跳转
                    activity.openFollowPrescription();
                    break;
                case "1"://跳转
                case "0":
                case "3":
                    activity.consult = CacheManager.getInstance().getNetRevisit();
                    BaseConversationActivity.openPrescribeByFlag(activity, activity.medicineChestFlag);
                    break;
            }
        } else {
            // The toast says the patient has no bound hospital card or medical record, so no
            // prescription can be issued.
            ToastUtils.showLongMessage("该患者未绑定本院就诊卡或为书写病历,无法开具处方");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
    }
}
