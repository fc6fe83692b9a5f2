/*
 * Handles the home page advert list response. A non-empty successful result is saved through
 * CacheManager and shown. SSO, ticket and login errors show the server message. A failed request
 * shows the previously cached adverts instead. HomePresenter supplies the view that receives each
 * outcome.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;
import android.util.Log;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;

import io.reactivex.disposables.Disposable;

import java.util.List;

class AppAdObserver extends LoadingObserver<BaseModel<List<AppAdDto>>> {

    /**
     * Presenter whose getView() receives the adverts, the messages and the hide-loading call.
     */
    final HomePresenter presenter;
    AppAdObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<List<AppAdDto>> modelList) {
        super.onNext(modelList);
        // Success needs isDataRight(), non-null data and at least one item. An empty list skips
        // saveAdverts, so it never replaces a list saved earlier.
        if (modelList.isDataRight() && modelList.getData() != null && modelList.getData().size() > 0) {
            CacheManager.getInstance().saveAdverts(modelList.getData());
            presenter.getView().showAds(modelList.getData());

        } else {

            // Only SSO, ticket or login errors show errMsg. Any other failure, including an empty
            // list, only calls hideLoading.
            if (modelList.isSSOError() || modelList.isTIKETError() || modelList.isLOGINError()){
                presenter.getView().showMessage(modelList.getErrMsg());
            } else {
                presenter.getView().hideLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // 请求失败时使用缓存的广告
        List<AppAdDto> subList = CacheManager.getInstance().getAdverts();
        Log.e("tag_subList", ""+subList);
        presenter.getView().showAds(subList);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
