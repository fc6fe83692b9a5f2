package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

/**
 * Builds the two discussion-group POST requests used by GroupPresenter.
 */
public class GroupModel extends BaseMvpModel {
  public GroupModel(BaseMvpActivity activity) {
    super(activity);
  }
  
  /**
   * Index 0 of each endpoint array builds the URL and index 1 is sent as the api-version header.
   * Parameters are signed before upload, and the chain is bound to the activity until destroy.
   */
  public d.a.i<BaseModel<GroupInfo>> requestGroupInfo(Map<String, Object> params) {
    return ((d.a.i)((PostRequest)((PostRequest)((PostRequest)c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupById[0])).headers("api-version", ApiEndpoints.discussionGroupById[1])).upJson(RequestParams.buildSignedParams(params))).converter(new GroupInfoObserver(this))).adapt(new c.p.b.a.b_2()))
      .b(d.a.f.b_2.b())
      .a(d.a.a.b.b_2.a())
      .a(bindUntilDestroy());
  }
  
  /**
   * Same pipeline as requestGroupInfo, with the list endpoint and converter.
   */
  public d.a.i<BaseModel<List<GroupInfo>>> requestGroupList(Map<String, Object> params) {
    return ((d.a.i)((PostRequest)((PostRequest)((PostRequest)c.p.a.b_2.b(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupList[0])).headers("api-version", ApiEndpoints.discussionGroupList[1])).upJson(RequestParams.buildSignedParams(params))).converter(new GroupListObserver(this))).adapt(new c.p.b.a.b_2()))
      .b(d.a.f.b_2.b())
      .a(d.a.a.b.b_2.a())
      .a(bindUntilDestroy());
  }
}
