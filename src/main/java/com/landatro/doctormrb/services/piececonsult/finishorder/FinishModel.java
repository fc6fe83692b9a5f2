/*
 * Sends the order-list request for FinishFragment and returns the response as an RxJava
 * Observable.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import java.util.HashMap;

public class FinishModel extends BaseMvpModel {

    public FinishModel(com.trello.rxlifecycle2.components.support.RxFragment context) {
        super(context);
    }

    public Observable<BaseModel<ConsultOrderList>> requestOrders(HashMap<String, Object> dataMap) {
        // Element 0 of the fragmentOngoingOrder pair goes to buildUrl and element 1 into the
        // api-version header. RequestParams.buildEncryptedParams turns the map into the JSON body,
        // and FinishJsonConverter parses the reply.
        PostRequest<BaseModel<ConsultOrderList>> request = OkGo.<BaseModel<ConsultOrderList>>post(ApiEndpoints.buildUrl(ApiEndpoints.fragmentOngoingOrder[0]))
                .headers("api-version", ApiEndpoints.fragmentOngoingOrder[1])
                .upJson(RequestParams.buildEncryptedParams( dataMap))
                .converter(new FinishJsonConverter(this));
        // No request is sent until FinishPresenter subscribes. The call runs on the io scheduler
        // and delivers its result on the main thread, so the view callbacks can update widgets.
        // compose(bindUntilDestroy()) ties the stream to the base model's lifecycle binding.
        return request.adapt(new ObservableBody<BaseModel<ConsultOrderList>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
}
