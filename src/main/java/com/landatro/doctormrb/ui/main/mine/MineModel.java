package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mvplib.base.BaseModel2;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.components.support.a_2;

import java.util.HashMap;

public class MineModel extends BaseModel2 {
    public MineModel(a_2 activity) {
        super(activity);
    }

    /**
     * Element 0 of currVersion builds the URL and element 1 becomes the api-version header value.
     */
    public d.a.i<BaseModel<AppVersion>> requestAppVersion(HashMap<String, Object> params) {
        // Params are signed before upload, and the request is built new on each call.
        return ((d.a.i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.currVersion[0]))
                .headers("api-version", ApiEndpoints.currVersion[1]))
                .upJson(RequestParams.buildSignedParams(params))).converter(new AppVersionConverter(this)))
                .adapt(new c.p.b.a.b_2())).b(d.a.f.b_2.b()).a(d.a.a.b.b_2.a()).a(bindLifecycle());
    }

    /**
     * Same chain as requestAppVersion, but it posts to the logout endpoint with a String payload.
     */
    public d.a.i<BaseModel<String>> requestStringResult(HashMap<String, Object> params) {
        return ((d.a.i) ((PostRequest) ((PostRequest) ((PostRequest) c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.logout[0]))
                .headers("api-version", ApiEndpoints.logout[1]))
                .upJson(RequestParams.buildSignedParams(params))).converter(new StringResponseConverter(this)))
                .adapt(new c.p.b.a.b_2())).b(d.a.f.b_2.b()).a(d.a.a.b.b_2.a()).a(bindLifecycle());
    }
}
