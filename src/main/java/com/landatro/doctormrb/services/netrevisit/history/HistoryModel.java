/*
 * Sends the history request as a POST to the furthHistoryConsult endpoint, where entry 0 is the
 * path and entry 1 is the api-version header value. The parameters are signed and sent as JSON,
 * and the response is parsed by HistoryConverter and returned as an Observable of the wrapped
 * list.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import java.util.HashMap;
import java.util.List;

public class HistoryModel extends BaseMvpModel {

  public HistoryModel(BaseMvpActivity context) {
    super(context);
  }

  public Observable<BaseModel<List<ListFurthConsult>>> loadConsults(HashMap<String, Object> request) {
    // Network work runs on the IO scheduler and results arrive on the main thread, so subscribers
    // may touch views; bindUntilDestroy from the base model ties the stream to the owner's
    // lifecycle.
    return OkGo.<BaseModel<List<ListFurthConsult>>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthHistoryConsult[0]))
        .headers("api-version", ApiEndpoints.furthHistoryConsult[1])
        .upJson(RequestParams.buildSignedParams(request))
            .converter(new HistoryConverter(this))
        .adapt(new ObservableBody<BaseModel<List<ListFurthConsult>>>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilDestroy());
  }
}
