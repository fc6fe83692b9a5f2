package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 省市选择 model类
 */
public class SelectPrivenceModel  extends BaseMvpModel {

    /**
     * The activity goes to the base model, and bindUntilDestroy below ties each request to that
     * activity's lifecycle.
     */
    public SelectPrivenceModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * 获取 省市列表 请求
     */
    public d.a.i<BaseModel<List<AreaOpenVo>>> fetchAreas(HashMap<String, Object> paramsMap){
        // openAreas holds the path at index 0 and the api-version header value at index 1. The
        // parameters are signed before being sent as the JSON body.
        return c.p.a.b_2.<BaseModel<List<AreaOpenVo>>>b(ApiEndpoints.buildUrl(ApiEndpoints.openAreas[0]))
                .headers("api-version", ApiEndpoints.openAreas[1])
                .upJson(RequestParams.buildSignedParams(paramsMap))
                .converter(new AreaResponseConverter(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b()).a(d.a.a.b.b_2.a()).a(bindUntilDestroy());
    }

}
