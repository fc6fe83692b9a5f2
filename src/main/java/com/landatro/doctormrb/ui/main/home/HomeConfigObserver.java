/*
 * Passes the home page's app configuration list to showConfigs when the response is valid and its
 * data is present.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;

import io.reactivex.disposables.Disposable;

import java.util.List;

class HomeConfigObserver extends LoadingObserver<BaseModel<List<HomeConfig>>> {

    final HomePresenter presenter;
    HomeConfigObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<HomeConfig>> modelList) {
        super.onNext(modelList);
        // An empty list still counts as success and reaches showConfigs.
        if (modelList.isDataRight() && modelList.getData() != null) {
            presenter.getView().showConfigs(modelList.getData());
        } else {
            // Failed responses, whether SSO, ticket or other, lead to no view call from this
            // method.
            if (modelList.isSSOError()){

            } else if (modelList.isTIKETError()){

            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
