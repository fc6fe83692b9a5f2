/*
 * Handles the server's reply to a remind request. If the reply's data is right, it shows a success
 * toast and asks the view to show the consult list for the same consult, with no title code. If
 * not, it shows a fixed failure toast.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class RemindResultObserver extends LoadingObserver<BaseModel<Boolean>> {
    final NetReVisitPresenter presenter;
    final ListFurthConsult consult;
    RemindResultObserver(NetReVisitPresenter presenter, Context context,ListFurthConsult consult) {
        super(context);
        this.presenter=presenter;
        this.consult=consult;
    }

    @Override
    public void onNext(BaseModel<Boolean> model) {
        super.onNext(model);
        if(model.isDataRight()){
            ToastUtils.showLong("提醒成功！");
            this.presenter.getView().showConsultList(consult);

        }else{
            // The fixed failure text is shown instead of the server's error message, and the
            // consult list is not shown again.
            ToastUtils.showLong("提醒失败！");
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
