package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;
import com.landatro.mvplib.base.BaseModel2;
import com.lzy.okgo.request.PostRequest;

import d.a.i;

import java.util.HashMap;

/**
 * Fetches pages of finished orders for FinishFragment.
 */
public class FinishModel extends BaseModel2 {

    public FinishModel(com.trello.rxlifecycle2.components.support.a_2 context) {
        super(context);
    }

    public i<BaseModel<ConsultOrderList>> requestOrders(HashMap<String, Object> dataMap) {
        // URL and api-version header both come from fragmentOngoingOrder, at index 0 and 1. The
        // body is built from dataMap by RequestParams.buildEncryptedParams.
        PostRequest<BaseModel<ConsultOrderList>> request = c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.fragmentOngoingOrder[0]))
                .headers("api-version", ApiEndpoints.fragmentOngoingOrder[1])
                .upJson_3(RequestParams.buildEncryptedParams( dataMap))
                .converter(new FinishJsonConverter(this));
        return request.adapt(new c.p.b.a.b_2<BaseModel<ConsultOrderList>>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindUntilDestroy());
    }
}
