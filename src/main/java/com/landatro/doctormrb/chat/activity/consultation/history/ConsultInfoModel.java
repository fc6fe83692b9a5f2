package com.landatro.doctormrb.chat.activity.consultation.history;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import d.a.i;

import java.util.HashMap;

public class ConsultInfoModel extends BaseModel2 {

    public ConsultInfoModel(BaseMvpActivity activity) {
        super(activity);
    }


    /**
     * Posts to the patient order list endpoint, with params serialized by toJsonString. Index 0 of
     * the endpoint array is the path and index 1 is the api-version header.
     */
    public i<BaseModel<InitialConsultInfo>> fetchConsultInfo(HashMap<String,Object> params){
        return c.p.a.b_2
                .<BaseModel<InitialConsultInfo>>b(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastPatientOrderList[0]))
                .headers("api-version", ApiEndpoints.quickBreastPatientOrderList[1])
                .upJson(RequestParams.toJsonString(params))
                .converter(new ConsultInfoConverter(this))
                .adapt(new c.p.b.a.b_2<BaseModel<InitialConsultInfo>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }

}
