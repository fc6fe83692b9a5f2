/*
 * Builds the screen's three network requests as RxJava Observables: patient list, department codes
 * and ward codes. Each POSTs the signed JSON form of the params to an endpoint from an
 * ApiEndpoints pair and parses the body with a matching converter. It runs the call on the io
 * scheduler, delivers results on the Android main thread, and is composed with bindUntilDestroy so
 * it is tied to the owner's lifecycle. The Observables are cold, so no request is sent until the
 * presenter subscribes.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;

import java.util.List;
import java.util.Map;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoctorRoundModel extends BaseMvpModel {

    public DoctorRoundModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Lets a fragment own the model instead of an activity; both kinds of owner go straight to
     * BaseMvpModel.
     */
    public DoctorRoundModel(RxFragment fragment) {
        super(fragment);
    }

    public Observable<BaseModel<JhMessage>> fetchPatientList(Map<String, Object> params) {
        // Element 0 of each endpoint pair is the path passed to buildUrl and element 1 is the
        // api-version header value; the department and ward requests use the same two-element
        // shape.
        return OkGo.<BaseModel<JhMessage>>post(ApiEndpoints.buildUrl(ApiEndpoints.patientCardListToken[0]))
                .headers("api-version", ApiEndpoints.patientCardListToken[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JhMessageConverter(this))
                .adapt(new ObservableBody<BaseModel<JhMessage>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilDestroy());
    }
    public Observable<BaseModel<List<DeptCode>>> fetchDeptCodes(Map<String, Object> params) {
        return OkGo.<BaseModel<List<DeptCode>>>post(ApiEndpoints.buildUrl(ApiEndpoints.userDeptsMd5Token[0]))
                .headers("api-version", ApiEndpoints.userDeptsMd5Token[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DeptCodeConverter(this))
                .adapt(new ObservableBody<BaseModel<List<DeptCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilDestroy());
    }
    public Observable<BaseModel<List<WardCode>>> fetchWardCodes(Map<String, Object> params) {
        return OkGo.<BaseModel<List<WardCode>>>post(ApiEndpoints.buildUrl(ApiEndpoints.wardRangeList[0]))
                .headers("api-version", ApiEndpoints.wardRangeList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new WardCodeConverter(this))
                .adapt(new ObservableBody<BaseModel<List<WardCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilDestroy());
    }
}
