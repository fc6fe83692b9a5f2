/*
 * Receives the order-list response for FinishPresenter and chooses which FinishView callback runs.
 * A reply counts only if isDataRight is true, data is non-null and isDataNull is false. Otherwise
 * a sign-on, ticket or login error goes to showError with the server message, and any other
 * failure goes to showEmpty.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;

import io.reactivex.disposables.Disposable;

class FinishObserver extends LoadingObserver<BaseModel<ConsultOrderList>> {

    final FinishPresenter presenter;

    FinishObserver(FinishPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(BaseModel<ConsultOrderList> model) {
        super.onNext(model);
        // For example, a reply whose data reports isDataNull shows the empty state, not an error
        // dialog.
        if (!model.isDataRight() || model.getData() == null || model.getData().isDataNull()){
            if (model.isSSOError() || model.isTIKETError() || model.isLOGINError()) {
                presenter.getView().showError(model.getErrMsg());
            }else {
                presenter.getView().showEmpty();
            }
        }else {
            presenter.getView().showOrderList(model.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
