/*
 * Like DeptListObserver, but it passes the requesting View back with the list through
 * onDeptListResult. On an errCode other than "0" it shows the reply's error message as a toast
 * instead of calling a failure callback. Stream errors go only to BaseObserver.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.content.Context;
import android.view.View;

import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.List;

class DeptListWithViewObserver extends BaseObserver<BaseModel<List<InitialDoctorDeptInfo>>>{

   final ConsultPresenter presenter;
   /**
    * The widget that started the request, handed back untouched to the view.
    */
   final View view;

    DeptListWithViewObserver(ConsultPresenter presenter, Context context, View view) {
        super(context);
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onNext(BaseModel<List<InitialDoctorDeptInfo>> dataModel) {
        if (dataModel!=null&&dataModel.getErrCode().equals("0")){
            ((InitialConsultView)presenter.getView()).onDeptListResult(dataModel.getData(),view);
        }else {
            ToastUtils.show(dataModel.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
