/*
 * Connects the patient search screen to its request model: it builds a PatientRequest for the
 * activity and subscribes a PatientSubscriber to each search so the reply reaches the view.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PageInfoOfHospitalInfoVo;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.HashMap;

public class PatientPresenter extends BasePresenter<PatientListView, PatientRequest> {

    public PatientPresenter(BaseMvpActivity root) {
        super(root);
    }

    @Override
    public PatientRequest createModel(BaseMvpActivity root) {
        return new PatientRequest(root);
    }
    @Override
    public PatientRequest createModel(com.trello.rxlifecycle2.components.support.RxFragment root) {
        return null;
    }
    public void searchPatients( HashMap<String, Object> param, String type) {

        // type reaches PatientSubscriber unchanged: "0" replaces the shown list and "1" appends to
        // it.
        io.reactivex.Observable<BaseModel<PageInfoOfHospitalInfoVo>> observable =  getModel().fetchPatients(param);
                   observable.subscribe(new PatientSubscriber(this,context,type));

    }


}
