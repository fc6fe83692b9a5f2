/*
 * Network model that posts a group update: the endpoint path and api-version header come from the
 * two-element discussionUpdateGroup entry, and the params are signed and sent as a JSON body.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UpdateGroupModel extends BaseMvpModel {

	public UpdateGroupModel(BaseMvpActivity baseActivity) {
		super(baseActivity);
	}

	public Observable<BaseModel<String>> postUpdateGroup(Map<String, Object> params) {
		// The request runs on the IO scheduler and delivers results on the main thread, and
		// bindUntilDestroy ties the stream to the owning activity's lifecycle.
		return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionUpdateGroup[0]))
			.headers("api-version", ApiEndpoints.discussionUpdateGroup[1])
			.upJson(RequestParams.buildSignedParams(params)).converter(new PostResponseConverter(this))
			.adapt(new ObservableBody<BaseModel<String>>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseModel<String>>bindUntilDestroy());
	}
}
