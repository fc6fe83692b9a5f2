package com.landatro.doctormrb.chat.activity.consultation;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import d.a.i;

import java.util.HashMap;
import java.util.List;

/**
 * Builds the consultation network requests. In each, index 0 of the endpoint array is the URL path
 * and index 1 is sent as the api-version header.
 */
public class ConsultModel extends BaseModel2 {

    public ConsultModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Posts params as a JSON body built by RequestParams.toJson. Both department list loads in
     * ConsultPresenter use this request.
     */
    public i<BaseModel<List<InitialDoctorDeptInfo>>> fetchDeptList(HashMap<String,Object> params){
        return c.p.a.b_2
                .<BaseModel<List<InitialDoctorDeptInfo>>>b(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastDoctorDeptList[0]))
                .headers("api-version", ApiEndpoints.quickBreastDoctorDeptList[1])
                .upJson(RequestParams.toJson(params))
                .converter(new DeptListConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<List<InitialDoctorDeptInfo>>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }

    /**
     * Calls the order-relation endpoint. ConsultPresenter.createGroup uses this method, not
     * loadConsultInfo.
     */
    public i<BaseModel<InitialConsultInfo>> fetchConsultInfo(HashMap<String,Object> params){
        return c.p.a.b_2
                .<BaseModel<InitialConsultInfo>>b(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastUpdateOrderRelation[0]))
                .headers("api-version", ApiEndpoints.quickBreastUpdateOrderRelation[1])
                .upJson(RequestParams.toJson(params))
                .converter(new ConsultInfoSubscriber(this))
                .adapt(new c.p.b.a.b_2<BaseModel<InitialConsultInfo>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }


    /**
     * Calls the first-visit list endpoint and serializes with toJsonBody rather than toJson.
     * ConsultPresenter.loadConsultInfo uses this method.
     */
    public i<BaseModel<InitialConsultInfo>> createConsult(HashMap<String,Object> params){
        return c.p.a.b_2
                .<BaseModel<InitialConsultInfo>>b(ApiEndpoints.buildUrl(ApiEndpoints.quickFirstVisitList[0]))
                .headers("api-version", ApiEndpoints.quickFirstVisitList[1])
                .upJson(RequestParams.toJsonBody(params))
                .converter(new ConsultListSubscriber(this))
                .adapt(new c.p.b.a.b_2<BaseModel<InitialConsultInfo>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }


}
