/*
 * Passes a valid BaseModel<String> response's data string to the view's showError.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

class StringObserver extends LoadingObserver<BaseModel<String>> {

    final HomePresenter presenter;
    StringObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<String> model) {
        super.onNext(model);
        // Non-null data is enough, so an empty string still reaches showError.
        if (model.isDataRight() && model.getData() != null) {
            presenter.getView().showError(model.getData());
        } else {
            // Only SSO and ticket errors show errMsg. Login errors, which several other observers
            // check, make no view call here.
            if (model.isSSOError() || model.isTIKETError()){
                presenter.getView().showMessage(model.getErrMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
