package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import d.a.i;

import java.util.HashMap;
import java.util.List;

public class HistoryModel extends BaseModel2 {

  public HistoryModel(BaseMvpActivity context) {
    super(context);
  }

  /**
   * The map is signed and posted as JSON to the first furthHistoryConsult entry, with the second
   * entry sent as the api-version header. The stream ends when the activity is destroyed.
   */
  public i<BaseModel<List<ListFurthConsult>>> loadConsults(HashMap<String, Object> request) {
    return c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.furthHistoryConsult[0]))
        .headers("api-version", ApiEndpoints.furthHistoryConsult[1])
        .upJson(RequestParams.buildSignedParams(request))
            .converter(new HistoryConverter(this))
        .adapt(new c.p.b.a.b_2<BaseModel<List<ListFurthConsult>>>())
        .b(d.a.f.b_2.b())
        .a(d.a.a.b.b_2.a())
        .a(bindUntilDestroy());
  }
}
