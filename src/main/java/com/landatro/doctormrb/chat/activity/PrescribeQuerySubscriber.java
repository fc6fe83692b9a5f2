/*
 * Handles the reply to a disease-code query made before prescribing. A non-empty diseCodg is
 * stored in SpUtils. Then, by queryType, either the recipe order request goes ahead for the given
 * message or the disease catalog opens. A missing or empty code instead shows a toast asking for a
 * disease catalogue entry.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;
import android.text.TextUtils;

import com.landatro.doctormrb.chat.bean.QueryHaind;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class PrescribeQuerySubscriber extends BaseObserver<BaseModel<QueryHaind>> {
    final BaseConversationActivity activity;
    /**
     * Compared with "1", so it must be non-null; any other value opens the catalog.
     */
    final String queryType;
    /**
     * messageId and content are only passed on to requestRecipeOrder when queryType is "1".
     */
    final String messageId;
    final PrescribeMessageContent content;

    PrescribeQuerySubscriber(BaseConversationActivity activ, Context context, String queryTyp, String messageI, PrescribeMessageContent content2) {
        super(context);
        activity = activ;
        queryType = queryTyp;
        messageId = messageI;
        content = content2;
    }

    @Override
    public void onNext(BaseModel<QueryHaind> booleanBaseModel) {
        QueryHaind queryHaind = booleanBaseModel.getData();
        // A null payload and a null or empty code both fall through to the toast.
        if (queryHaind != null && !TextUtils.isEmpty(queryHaind.getDiseCodg())) {
            //设置sp值
            SpUtils.getDefault().putString2("diseCodg", queryHaind.getDiseCodg());
            // The code is written before branching, so it is in the store whichever path runs
            // next.
            if (queryType.equals("1")) {
                BaseConversationActivity.requestRecipeOrder(activity, messageId, content);
            } else {
                BaseConversationActivity.openDiseaseCatalog(activity);
            }
        } else {
            ToastUtils.showLongMessage("请选择病种目录");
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
