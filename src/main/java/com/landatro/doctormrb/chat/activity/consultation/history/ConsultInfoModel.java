/*
 * Provides the single network request of the history screen: a POST of signed JSON params to the
 * patient order list endpoint, parsed by ConsultInfoConverter. The call runs on the io scheduler
 * and its result arrives on the Android main thread. HistoryConsultPresenter subscribes to it, and
 * bindUntilDestroy ends the stream once the activity is destroyed.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import io.reactivex.Observable;

import java.util.HashMap;

public class ConsultInfoModel extends BaseMvpModel {

    public ConsultInfoModel(BaseMvpActivity activity) {
        super(activity);
    }


    /**
     * Posts to the patient order list endpoint, with params serialized by buildSignedJsonParams.
     * Index 0 of the endpoint array is the path and index 1 is the api-version header.
     */
    public Observable<BaseModel<InitialConsultInfo>> fetchConsultInfo(HashMap<String,Object> params){
        // The params come from HistoryConsultActivity.buildParams, so each call fetches one page
        // for the bill id and hospital number of the cached selection.
        return OkGo.<BaseModel<InitialConsultInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastPatientOrderList[0]))
                .headers("api-version", ApiEndpoints.quickBreastPatientOrderList[1])
                .upJson(RequestParams.buildSignedJsonParams(params))
                .converter(new ConsultInfoConverter(this))
                .adapt(new ObservableBody<BaseModel<InitialConsultInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

}
