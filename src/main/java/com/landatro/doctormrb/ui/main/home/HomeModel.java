/*
 * Builds each network request the home page needs as an RxJava Observable, with result types
 * matching the observers in this package. Every method follows one chain. An ApiEndpoints pair
 * gives the path for buildUrl (index 0) and the api-version header value (index 1). RequestParams
 * turns the caller's map into the body or query. A response-specific converter builds the
 * BaseModel, and ObservableBody emits that body. Subscription work runs on the io scheduler,
 * results are observed on the Android main thread, and each stream is composed with
 * bindUntilDestroy().
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rn.bean.DoctorDept;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;
import com.landatro.doctormrb.ui.main.home.bean.FaceDoctorDto;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;
import com.landatro.doctormrb.ui.main.home.bean.Token;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;
import com.landatro.doctormrb.untils.ServiceModuleHelper;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.landatro.mvplib.base.BaseMvpModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class HomeModel extends BaseMvpModel {

    /**
     * The fragment is handed to BaseMvpModel, from which this class inherits the
     * bindUntilDestroy() transformer used by every request below.
     */
    public HomeModel(RxFragment activity) {
        super(activity);
    }

    /**
     * 查询首页应用配置列表
     */
    public Observable<BaseModel<List<HomeConfig>>> postHomeConfig(HashMap<String, Object> params) {
        // POSTs the map as a JSON body built by buildSignedParams. HomeConfigListCallback converts
        // the response, and its List<HomeConfig> result type matches HomeConfigObserver.
        return OkGo
                .<BaseModel<List<HomeConfig>>>post(ApiEndpoints.buildUrl(ApiEndpoints.checkAppService[0]))
                .headers("api-version", ApiEndpoints.checkAppService[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new HomeConfigListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<HomeConfig>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 获取 token
     */
    public Observable<BaseModel<Token>> getToken() {
        // Local copy of the endpoint pair: index 0 is the path and index 1 is the api-version
        // value.
        String[] params = ApiEndpoints.token;
        // Unlike the POST methods, this is a GET that takes no caller input, with its query built
        // by buildStringParams(null). The Token result type is the one TokenObserver consumes.
        return OkGo
                .<BaseModel<Token>>get(ApiEndpoints.buildUrl(params[0]))
                .headers("api-version", params[1])
                .params(RequestParams.buildStringParams(null), true)
                .converter(new TokenCallback(this))
                .adapt(new ObservableBody<BaseModel<Token>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询面诊配置
     */
    public Observable<BaseModel<FaceDoctorDto>> postFaceDoctor(HashMap<String, Object> params) {
        // One of two requests here whose body goes through buildEncryptedParams instead of
        // buildSignedParams. The FaceDoctorDto result drives FaceDoctorObserver's choice between
        // the notice view and the detail view.
        return OkGo
                .<BaseModel<FaceDoctorDto>>post(ApiEndpoints.buildUrl(ApiEndpoints.systemConfInfo[0]))
                .headers("api-version", ApiEndpoints.systemConfInfo[1])
                .upJson(RequestParams.buildEncryptedParams(params))
                .converter(new FaceDoctorCallback(this))
                .adapt(new ObservableBody<BaseModel<FaceDoctorDto>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 账号开通状态
     */
    public Observable<BaseModel<String>> postServiceStatus(HashMap<String, Object> params) {
        // The status comes back as a String converted by PlainStringCallback.
        // ServiceStatusObserver compares it with the literal strings true and false.
        return OkGo
                .<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.quickBreastCheckAccount[0]))
                .headers("api-version", ApiEndpoints.quickBreastCheckAccount[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new PlainStringCallback(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 获取广告列表
     */
    public Observable<BaseModel<List<AppAdDto>>> postAppAds(HashMap<String, Object> params) {
        // Returns the advert list that AppAdObserver caches and shows. When this request errors,
        // that observer shows the cached adverts instead.
        return OkGo
                .<BaseModel<List<AppAdDto>>>post(ApiEndpoints.buildUrl(ApiEndpoints.ads[0]))
                .headers("api-version", ApiEndpoints.ads[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AppAdListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<AppAdDto>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询app最新版本信息
     */
    public Observable<BaseModel<AppVersion>> postAppVersion(HashMap<String, Object> params) {
        // Signed JSON POST returning the latest AppVersion, converted by AppVersionCallback.
        return OkGo
                .<BaseModel<AppVersion>>post(ApiEndpoints.buildUrl(ApiEndpoints.currVersion[0]))
                .headers("api-version", ApiEndpoints.currVersion[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AppVersionCallback(this))
                .adapt(new ObservableBody<BaseModel<AppVersion>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询医院服务列表
     */
    public Observable<BaseModel<List<AppPubDto>>> postAppPublish(HashMap<String, Object> params) {
        // Hospital service list from the indexPubServiceList pair; its result type matches
        // AppPubObserver.
        return OkGo
                .<BaseModel<List<AppPubDto>>>post(ApiEndpoints.buildUrl(ApiEndpoints.indexPubServiceList[0]))
                .headers("api-version", ApiEndpoints.indexPubServiceList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AppPubListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<AppPubDto>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询公告列表
     */
    public Observable<BaseModel<List<AppNotesDto>>> postAppNotes(HashMap<String, Object> params) {
        // Notice list from the notes pair; its result type matches AppNotesObserver.
        return OkGo
                .<BaseModel<List<AppNotesDto>>>post(ApiEndpoints.buildUrl(ApiEndpoints.notes[0]))
                .headers("api-version", ApiEndpoints.notes[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AppNotesListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<AppNotesDto>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 获取医生信息
     */
    public Observable<BaseModel<DoctorPer>> postDoctorPer(HashMap<String, Object> params) {
        // Uses the furthCheckAccount pair directly, unlike getDoctorPer below, which picks its
        // pair at runtime.
        String[] urlParams = ApiEndpoints.furthCheckAccount;
        // POST with a signed JSON body converted by DoctorPerSecondCallback. getDoctorPer returns
        // the same DoctorPer type by GET through a different converter.
        return OkGo
                .<BaseModel<DoctorPer>>post(ApiEndpoints.buildUrl(urlParams[0]))
                .headers("api-version", urlParams[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DoctorPerSecondCallback(this))
                .adapt(new ObservableBody<BaseModel<DoctorPer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to the discussionRongCloudToken pair and converts with StringResponseCallback, while
     * postServiceStatus uses PlainStringCallback for the same BaseModel<String> type.
     */
    public Observable<BaseModel<String>> postHomeFlag(HashMap<String, Object> params) {
        return OkGo
                .<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionRongCloudToken[0]))
                .headers("api-version", ApiEndpoints.discussionRongCloudToken[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResponseCallback(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询CA SdkInfo
     */
    public Observable<BaseModel<DoctorCaSdk>> postDoctorCaSdk(HashMap<String, Object> params) {
        // Doctor CA SDK information, sent with a signed JSON body and converted by
        // DoctorCaSdkCallback.
        return OkGo
                .<BaseModel<DoctorCaSdk>>post(ApiEndpoints.buildUrl(ApiEndpoints.caManageSdkInfo[0]))
                .headers("api-version", ApiEndpoints.caManageSdkInfo[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DoctorCaSdkCallback(this))
                .adapt(new ObservableBody<BaseModel<DoctorCaSdk>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询医生科室列表
     */
    public Observable<BaseModel<List<DoctorDept>>> postDoctorDepts(HashMap<String, Object> params) {
        // The second request that uses buildEncryptedParams. Its department list result type
        // matches DoctorDeptObserver.
        return OkGo
                .<BaseModel<List<DoctorDept>>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthOpenDeptList[0]))
                .headers("api-version", ApiEndpoints.furthOpenDeptList[1])
                .upJson(RequestParams.buildEncryptedParams(params))
                .converter(new DoctorDeptListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<DoctorDept>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 查询待处理危急列表
     */
    public Observable<BaseModel<List<WaitCritical>>> postWaitCritical(HashMap<String, Object> params) {
        // Pending critical items come from the noticeAnnounce pair. The list type matches
        // WaitCriticalObserver.
        return OkGo
                .<BaseModel<List<WaitCritical>>>post(ApiEndpoints.buildUrl(ApiEndpoints.noticeAnnounce[0]))
                .headers("api-version", ApiEndpoints.noticeAnnounce[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new WaitCriticalListCallback(this))
                .adapt(new ObservableBody<BaseModel<List<WaitCritical>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * 获取医生信息
     */
    public Observable<BaseModel<DoctorPer>> getDoctorPer(HashMap<String, String> params) {
        // ServiceModuleHelper returns either consultCheckAccount or pharCheckAccount. Both arrays
        // must keep the path-then-version layout, because indexes 0 and 1 are read below.
        String[] urlParams = ServiceModuleHelper.getInstance().selectModuleParams(
                ApiEndpoints.consultCheckAccount, ApiEndpoints.pharCheckAccount);
        // Unlike postDoctorPer, the caller's String map goes into query parameters through
        // buildStringParams, not into a JSON body.
        return OkGo
                .<BaseModel<DoctorPer>>get(ApiEndpoints.buildUrl(urlParams[0]))
                .headers("api-version", urlParams[1])
                .params(RequestParams.buildStringParams(params), true)
                .converter(new DoctorPerCallback(this))
                .adapt(new ObservableBody<BaseModel<DoctorPer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

}
