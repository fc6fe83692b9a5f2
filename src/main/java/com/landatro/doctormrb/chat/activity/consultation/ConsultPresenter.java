/*
 * Links the consultation view to ConsultModel. Each public load method subscribes one model
 * Observable with an observer that holds this presenter and reaches the view through getView()
 * when the reply comes.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.view.View;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class ConsultPresenter extends BasePresenter<InitialConsultView,ConsultModel> {

    public ConsultPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public ConsultModel createModel(BaseMvpActivity activity) {
        return new ConsultModel(activity);
    }

    /**
     * The view argument comes back unchanged with the department list through onDeptListResult,
     * which ties the result to the widget that asked for it.
     */
    public void loadDeptListWithView(HashMap<String,Object> params, View view){
        getModel().fetchDeptList(params).subscribe(new DeptListWithViewObserver(this,context,view));
    }

    public void loadDeptList(HashMap<String,Object> params){
        getModel().fetchDeptList(params).subscribe(new DeptListObserver(this,context));
    }

    /**
     * Type "0" routes the reply to onConsultListLoaded and "1" routes it to onMoreConsultsLoaded.
     */
    public void loadConsultInfo(HashMap<String,Object> params, String type){
        getModel().createConsult(params).subscribe(new ConsultInfoObserver(this,context,type));
    }

    /**
     * createGroup uses fetchConsultInfo, not createConsult.
     */
    public void createGroup(HashMap<String,Object> params){
        getModel().fetchConsultInfo(params).subscribe(new CreateGroupObserver(this,context));
    }

    /**
     * Fragment owners get no model here; only the activity overload creates one.
     */
    @Override
    public ConsultModel createModel(RxFragment owner) {
        return null;
    }

}
