/*
 * Delivers the department list to the view when errCode is "0" and otherwise calls onLoadFailed.
 * onLoadFailed also runs after BaseObserver handles a stream error.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.content.Context;

import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;

import java.util.List;

class DeptListObserver extends BaseObserver<BaseModel<List<InitialDoctorDeptInfo>>>{

    final ConsultPresenter presenter;

    DeptListObserver(ConsultPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<InitialDoctorDeptInfo>> dataModel) {
        // A null response takes the onLoadFailed path. The data list is passed on as it is, even
        // if it is null.
        if (dataModel!=null&&dataModel.getErrCode().equals("0")){
            ((InitialConsultView)presenter.getView()).onDeptListLoaded(dataModel.getData());
        }else {
            presenter.getView().onLoadFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().onLoadFailed();
    }
}
