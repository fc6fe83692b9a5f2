package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;
import com.landatro.doctormrb.untils.ServiceModuleHelper;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;
import com.lzy.okgo.request.PostRequest;

import d.a.a.b.b_2;
import d.a.i;

import java.util.HashMap;

/**
 * Builds the open-service, doctor-arrange and check-open requests. Each one signs its params,
 * sends its api-version header and binds to the activity through bindUntilDestroy.
 */
public class RevisitPresenter extends BaseModel2 {

  public RevisitPresenter(BaseMvpActivity activity) {
    super(activity);

  }

  /**
   * Each endpoint array holds the path at index 0 and the api-version at index 1.
   */
  public i<BaseModel<Boolean>> requestOpenService(HashMap<String, Object> params) {
    return ((i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.openService[0]))
        .headers("api-version", ApiEndpoints.openService[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new OpenCheckSubscriber(this)))
        .adapt(new c.p.b.a.b_2()))
        .b(d.a.f.b_2.b())
        .a(b_2.a())
        .a(bindUntilDestroy());
  }

  public i<BaseModel<DoctorArrange>> requestDoctorArrange(HashMap<String, Object> params) {
    // The arrange endpoint depends on the service module. Both path and version come from the
    // selected pair, so they always match.
    String[] url = ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.doctorArrange,
        ApiEndpoints.moduleDoctorArrange);

    return ((i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiEndpoints.buildUrl(url[0]))
        .headers("api-version", url[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new ArrangeSubscriber(this)))
        .adapt(new c.p.b.a.b_2()))
        .b(d.a.f.b_2.b())
        .a(b_2.a())
        .a(bindUntilDestroy());
  }

  /**
   * Same request shape as requestOpenService, but it uses the checkOpen endpoint and
   * OpenApplySubscriber.
   */
  public i<BaseModel<Boolean>> requestCheckOpen(HashMap<String, Object> params) {
    return ((i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.checkOpen[0]))
        .headers("api-version", ApiEndpoints.checkOpen[1]))
        .upJson(RequestParams.buildSignedParams(params)))
        .converter(new OpenApplySubscriber(this)))
        .adapt(new c.p.b.a.b_2()))
        .b(d.a.f.b_2.b())
        .a(b_2.a())
        .a(bindUntilDestroy());
  }
}
