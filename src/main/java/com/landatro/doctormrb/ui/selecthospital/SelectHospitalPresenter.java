/*
 * Connects the screen to SelectHospitalModel. loadHospitals subscribes with an observer that
 * carries the load type, so the reply either replaces or extends the list. updateHospital
 * subscribes with an observer that reports success through onUpdateSuccess.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.HashMap;

public class SelectHospitalPresenter extends BasePresenter<SelectHospitalView, SelectHospitalModel> {

    public SelectHospitalPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public SelectHospitalModel createModel(BaseMvpActivity activity) {
        return new SelectHospitalModel(activity);
    }

    public void loadHospitals(String loadType, HashMap<String, Object> params) {
        getModel().fetchHospitals(params)
                .subscribe(new HospitalPageSubscriber(this, context, loadType));
    }

    public void updateHospital(HashMap<String, Object> params) {
        getModel().updateHospitalInfo(params).subscribe(new UpdateHospitalSubscriber(this, context));
    }

    /**
     * The fragment variant returns null, so this presenter only gets a model when created with an
     * activity.
     */
    @Override
    public SelectHospitalModel createModel(com.trello.rxlifecycle2.components.support.RxFragment component) {
        return null;
    }
}
