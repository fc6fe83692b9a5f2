/*
 * Passes the doctor's department list to the home view. A bad response toasts the server message,
 * and a request that fails outright toasts a fixed server-error message.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.rn.bean.DoctorDept;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class DoctorDeptObserver extends LoadingObserver<BaseModel<List<DoctorDept>>> {

    final HomePresenter presenter;
    DoctorDeptObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<DoctorDept>> modelList) {
        super.onNext(modelList);
        // An empty list still reaches showDepartments. Only a failed check or null data leads to
        // the toast.
        if (modelList.isDataRight() && modelList.getData() != null) {
            presenter.getView().showDepartments(modelList.getData());
        } else {
            // Every error code lands here, not only the SSO, ticket and login errors that the
            // other home observers single out.
            ToastUtils.showLongMessage(modelList.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showLongMessage("服务器异常，请联系管理员");
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
