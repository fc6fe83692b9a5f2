package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.mvplib.base.BaseModel2;
import com.landatro.mvplib.base.BaseMvpActivity;

import java.util.List;
import java.util.Map;

/**
 * Each request reads its token array as path at index 0 and api-version header value at index 1.
 */
public class DoctorRoundModel extends BaseModel2 {

    public DoctorRoundModel(BaseMvpActivity activity) {
        super(activity);
    }

    public DoctorRoundModel(com.trello.rxlifecycle2.components.support.a_2 fragment) {
        super(fragment);
    }

    /**
     * Params are signed by buildSignedParams before being sent as JSON. The stream is bound with
     * bindUntilDestroy to the owner passed to the constructor.
     */
    public d.a.i<BaseModel<JhMessage>> fetchPatientList(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<JhMessage>>b(ApiEndpoints.buildUrl(ApiEndpoints.patientCardListToken[0]))
                .headers("api-version", ApiEndpoints.patientCardListToken[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JhMessageConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<JhMessage>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(this.bindUntilDestroy());
    }
    /**
     * Same chain as fetchPatientList against userDeptsMd5Token; only the endpoint and result type
     * differ.
     */
    public d.a.i<BaseModel<List<DeptCode>>> fetchDeptCodes(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<DeptCode>>>b(ApiEndpoints.buildUrl(ApiEndpoints.userDeptsMd5Token[0]))
                .headers("api-version", ApiEndpoints.userDeptsMd5Token[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DeptCodeConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<List<DeptCode>>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(this.bindUntilDestroy());
    }
    /**
     * Same chain as fetchPatientList against wardRangeList; only the endpoint and result type
     * differ.
     */
    public d.a.i<BaseModel<List<WardCode>>> fetchWardCodes(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<WardCode>>>b(ApiEndpoints.buildUrl(ApiEndpoints.wardRangeList[0]))
                .headers("api-version", ApiEndpoints.wardRangeList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new WardCodeConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<List<WardCode>>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(this.bindUntilDestroy());
    }
}
