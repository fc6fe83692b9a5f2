/*
 * Passes a successfully loaded follow-up consultation from loadFurthConsult to the view. It is
 * built on LoadingObserver, and the parent's onNext runs before the data check.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultVot;

import io.reactivex.disposables.Disposable;

class FurthConsultSuccessObserver extends LoadingObserver<BaseModel<FurthConsultVot>> {

    final NetReVisitPresenter presenter;

    FurthConsultSuccessObserver(NetReVisitPresenter presenter, Context context){
        super(context);
        this.presenter=presenter;
    }

    @Override
    public void onNext(BaseModel<FurthConsultVot> model) {
        super.onNext(model);
        // A reply that is not data-right gets no view call here. Any reaction to it is left to the
        // parent onNext.
        if(model.isDataRight()){
            presenter.getView().showFurthConsult(model.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
