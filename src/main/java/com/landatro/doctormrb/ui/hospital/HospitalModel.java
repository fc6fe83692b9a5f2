package com.landatro.doctormrb.ui.hospital;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import java.util.Map;

public class HospitalModel extends BaseModel2 {
    public HospitalModel(BaseMvpActivity activity) {
        super(activity);
    }


    public d.a.i<BaseModel<LoginDto>> login(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<LoginDto>>b(ApiEndpoints.buildUrl(ApiEndpoints.hospitalLogin[0]))
                .headers("api-version", ApiEndpoints.hospitalLogin[1])

                .upJson_3(RequestParams.buildSignedParams(params))
                .converter(new LoginObserver(this))
                .adapt(new c.p.b.a.b_2<BaseModel<LoginDto>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }
    /**
     * 验证码发送
     */
    public d.a.i<BaseModel<SendReMsg>> sendCode(Map<String, Object> reqMap) {
        return c.p.a.b_2.<BaseModel<SendReMsg>>b(ApiEndpoints.buildUrl(ApiEndpoints.validCode[0]))
                .headers("api-version", ApiEndpoints.validCode[1])
                .upJson_3(RequestParams.buildSignedParams(reqMap))
                .converter(new SendCodeConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<SendReMsg>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }


}
