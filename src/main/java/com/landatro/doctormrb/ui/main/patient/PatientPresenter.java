/*
 * Presenter for the patient screen, built on BasePresenter with PatientView as its view and
 * PatientApi as its model. Each load method sends the caller's parameter map through one
 * PatientApi call and subscribes a new observer built with this presenter and the presenter's
 * context. That observer later reports back through getView(). Some methods share an endpoint and
 * differ only in the observer, so they update different view methods from the same response shape.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.Map;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class PatientPresenter extends BasePresenter<PatientView, PatientApi> {

    public PatientPresenter(RxFragment provider) {
        super(provider);
    }
    @Override
    public PatientApi createModel(BaseMvpActivity activity) {
        // The activity overload returns null, so a PatientApi is built only through the fragment
        // overload.
        return null;
    }

    @Override
    public PatientApi createModel(RxFragment provider) {
        // The model is bound to the same RxFragment provider this presenter was built with.
        return new PatientApi(provider);
    }

    /**
     * 加载科室编码
     */
    public void loadDeptCodes(String deptCode,Map<String, Object> params){
        // The code argument does not go into the request; it rides in the observer and comes back
        // with the list.
        getModel().fetchDeptCodes(params).subscribe(new DeptCodeSubscriber(this,context,deptCode));
    }

    public void loadPatientsByWard(String wardCode,Map<String, Object> params){
        // The ward code is given to the observer, not added to the request parameters.
        getModel().fetchJhMessageB(params).subscribe(new InHospitalListObserver(this, context,wardCode));
    }

    public void loadPatientsByCode(String deptCode,Map<String, Object> params){
        getModel().fetchOutPatient(params).subscribe(new OutPatientListObserver(this, context,deptCode));
    }

    /**
     * 加载病区编码
     */
    public void loadWardCodes(String deptCode,Map<String, Object> params){
        // The code string is passed into WardCodeSubscriber as its wardCode and handed back
        // through showWardCodes.
        getModel().fetchWardCodes(params).subscribe(new WardCodeSubscriber(this,context,deptCode));
    }

    public void loadPatientDetail(Map<String, Object> params){
        getModel().postStringB(params).subscribe(new AddFavoriteObserver(this, context));
    }

    public void loadInHospitalCount(Map<String, Object> params){
        getModel().postStringA(params).subscribe(new PatientStringObserver(this, context));
    }

    /**
     * 加载所有分组
     */
    public void loadGroupList(Map<String, Object> params){
        getModel().fetchGroupListB(params).subscribe(new GroupListSubscriber(this, context));
    }

    public void loadGroupDetail(Map<String, Object> params){
        // Same endpoint as loadGroupSummary, but the result goes to showGroupDetail, and progress
        // is hidden on error.
        getModel().fetchAllGroup(params).subscribe(new GroupDetailSubscriber(this, context));
    }
    public void loadGroupSummary(Map<String, Object> params){
        // Same endpoint as loadGroupDetail; the result goes to showGroup, and errors make no view
        // call.
        getModel().fetchAllGroup(params).subscribe(new GroupSubscriber(this, context));
    }

    public void loadOutHospitalList(Map<String, Object> params){
        // Shares fetchGroupList with loadOutHospitalGroups; this one delivers to
        // showOutHospitalGroups.
        getModel().fetchGroupList(params).subscribe(new GroupListRefreshSubscriber(this, context));
    }

    /**
     * 加载出院病人分组列表
     */
    public void loadOutHospitalGroups(Map<String, Object> params){
        // Same request as loadOutHospitalList; the result goes to showGroupList instead.
        getModel().fetchGroupList(params).subscribe(new GroupListPageSubscriber(this, context));
    }

    public void loadInHospitalGroups(Map<String, Object> params){
        getModel().postStringL(params).subscribe(new PatientEmptyResultObserver(this, context));
    }

    public void loadGroupPage(Map<String, Object> params){
        getModel().postStringF(params).subscribe(new PatientSuccessObserver(this, context));
    }

    public void loadJhMessage(String personId,Map<String, Object> params){
        // The person id is kept by the observer, not sent in the request map.
        getModel().fetchJhMessage(params).subscribe(new InHospitalDetailObserver(this, context,personId));
    }


    public void loadInHospitalMessage(String busSn, Map<String, Object> params){
        getModel().postStringC(params).subscribe(new FavoriteToggleObserver(this, context,busSn));
    }
}
