/*
 * Builds the patient-search call as a signed JSON POST, parsed by PatientResponseConverter into a
 * paged result and returned as an Observable. The request runs on an IO thread, its reply is
 * delivered on the Android main thread, and the stream is composed with bindUntilDestroy from the
 * base model.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PageInfoOfHospitalInfoVo;
import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PatientRequest  extends BaseMvpModel {

    public PatientRequest(BaseMvpActivity activity) {
        super(activity);
    }

    public Observable<BaseModel<PageInfoOfHospitalInfoVo>> fetchPatients(HashMap<String, Object> param) {
        // searchPatientsToken holds the endpoint path at index 0 and the api-version header value
        // at index 1.
        String url = ApiEndpoints.buildUrl(ApiEndpoints.searchPatientsToken[0]);
        PostRequest<BaseModel<PageInfoOfHospitalInfoVo>> postRequest = OkGo.<BaseModel<PageInfoOfHospitalInfoVo>>post(url)
                .headers("api-version", ApiEndpoints.searchPatientsToken[1])
                .upJson(RequestParams.buildSignedParams(param));
        // The Observable is cold, so the POST is only sent when PatientPresenter subscribes to it.
        Observable<BaseModel<PageInfoOfHospitalInfoVo>> observable = postRequest.converter(new PatientResponseConverter(this))
                .adapt(new ObservableBody<BaseModel<PageInfoOfHospitalInfoVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<PageInfoOfHospitalInfoVo>>bindUntilDestroy());
        return observable;
    }
}
