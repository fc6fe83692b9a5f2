/*
 * Connects DoctorRoundView to DoctorRoundModel. Each load method takes a refresh type and request
 * params, gets the matching Observable from the model, and subscribes a subscriber that carries
 * the type back to the view. Subscribing is what actually sends the request. The createModel
 * overloads build the model for either an activity or a fragment owner.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.List;
import java.util.Map;
import com.trello.rxlifecycle2.components.support.RxFragment;
import io.reactivex.Observable;

public class DoctorRoundPresenter extends BasePresenter<DoctorRoundView, DoctorRoundModel>{

    public DoctorRoundPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public DoctorRoundModel createModel(BaseMvpActivity activity) {
        return new DoctorRoundModel(activity);
    }

    @Override
    public DoctorRoundModel createModel(RxFragment activity) {
        return new DoctorRoundModel(activity);
    }
    /**
     * With type "0" a successful result reaches showPatientList, and with "1" it reaches
     * showPatientListByState. Any other value produces no view call on success.
     */
    public void loadPatientList(String type,Map<String,Object> params){

        DoctorRoundModel model = getModel();
        Observable<BaseModel<JhMessage>> observable = model.fetchPatientList(params);
        // context comes from BasePresenter and goes to LoadingObserver; the subscriber keeps type
        // to choose the view method.
        PatientListSubscriber subscriber = new PatientListSubscriber(this,context,type);
        observable.subscribe(subscriber);
    }

    public void loadDeptCodes(String type,Map<String,Object> params){

        DoctorRoundModel model = getModel();
        Observable<BaseModel<List<DeptCode>>> observable = model.fetchDeptCodes(params);
        DeptCodeSubscriber subscriber = new DeptCodeSubscriber(this,context,type);
        observable.subscribe(subscriber);
    }
    public void loadWardCodes(String type,Map<String,Object> params){

        DoctorRoundModel model = getModel();
        Observable<BaseModel<List<WardCode>>> observable = model.fetchWardCodes(params);
        WardCodeSubscriber subscriber = new WardCodeSubscriber(this,context,type);
        observable.subscribe(subscriber);
    }
}
