/*
 * Receives the reply to a revisit submission made through NetReVisitPresenter.submitReVisit. When
 * the data is right, it only tells the view to finish loading.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

class ConsultStatusObserver extends BaseObserver<BaseModel<Object>> {

    final NetReVisitPresenter presenter;

    ConsultStatusObserver(NetReVisitPresenter presenter,Context context){
        super(context);
        this.presenter=presenter;
    }


    @Override
    public void onNext(BaseModel<Object> model) {
        if(model.isDataRight()){
            presenter.getView().finishLoading();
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
