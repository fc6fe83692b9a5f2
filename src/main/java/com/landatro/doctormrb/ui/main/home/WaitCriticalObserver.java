/*
 * Hands the pending critical list from the response, together with a list supplied at
 * construction, to the view's showHomeData.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;

import io.reactivex.disposables.Disposable;

import java.util.List;

class WaitCriticalObserver extends LoadingObserver<BaseModel<List<WaitCritical>>> {

    final HomePresenter presenter;
    /**
     * Untyped list kept from the constructor and passed as the second argument of showHomeData.
     * This class never reads or changes it.
     */
    final List criticalList;
    WaitCriticalObserver(HomePresenter presenter, Context context, List list) {
        super(context);
        this.presenter = presenter;
        criticalList = list;
    }

    @Override
    public void onNext(BaseModel<List<WaitCritical>> modelList) {
        super.onNext(modelList);
        // An empty response list still counts as success. Failed responses, whether SSO, ticket or
        // other, make no view call.
        if (modelList.isDataRight() && modelList.getData() != null) {
            presenter.getView().showHomeData(modelList.getData(), criticalList);
        } else {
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
