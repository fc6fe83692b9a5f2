/*
 * Passes the follow-up consultation detail requested by loadFurthConsultDetail to the view. It
 * extends BaseObserver and its onNext never calls the parent, unlike FurthConsultSuccessObserver.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultVot;

import io.reactivex.disposables.Disposable;

class FurthConsultObserver extends BaseObserver<BaseModel<FurthConsultVot>>{

    final NetReVisitPresenter presenter;

    FurthConsultObserver(NetReVisitPresenter presenter,Context context){
        super(context);
        this.presenter=presenter;
    }


    @Override
    public void onNext(BaseModel<FurthConsultVot> model) {
        if(model.isDataRight()){
            presenter.getView().showFurthConsult(model.getData());
        }else if(model.isSSOError()||model.isTIKETError()||model.isLOGINError()){
            presenter.getView().showMessage(model.getErrMsg());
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
