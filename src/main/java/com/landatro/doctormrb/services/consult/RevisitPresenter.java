/*
 * Builds the network calls for service opening and doctor schedules, each returned as an
 * Observable. Every method signs the params with RequestParams.buildSignedParams and posts them as
 * JSON. The path is index 0 of an ApiEndpoints pair, with index 1 sent as the api-version header.
 * The body is parsed by a typed converter; the work runs on an IO thread and results arrive on the
 * main thread. Each chain is composed with bindUntilDestroy() from BaseMvpModel.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;
import com.landatro.doctormrb.untils.ServiceModuleHelper;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import java.util.HashMap;

public class RevisitPresenter extends BaseMvpModel {

  public RevisitPresenter(BaseMvpActivity activity) {
    super(activity);

  }

  /**
   * The endpoint pair is ApiEndpoints.consultDelSchedule, and OpenCheckSubscriber converts the
   * body into a Boolean BaseModel.
   */
  public Observable<BaseModel<Boolean>> requestOpenService(HashMap<String, Object> params) {
    return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.consultDelSchedule[0]))
        .headers("api-version", ApiEndpoints.consultDelSchedule[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new OpenCheckSubscriber(this)))
        .adapt(new ObservableBody()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilDestroy());
  }

  public Observable<BaseModel<DoctorArrange>> requestDoctorArrange(HashMap<String, Object> params) {
    // selectModuleParams returns one of the two endpoint pairs, consult or pharmacist schedule.
    // Either way url[0] is the path and url[1] is the api-version value.
    String[] url = ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultGetSchedule,
        ApiEndpoints.pharGetSchedule);

    // ArrangeSubscriber converts the body into the BaseModel<DoctorArrange> that ArrangeObserver
    // or ArrangeNextObserver consume.
    return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(url[0]))
        .headers("api-version", url[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new ArrangeSubscriber(this)))
        .adapt(new ObservableBody()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilDestroy());
  }

  /**
   * Same request shape as requestOpenService, but it uses the consultClosedSchedule endpoint and
   * OpenApplySubscriber.
   */
  public Observable<BaseModel<Boolean>> requestCheckOpen(HashMap<String, Object> params) {
    // Callers get a Boolean BaseModel, and ApiEndpoints.consultClosedSchedule supplies both the
    // path and the header value.
    return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.consultClosedSchedule[0]))
        .headers("api-version", ApiEndpoints.consultClosedSchedule[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new OpenApplySubscriber(this)))
        .adapt(new ObservableBody()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilDestroy());
  }
}
