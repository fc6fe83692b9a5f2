package com.landatro.doctormrb.rongcloud.updategroup;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseModel2;

import d.a.i;

import java.util.Map;

public class UpdateGroupModel extends BaseModel2 {

	public UpdateGroupModel(BaseMvpActivity baseActivity) {
		super(baseActivity);
	}

	/**
	 * Entry 0 of discussionUpdateGroup builds the URL and entry 1 is sent as the api-version
	 * header. The chain is bound to the activity's destroy.
	 */
	public i<BaseModel<String>> postUpdateGroup(Map<String, Object> params) {
		return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.buildUrl(ApiEndpoints.discussionUpdateGroup[0]))
			.headers("api-version", ApiEndpoints.discussionUpdateGroup[1])
			.upJson(RequestParams.buildSignedParams(params)).converter(new PostResponseConverter(this))
			.adapt(new c.p.b.a.b_2<BaseModel<String>>()).b(d.a.f.b_2.b()).a(d.a.a.b.b_2.a()).a(this.bindUntilDestroy());
	}
}
