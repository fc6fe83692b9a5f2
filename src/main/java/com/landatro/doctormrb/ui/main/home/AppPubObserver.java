/*
 * Handles the hospital service list. A non-empty successful result is stored with
 * CacheManager.saveHospitals and shown through showPubs. When the request errors, the cached list
 * is shown instead, so the home page keeps its services after a network failure.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class AppPubObserver extends LoadingObserver<BaseModel<List<AppPubDto>>> {

    final HomePresenter presenter;
    AppPubObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AppPubDto>> modelList) {
        super.onNext(modelList);
        // An empty list is treated like a failure, so it neither replaces the cache nor reaches
        // showPubs.
        if (modelList.isDataRight() && modelList.getData() != null && modelList.getData().size() > 0) {
            CacheManager.getInstance().saveHospitals(modelList.getData());
            presenter.getView().showPubs(modelList.getData());

        } else {
            // Session-type errors show errMsg. Every other failure, including an empty list, shows
            // a fixed long toast saying no hospital service is configured.
            if (modelList.isSSOError() || modelList.isTIKETError() || modelList.isLOGINError()){
                presenter.getView().showMessage(modelList.getErrMsg());
            } else {
                ToastUtils.showLong("暂无医院服务配置");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // 请求失败时使用缓存的列表
        List<AppPubDto> subList = CacheManager.getInstance().getHospitals();
        presenter.getView().showPubs(subList);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
