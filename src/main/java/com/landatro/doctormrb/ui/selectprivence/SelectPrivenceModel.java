/*
 * Builds the area-list request: a POST to the URL built from ApiEndpoints.openAreas[0], with an
 * api-version header from openAreas[1] and a JSON body made by RequestParams.buildSignedParams.
 * AreaResponseConverter parses the reply. The returned Observable runs the call on the io
 * scheduler, delivers on the Android main thread and is tied to the activity's destroy event
 * through bindUntilDestroy.
 */
package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import java.util.HashMap;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 省市选择 model类
 */
public class SelectPrivenceModel  extends BaseMvpModel {

    public SelectPrivenceModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * 获取 省市列表 请求
     */
    public Observable<BaseModel<List<AreaOpenVo>>> fetchAreas(HashMap<String, Object> paramsMap){
        // subscribeOn keeps the network call off the main thread, and observeOn lets
        // AreaListObserver update views directly.
        return OkGo.<BaseModel<List<AreaOpenVo>>>post(ApiEndpoints.buildUrl(ApiEndpoints.openAreas[0]))
                .headers("api-version", ApiEndpoints.openAreas[1])
                .upJson(RequestParams.buildSignedParams(paramsMap))
                .converter(new AreaResponseConverter(this))
                .adapt(new ObservableBody<BaseModel<List<AreaOpenVo>>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroy());
    }

}
