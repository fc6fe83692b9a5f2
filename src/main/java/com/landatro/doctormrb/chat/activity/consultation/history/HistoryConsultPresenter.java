/*
 * Links the history screen to ConsultInfoModel. loadConsultInfo subscribes the order list request
 * with a HistoryConsultInfoObserver, whose type ("0" to replace, "1" to append) picks the view
 * callback. Fragment owners get no model.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public class HistoryConsultPresenter extends BasePresenter<ConsultView,ConsultInfoModel> {

    public HistoryConsultPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public ConsultInfoModel createModel(BaseMvpActivity activity) {
        return new ConsultInfoModel(activity);
    }

    public void loadConsultInfo(HashMap<String,Object> params,String type){
        getModel().fetchConsultInfo(params).subscribe(new HistoryConsultInfoObserver(this,context,type));
    }

    @Override
    public ConsultInfoModel createModel(RxFragment owner) {
        return null;
    }
}
