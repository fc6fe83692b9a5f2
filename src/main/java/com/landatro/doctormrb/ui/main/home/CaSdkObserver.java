/*
 * Handles the CA SDK configuration response. With valid, non-null data, it stores the client ID in
 * shared preferences, caches the whole object through CacheManager and shows it on the view.
 * Otherwise it shows the server's error message as a long toast.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

class CaSdkObserver extends BaseObserver<BaseModel<DoctorCaSdk>> {

    private final HomePresenter presenter;

    CaSdkObserver(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<DoctorCaSdk> caSdkBaseModel) {
        LogUtils.debug("北京ca=====" + caSdkBaseModel);
        if (caSdkBaseModel.isDataRight() && caSdkBaseModel.getData() != null) {
            // The client ID is written under BJCA_SDK_CLIENTID before showDoctorCaSdk runs, so it
            // is already in preferences when the view is called.
            SpUtils.getDefault().putString2("BJCA_SDK_CLIENTID", caSdkBaseModel.getData().getClientId());
            //将北京ca相关信息保存
            CacheManager.getInstance().saveCaSdk(caSdkBaseModel.getData());
            presenter.getView().showDoctorCaSdk(caSdkBaseModel.getData());
        } else {
            ToastUtils.showLongMessage(caSdkBaseModel.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
