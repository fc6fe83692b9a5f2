/*
 * Observes the request that saves a chosen special-slow item. On success it writes the item's
 * prefixed name into the activity's label; on failure it shows the server's error message.
 */
package com.landatro.doctormrb.chat.activity;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;
import com.dorredor.baseframe.utils.ToastUtils;

class SpecialSlowSaveObserver extends BaseObserver<BaseModel<Boolean>> {
    final NetRevistConversationActivity activity;

    /**
     * The item that was submitted, kept so its name can be shown once the save succeeds.
     */
    final SpecialSlowVo vo;

    SpecialSlowSaveObserver(NetRevistConversationActivity activity, Context context, SpecialSlowVo vo) {
        super(context);
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        if (model.isDataRight()) {
            // The label changes only after the server confirms. Its prefix is the one
            // SpecialSlowClickListener matches on when it rebuilds the selection.
            activity.netrevisitSpecialSlowDesc.setText("慢性病:" + vo.getName());
            ToastUtils.showLongMessage("操作成功！");
        } else {
            // The failure toast shows getErrMsg from the response.
            ToastUtils.show(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
