/*
 * Routes the account status answer to the home view. The string true calls showWelcome and false
 * calls showHospital. A request error calls showHospital with a fixed network-error message.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;

/**
 * Extends BaseObserver, while the other observers in this package extend LoadingObserver.
 */
class ServiceStatusObserver extends BaseObserver<BaseModel<String>> {

    final HomePresenter presenter;
    ServiceStatusObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<String> modelStatus) {
        // 信息获取成功
        if (modelStatus.getErrCode().equals("0") && modelStatus.getData() != null) {
            if (modelStatus.getData().equals("true")){
                presenter.getView().showWelcome(modelStatus.getData());
            } else if (modelStatus.getData().equals("false")){
                presenter.getView().showHospital(modelStatus.getData());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showHospital("网络服务异常");
    }

}
