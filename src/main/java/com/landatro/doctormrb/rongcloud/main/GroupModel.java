/*
 * Builds the two discussion-group requests as Observables. Each posts signed JSON params to a URL
 * built from element 0 of an ApiEndpoints array and sends element 1 as the api-version header.
 * Each converts the body with a converter typed to its result, runs on the IO scheduler and
 * delivers on the main thread. The model's bindUntilDestroy transformer is applied last.
 */
package com.landatro.doctormrb.rongcloud.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GroupModel extends BaseMvpModel {
  public GroupModel(BaseMvpActivity activity) {
    super(activity);
  }
  
  public Observable<BaseModel<GroupInfo>> requestGroupInfo(Map<String, Object> params) {
    // Params pass through buildSignedParams before upload, so callers supply only the raw map.
    return OkGo.<BaseModel<GroupInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupById[0])).headers("api-version", ApiEndpoints.discussionGroupById[1]).upJson(RequestParams.buildSignedParams(params)).converter(new GroupInfoObserver(this)).adapt(new ObservableBody<BaseModel<GroupInfo>>())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this.<BaseModel<GroupInfo>>bindUntilDestroy());
  }
  
  public Observable<BaseModel<List<GroupInfo>>> requestGroupList(Map<String, Object> params) {
    // Uses the same chain as requestGroupInfo and differs only in endpoint, converter and result
    // type.
    return OkGo.<BaseModel<List<GroupInfo>>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupList[0])).headers("api-version", ApiEndpoints.discussionGroupList[1]).upJson(RequestParams.buildSignedParams(params)).converter(new GroupListObserver(this)).adapt(new ObservableBody<BaseModel<List<GroupInfo>>>())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .compose(this.<BaseModel<List<GroupInfo>>>bindUntilDestroy());
  }
}
