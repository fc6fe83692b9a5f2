/*
 * Handles the order-relation reply. With data and errCode "0", it passes the data to the view's
 * onStatusChanged. With data and any other code, it shows a fixed failure toast. With no response
 * or no data, it does nothing. Stream errors go only to BaseObserver.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.content.Context;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

class CreateGroupObserver extends BaseObserver<BaseModel<InitialConsultInfo>>{

    final ConsultPresenter presenter;

    CreateGroupObserver(ConsultPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<InitialConsultInfo> dataModel) {
        if (dataModel!=null&&dataModel.getData()!=null){
            if (dataModel.getErrCode().equals("0")){
                presenter.getView().onStatusChanged(dataModel.getData());
            }else {
                ToastUtils.show("群组创建失败");
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
