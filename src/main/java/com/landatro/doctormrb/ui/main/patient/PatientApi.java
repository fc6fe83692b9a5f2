/*
 * Builds the network calls behind the patient tabs, which return department and ward lists,
 * JhMessage, OutPatient and AllGroup data, and String results for group and favorite changes. Each
 * method passes the caller's map through RequestParams.buildSignedParams, posts it as a JSON body,
 * and parses the reply with its own converter class. Each one returns an Observable that
 * subscribes on the io scheduler, observes on the Android main thread, and is composed with
 * bindUntilDestroy() from BaseMvpModel. The methods share no state beyond that base class, so they
 * can be called in any order.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OutPatient;
import com.landatro.mvplib.base.BaseMvpModel;

import java.util.List;
import java.util.Map;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Request wrapper for the patient screens. Every call follows one pattern: the endpoint array's
 * element 0 goes through ApiEndpoints.buildUrl for the URL, and element 1 is sent as the
 * "api-version" header. Keep both indexes in step when adding a call.
 */
public class PatientApi extends BaseMvpModel {

    /**
     * The argument goes straight to BaseMvpModel; bindUntilDestroy() in each call depends on it.
     */
    public PatientApi(RxFragment fragmentEvent) {
        super(fragmentEvent);
    }

    /**
     * Posts to patientCardListToken and parses with JhMessageHolderB; it returns the same
     * BaseModel<JhMessage> shape as fetchJhMessage, which differs only in endpoint and converter.
     */
    public Observable<BaseModel<JhMessage>> fetchJhMessageB(Map<String, Object> params) {
        return OkGo.<BaseModel<JhMessage>>post(ApiEndpoints.buildUrl(ApiEndpoints.patientCardListToken[0]))
                .headers("api-version", ApiEndpoints.patientCardListToken[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JhMessageHolderB(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Same JhMessage result as fetchJhMessageB, but from the favoriteList endpoint and parsed by
     * JhMessageHolderA.
     */
    public Observable<BaseModel<JhMessage>> fetchJhMessage(Map<String, Object> params) {
        return OkGo.<BaseModel<JhMessage>>post(ApiEndpoints.buildUrl(ApiEndpoints.favoriteList[0]))
                .headers("api-version", ApiEndpoints.favoriteList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JhMessageHolderA(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to addGroupPatient; StringResultHolderD reads the data as a plain String, so only the
     * BaseModel wrapper carries structure.
     */
    public Observable<BaseModel<String>> postStringA(Map<String, Object> params) {
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.addGroupPatient[0]))
                .headers("api-version", ApiEndpoints.addGroupPatient[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResultHolderD(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * addFavorite call parsed by StringResultHolderB; postStringC has the same map-in, String-out
     * shape against cancelFavorite.
     */
    public Observable<BaseModel<String>> postStringB(Map<String, Object> params) {
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.addFavorite[0]))
                .headers("api-version", ApiEndpoints.addFavorite[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResultHolderB(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * cancelFavorite counterpart of postStringB, parsed by StringResultHolderC; nothing here
     * checks which keys the map carries.
     */
    public Observable<BaseModel<String>> postStringC(Map<String, Object> params) {
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.cancelFavorite[0]))
                .headers("api-version", ApiEndpoints.cancelFavorite[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResultHolderC(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Converter letters don't follow method letters: postStringF posts to cancelAttentionPatient
     * and parses with StringResultHolderE.
     */
    public Observable<BaseModel<String>> postStringF(Map<String, Object> params) {
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.cancelAttentionPatient[0]))
                .headers("api-version", ApiEndpoints.cancelAttentionPatient[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResultHolderE(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to regroupInfo and parses with StringResultHolderA into another String-valued result.
     */
    public Observable<BaseModel<String>> postStringL(Map<String, Object> params) {
        return OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.regroupInfo[0]))
                .headers("api-version", ApiEndpoints.regroupInfo[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new StringResultHolderA(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to userDeptsMd5Token; DeptCodeListHolder parses the reply into a list of DeptCode.
     */
    public Observable<BaseModel<List<DeptCode>>> fetchDeptCodes(Map<String, Object> params) {
        return OkGo.<BaseModel<List<DeptCode>>>post(ApiEndpoints.buildUrl(ApiEndpoints.userDeptsMd5Token[0]))
                .headers("api-version", ApiEndpoints.userDeptsMd5Token[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new DeptCodeListHolder(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy()); //获取科室代码
    }

    /**
     * Posts to attentionGroups and parses with AllGroupListHolderA; fetchGroupListB returns the
     * same List<AllGroup> shape from another endpoint.
     */
    public Observable<BaseModel<List<AllGroup>>> fetchGroupList(Map<String, Object> params) {
        return OkGo.<BaseModel<List<AllGroup>>>post(ApiEndpoints.buildUrl(ApiEndpoints.attentionGroups[0]))
                .headers("api-version", ApiEndpoints.attentionGroups[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AllGroupListHolderA(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());  //获取全部分组列表
    }


    /**
     * attentionGroupsByPid variant of fetchGroupList, parsed by AllGroupListHolderB; any filtering
     * key must arrive in params, since none is added here.
     */
    public Observable<BaseModel<List<AllGroup>>> fetchGroupListB(Map<String, Object> params) {
        return OkGo.<BaseModel<List<AllGroup>>>post(ApiEndpoints.buildUrl(ApiEndpoints.attentionGroupsByPid[0]))
                .headers("api-version", ApiEndpoints.attentionGroupsByPid[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AllGroupListHolderB(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());  //获取全部分组列表
    }

    /**
     * Returns a single AllGroup, not a list: it posts to addOrEditGroup and parses the reply with
     * AllGroupHolder.
     */
    public Observable<BaseModel<AllGroup>> fetchAllGroup(Map<String, Object> params) {
        return OkGo.<BaseModel<AllGroup>>post(ApiEndpoints.buildUrl(ApiEndpoints.addOrEditGroup[0]))
                .headers("api-version", ApiEndpoints.addOrEditGroup[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new AllGroupHolder(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to wardRangeList; WardCodeListHolder parses the reply into a list of WardCode.
     */
    public Observable<BaseModel<List<WardCode>>> fetchWardCodes(Map<String, Object> params) {
        return OkGo.<BaseModel<List<WardCode>>>post(ApiEndpoints.buildUrl(ApiEndpoints.wardRangeList[0]))
                .headers("api-version", ApiEndpoints.wardRangeList[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new WardCodeListHolder(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }

    /**
     * Posts to allHospPatientInfo and parses one OutPatient object with OutPatientHolder.
     */
    public Observable<BaseModel<OutPatient>> fetchOutPatient(Map<String, Object> params) {
        return OkGo.<BaseModel<OutPatient>>post(ApiEndpoints.buildUrl(ApiEndpoints.allHospPatientInfo[0]))
                .headers("api-version", ApiEndpoints.allHospPatientInfo[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new OutPatientHolder(this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy());
    }
}
