/*
 * Builds the three group network calls. Each one posts to the URL built from element 0 of its
 * ApiEndpoints entry and sends element 1 as the api-version header. The body is the signed JSON
 * form of the caller's map. The response is read through a request-specific converter and exposed
 * as an Observable of the body, with the work on the io scheduler and results delivered on the
 * main thread. GroupDetailPresenter subscribes to each Observable.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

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

import java.util.Map;

public class GroupDetailModel extends BaseMvpModel {
    public GroupDetailModel(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * 群主退出群(解散群)
     */
    public Observable<BaseModel<String>> dismissGroup(Map<String, Object> params) {
        // Dismiss uses discussionDismissGroup and DismissGroupConverter. The stream also passes
        // through the base model's bindUntilDestroy transformer, so the presenter's subscriber
        // runs on the main thread.
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionDismissGroup[0]))
                .headers("api-version", ApiEndpoints.discussionDismissGroup[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DismissGroupConverter(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<String>>bindUntilDestroy());
    }

    /**
     * 成员退出群
     */
    public Observable<BaseModel<String>> quitGroup(Map<String, Object> params) {
        // Identical to the dismiss chain except for the discussionQuitGroup endpoint entry and
        // QuitGroupConverter. Both chains therefore yield BaseModel<String>, whose errCode the
        // subscribers check.
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionQuitGroup[0]))
                .headers("api-version", ApiEndpoints.discussionQuitGroup[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new QuitGroupConverter(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<String>>bindUntilDestroy());
    }

    /**
     * 查看群信息
     */
    public Observable<BaseModel<GroupInfo>> queryGroupInfo(Map<String, Object> map) {
        // The map is signed exactly as in the other calls; only the endpoint, the converter and
        // the GroupInfo result type differ.
        return OkGo.<BaseModel<GroupInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupById[0]))
                .headers("api-version", ApiEndpoints.discussionGroupById[1])
                .upJson(RequestParams.buildSignedParams(map))
                .converter(new GroupInfoConverter(this))
                .adapt(new ObservableBody<BaseModel<GroupInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<GroupInfo>>bindUntilDestroy());
    }
}
