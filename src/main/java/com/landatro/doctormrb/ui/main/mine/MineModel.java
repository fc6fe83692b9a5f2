/*
 * Builds the two network calls behind the mine screen. Each is an OkGo POST whose signed
 * parameters go as the JSON body, and each comes back as an RxJava Observable that runs the
 * request on the IO scheduler and delivers on the Android main thread. Both are composed with
 * bindUntilDestroy, which ties them to the fragment's lifecycle. Nothing is sent until a presenter
 * subscribes.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineModel extends BaseMvpModel {
    public MineModel(RxFragment activity) {
        super(activity);
    }

    /**
     * Index 0 of currVersion gives the path passed to buildUrl and index 1 gives the api-version
     * header value; the params map is signed before upload, and the converter fixes the emitted
     * type.
     */
    public Observable<BaseModel<AppVersion>> requestAppVersion(HashMap<String, Object> params) {
        return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.currVersion[0]))
                .headers("api-version", ApiEndpoints.currVersion[1]))
                .upJson(RequestParams.buildSignedParams(params))).converter(new AppVersionConverter(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroy());
    }

    /**
     * Uses the same pipeline as requestAppVersion but targets the logout entry and converts to
     * BaseModel of String.
     */
    public Observable<BaseModel<String>> requestStringResult(HashMap<String, Object> params) {
        return ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.logout[0]))
                .headers("api-version", ApiEndpoints.logout[1]))
                .upJson(RequestParams.buildSignedParams(params))).converter(new StringResponseConverter(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroy());
    }
}
