package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OutPatient;
import com.landatro.mvplib.base.BaseModel2;

import java.util.List;
import java.util.Map;

/**
 * Request wrapper for the patient screens. Every call follows one pattern: the endpoint array's
 * element 0 goes through ApiEndpoints.getUrl for the URL, and element 1 is sent as the
 * "api-version" header. Keep both indexes in step when adding a call.
 */
public class PatientApi extends BaseModel2 {

    /**
     * The argument goes straight to BaseModel2; bindToLifecycle() in each call depends on it.
     */
    public PatientApi(com.trello.rxlifecycle2.components.support.a_2 fragmentEvent) {
        super(fragmentEvent);
    }

    /**
     * Posts params as the JSON body to patientCardListToken. It shares its result type with
     * fetchJhMessage but has a different endpoint and converter.
     */
    public d.a.i<BaseModel<JhMessage>> fetchJhMessageB(Map<String, Object> params) {
        // A new converter is made per call and given this instance, so no converter state is
        // shared between requests.
        return c.p.a.b_2.<BaseModel<JhMessage>>b(ApiEndpoints.getUrl(ApiEndpoints.patientCardListToken[0]))
                .headers("api-version", ApiEndpoints.patientCardListToken[1])
                .upJson(RequestParams.toJson(params))
                .converter(new JhMessageHolderB(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Despite the name, this posts to favoriteList, not the endpoint used by fetchJhMessageB.
     */
    public d.a.i<BaseModel<JhMessage>> fetchJhMessage(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<JhMessage>>b(ApiEndpoints.getUrl(ApiEndpoints.favoriteList[0]))
                .headers("api-version", ApiEndpoints.favoriteList[1])
                .upJson(RequestParams.toJson(params))
                .converter(new JhMessageHolderA(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to addGroupPatient. The result body is read as a String.
     */
    public d.a.i<BaseModel<String>> postStringA(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.getUrl(ApiEndpoints.addGroupPatient[0]))
                .headers("api-version", ApiEndpoints.addGroupPatient[1])
                .upJson(RequestParams.toJson(params))
                .converter(new StringResultHolderD(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to addFavorite. postStringC posts to cancelFavorite, its counterpart.
     */
    public d.a.i<BaseModel<String>> postStringB(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.getUrl(ApiEndpoints.addFavorite[0]))
                .headers("api-version", ApiEndpoints.addFavorite[1])
                .upJson(RequestParams.toJson(params))
                .converter(new StringResultHolderB(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to cancelFavorite. Each postString method has its own converter class.
     */
    public d.a.i<BaseModel<String>> postStringC(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.getUrl(ApiEndpoints.cancelFavorite[0]))
                .headers("api-version", ApiEndpoints.cancelFavorite[1])
                .upJson(RequestParams.toJson(params))
                .converter(new StringResultHolderC(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to cancelAttentionPatient, using StringResultHolderE rather than a letter matching the
     * method name.
     */
    public d.a.i<BaseModel<String>> postStringF(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.getUrl(ApiEndpoints.cancelAttentionPatient[0]))
                .headers("api-version", ApiEndpoints.cancelAttentionPatient[1])
                .upJson(RequestParams.toJson(params))
                .converter(new StringResultHolderE(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to regroupInfo, using StringResultHolderA.
     */
    public d.a.i<BaseModel<String>> postStringL(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<String>>b(ApiEndpoints.getUrl(ApiEndpoints.regroupInfo[0]))
                .headers("api-version", ApiEndpoints.regroupInfo[1])
                .upJson(RequestParams.toJson(params))
                .converter(new StringResultHolderA(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Department list for the ward picker. DeptItemClickListener reads the loaded items by
     * position.
     */
    public d.a.i<BaseModel<List<DeptCode>>> fetchDeptCodes(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<DeptCode>>>b(ApiEndpoints.getUrl(ApiEndpoints.userDeptsMd5Token[0]))
                .headers("api-version", ApiEndpoints.userDeptsMd5Token[1])
                .upJson(RequestParams.toJson(params))
                .converter(new DeptCodeListHolder(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle()); //获取科室代码
    }

    /**
     * Group list from attentionGroups. fetchGroupListB is the same call against
     * attentionGroupsByPid.
     */
    public d.a.i<BaseModel<List<AllGroup>>> fetchGroupList(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<AllGroup>>>b(ApiEndpoints.getUrl(ApiEndpoints.attentionGroups[0]))
                .headers("api-version", ApiEndpoints.attentionGroups[1])
                .upJson(RequestParams.toJson(params))
                .converter(new AllGroupListHolderA(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());  //获取全部分组列表
    }


    /**
     * Same result type as fetchGroupList, but the endpoint is attentionGroupsByPid and the
     * converter is AllGroupListHolderB.
     */
    public d.a.i<BaseModel<List<AllGroup>>> fetchGroupListB(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<AllGroup>>>b(ApiEndpoints.getUrl(ApiEndpoints.attentionGroupsByPid[0]))
                .headers("api-version", ApiEndpoints.attentionGroupsByPid[1])
                .upJson(RequestParams.toJson(params))
                .converter(new AllGroupListHolderB(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());  //获取全部分组列表
    }

    /**
     * Posts to addOrEditGroup and returns a single AllGroup, not a list.
     */
    public d.a.i<BaseModel<AllGroup>> fetchAllGroup(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<AllGroup>>b(ApiEndpoints.getUrl(ApiEndpoints.addOrEditGroup[0]))
                .headers("api-version", ApiEndpoints.addOrEditGroup[1])
                .upJson(RequestParams.toJson(params))
                .converter(new AllGroupHolder(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Ward list. The ward and code click listeners index into the loaded results by position.
     */
    public d.a.i<BaseModel<List<WardCode>>> fetchWardCodes(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<List<WardCode>>>b(ApiEndpoints.getUrl(ApiEndpoints.wardRangeList[0]))
                .headers("api-version", ApiEndpoints.wardRangeList[1])
                .upJson(RequestParams.toJson(params))
                .converter(new WardCodeListHolder(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }

    /**
     * Posts to allHospPatientInfo and returns a single OutPatient result.
     */
    public d.a.i<BaseModel<OutPatient>> fetchOutPatient(Map<String, Object> params) {
        return c.p.a.b_2.<BaseModel<OutPatient>>b(ApiEndpoints.getUrl(ApiEndpoints.allHospPatientInfo[0]))
                .headers("api-version", ApiEndpoints.allHospPatientInfo[1])
                .upJson(RequestParams.toJson(params))
                .converter(new OutPatientHolder(this))
                .adapt(new c.p.b.a.b_2<>())
                .b(d.a.f.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(bindToLifecycle());
    }
}
