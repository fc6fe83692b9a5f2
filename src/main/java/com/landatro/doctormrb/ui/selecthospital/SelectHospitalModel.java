/*
 * Builds the screen's two network requests as RxJava Observables. Each one posts the signed
 * parameters as JSON to the URL built from element 0 of its ApiEndpoints entry, and sends element
 * 1 as the api-version header. It parses the body with its converter, runs on the IO scheduler,
 * delivers on the Android main thread and then applies bindUntilDestroy.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.selecthospital.bean.PageInfoOfHospitalInfoVo;
import com.landatro.doctormrb.ui.selecthospital.bean.UpdateHospitalInfo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SelectHospitalModel extends BaseMvpModel {

    public SelectHospitalModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Called by the presenter with the paging map built by the activity, and yields one page of
     * hospitals.
     */
    public Observable<BaseModel<PageInfoOfHospitalInfoVo>> fetchHospitals(HashMap<String, Object> params) {
        String url = ApiEndpoints.buildUrl(ApiEndpoints.hospitalInfoConfPage[0]);
        return OkGo.<BaseModel<PageInfoOfHospitalInfoVo>>post(url)
                .headers("api-version", ApiEndpoints.hospitalInfoConfPage[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new HospitalPageCallback(this))
                .adapt(new ObservableBody<BaseModel<PageInfoOfHospitalInfoVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Same chain for the hospital update, with the body parsed into UpdateHospitalInfo.
     */
    public Observable<BaseModel<UpdateHospitalInfo>> updateHospitalInfo(HashMap<String, Object> params) {
        String url = ApiEndpoints.buildUrl(ApiEndpoints.updateHospital[0]);
        return OkGo.<BaseModel<UpdateHospitalInfo>>post(url)
                .headers("api-version", ApiEndpoints.updateHospital[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new UpdateHospitalCallback(this))
                .adapt(new ObservableBody<BaseModel<UpdateHospitalInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
}
