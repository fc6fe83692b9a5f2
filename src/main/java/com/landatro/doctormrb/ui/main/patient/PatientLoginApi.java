package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import java.util.Map;

//登录的api
public class PatientLoginApi extends BaseModel2 {

    /**
     * Bound to an activity, unlike PatientApi, which takes its lifecycle argument from the
     * fragment side.
     */
    public PatientLoginApi(BaseMvpActivity activity) {
        super(activity);
    }


    /**
     * Posts params as JSON to ticketLogin, with ticketLogin[1] as the api-version header. The
     * response is converted through LoginConverter.
     */
    public d.a.i<BaseModel<LoginDto>> postLogin(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<LoginDto>>b(ApiEndpoints.getUrl(ApiEndpoints.ticketLogin[0]))
                .headers("api-version", ApiEndpoints.ticketLogin[1])
                .upJson(RequestParams.toJson(params))
                .converter(new LoginConverter(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }
}
