/*
 * Builds the three POST requests of the consultation screen as Observables for ConsultPresenter.
 * Each request takes its path from index 0 of an ApiEndpoints array and its api-version header
 * from index 1, then sends the params as a JSON body and parses the reply with its own converter.
 * The call runs on the io scheduler and its result arrives on the Android main thread.
 * bindUntilDestroy ends the stream when the owning activity is destroyed, so a reply that comes
 * after that is not delivered.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ConsultModel extends BaseMvpModel {

    public ConsultModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Posts params as a JSON body built by RequestParams.buildSignedParams. Both department list loads in
     * ConsultPresenter use this request.
     */
    public Observable<BaseModel<List<InitialDoctorDeptInfo>>> fetchDeptList(HashMap<String,Object> params){
        // DeptListConverter adds nothing to JsonResponseConverter, so the base class does all the
        // parsing of the list.
        return OkGo.<BaseModel<List<InitialDoctorDeptInfo>>>post(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastDoctorDeptList[0]))
                .headers("api-version", ApiEndpoints.quickBreastDoctorDeptList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DeptListConverter(this))
                .adapt(new ObservableBody<BaseModel<List<InitialDoctorDeptInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to the order-relation endpoint with signed params. ConsultPresenter.createGroup
     * subscribes to it with CreateGroupObserver, which checks for errCode "0".
     */
    public Observable<BaseModel<InitialConsultInfo>> fetchConsultInfo(HashMap<String,Object> params){
        return OkGo.<BaseModel<InitialConsultInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastUpdateOrderRelation[0]))
                .headers("api-version", ApiEndpoints.quickBreastUpdateOrderRelation[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new ConsultInfoSubscriber(this))
                .adapt(new ObservableBody<BaseModel<InitialConsultInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }


    /**
     * Calls the first-visit list endpoint and sends encrypted params (buildEncryptedParams).
     * ConsultPresenter.loadConsultInfo uses this method.
     */
    public Observable<BaseModel<InitialConsultInfo>> createConsult(HashMap<String,Object> params){
        // Unlike the other two requests, this body comes from buildEncryptedParams rather than
        // buildSignedParams.
        return OkGo.<BaseModel<InitialConsultInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.quickFirstVisitList[0]))
                .headers("api-version", ApiEndpoints.quickFirstVisitList[1])
                .upJson(RequestParams.buildEncryptedParams(params))
                .converter(new ConsultListSubscriber(this))
                .adapt(new ObservableBody<BaseModel<InitialConsultInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }


}
