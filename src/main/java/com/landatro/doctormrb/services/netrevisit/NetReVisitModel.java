/*
 * Builds the requests behind the net-revisit screen. Each public method picks one endpoint array
 * and a typed JsonResponseConverter and passes them to post. post sends the params with the
 * api-version header, runs the call on the io thread, delivers the result on the main thread and
 * stops when the activity is destroyed. The methods return Observables for the presenter to
 * subscribe to.
 */
package com.landatro.doctormrb.services.netrevisit;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultVot;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Requests of the net-revisit list. Each endpoint array holds the path at index 0 and the
 * api-version at index 1; the body is signed, or encrypted for a 4.x version.
 */
public class NetReVisitModel extends BaseMvpModel {

    /**
     * List tabs, passed as the "method" of requestFurthConsult: waiting, finished, in progress.
     */
    public static final int TAB_WAIT = 1;
    /**
     * NetReVisitActivity colours tabTexts[tab - 1], so these must stay 1, 2 and 3, in the order
     * waiting, finished, in progress.
     */
    public static final int TAB_FINISH = 2;
    public static final int TAB_ONGOING = 3;

    public NetReVisitModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * The consult list of one tab, grouped by reservation period.
     */
    public Observable<BaseModel<FurthConsultVot>> requestFurthConsult(int method, HashMap<String, Object> params) {
        String[] endpoint;
        // Example: TAB_ONGOING uses furthCurWaitConsult203, while TAB_WAIT and any unknown value,
        // 0 included, use furthCurWaitConsult.
        switch (method) {
            case TAB_FINISH:
                endpoint = ApiEndpoints.furthCurFinishConsult;
                break;
            case TAB_ONGOING:
                endpoint = ApiEndpoints.furthCurWaitConsult203;
                break;
            default:
                endpoint = ApiEndpoints.furthCurWaitConsult;
                break;
        }
        // The trailing {} makes an anonymous subclass, which records the full generic type in its
        // superclass signature so it survives erasure.
        return post(endpoint, params, new JsonResponseConverter<BaseModel<FurthConsultVot>>() {
        });
    }

    /**
     * First reply of the doctor in a consult's chat.
     */
    public Observable<BaseModel<Object>> requestObject(HashMap<String, Object> params) {
        return post(ApiEndpoints.furthFirstReply, params, new JsonResponseConverter<BaseModel<Object>>() {
        });
    }

    /**
     * Accepts an arrival visit.
     */
    public Observable<BaseModel<Boolean>> requestBoolean(HashMap<String, Object> params) {
        return post(ApiEndpoints.furthAcceptEasyOpd, params, new JsonResponseConverter<BaseModel<Boolean>>() {
        });
    }

    /**
     * Sends an arrival visit back.
     */
    public Observable<BaseModel<String>> requestString(HashMap<String, Object> params) {
        return post(ApiEndpoints.furthCancelEasyOpd, params, new JsonResponseConverter<BaseModel<String>>() {
        });
    }

    /**
     * Reminds the patient to come to the visit.
     */
    public Observable<BaseModel<Boolean>> requestBooleanByVersion(HashMap<String, Object> params) {
        return post(ApiEndpoints.furthRemindPatient, params, new JsonResponseConverter<BaseModel<Boolean>>() {
        });
    }

    /**
     * T ties the converter's output to the Observable's item type; endpoint needs at least two
     * elements, the path and then the api-version.
     */
    private <T> Observable<T> post(String[] endpoint, HashMap<String, Object> params, Converter<T> converter) {
        // The same endpoint[1] feeds both the header and buildParamsForVersion, so the body format
        // and the header version always agree.
        return OkGo.<T>post(ApiEndpoints.buildUrl(endpoint[0]))
                .headers("api-version", endpoint[1])
                .upJson(RequestParams.buildParamsForVersion(endpoint[1], params))
                .converter(converter)
                .adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilDestroy());
    }
}
