/*
 * Delivers the notice list to the home view when the response is valid. Only SSO, ticket or login
 * errors show the server message.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;

import io.reactivex.disposables.Disposable;

import java.util.List;

class AppNotesObserver extends LoadingObserver<BaseModel<List<AppNotesDto>>> {

    final HomePresenter presenter;
    AppNotesObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AppNotesDto>> modelList) {
        super.onNext(modelList);
        // Unlike the advert and hospital observers, an empty list still counts as success here and
        // is passed to showNotices. Nothing is cached.
        if (modelList.isDataRight() && modelList.getData() != null) {
            presenter.getView().showNotices(modelList.getData());

        } else {
            // Other failed responses make no view call. There is no onError override, so request
            // errors get only the base class handling.
            if (modelList.isSSOError() || modelList.isTIKETError() || modelList.isLOGINError()){
                presenter.getView().showMessage(modelList.getErrMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
