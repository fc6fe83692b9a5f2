/*
 * Handles the server's reply to accepting a consultation. If the reply's data is right, it shows a
 * success toast and asks the presenter's view to show the same consult again under title code "2".
 * If not, it shows the server's error message as a toast.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class AcceptConsultObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetReVisitPresenter presenter;
    final ListFurthConsult consult;
    AcceptConsultObserver(NetReVisitPresenter presenter, Context context,ListFurthConsult consult) {
        super(context);
        this.presenter=presenter;
        this.consult=consult;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        // The parent's onNext runs first on every reply, before the data check.
        super.onNext(model);
        if(model.isDataRight()){
            ToastUtils.showLong("接诊成功！");
            this.presenter.getView().showConsultListWithTitle(consult,"2");

        }else{
            ToastUtils.showLong(model.getErrMsg());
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
