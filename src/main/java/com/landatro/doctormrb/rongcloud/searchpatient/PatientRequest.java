package com.landatro.doctormrb.rongcloud.searchpatient;

import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PageInfoOfHospitalInfoVo;
import com.landatro.mvplib.base.BaseModel2;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class PatientRequest  extends BaseModel2 {

    public PatientRequest(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Posts the signed parameters as JSON to the URL from searchPatientsToken[0]. The api-version
     * header is taken from searchPatientsToken[1].
     */
    public d.a.i<BaseModel<PageInfoOfHospitalInfoVo>> fetchPatients(HashMap<String, Object> param) {
        String url = ApiEndpoints.buildUrl(ApiEndpoints.searchPatientsToken[0]);
        PostRequest postRequest = (PostRequest) ((PostRequest) c.p.a.b_2.b(url)
                .headers("api-version", ApiEndpoints.searchPatientsToken[1]))
                .upJson(RequestParams.buildSignedParams(param));
        // The chain ends with bindUntilDestroy(), which ties the request to the activity's
        // lifecycle.
        d.a.i<BaseModel<PageInfoOfHospitalInfoVo>> observable = ((d.a.i) ((PostRequest) postRequest.converter(new PatientResponseConverter(this)))
                .adapt(new c.p.b.a.b_2()))
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
        return observable;
    }
}
