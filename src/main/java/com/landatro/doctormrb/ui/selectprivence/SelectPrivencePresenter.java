/*
 * Connects the province screen to its model: the activity overload of createModel supplies
 * SelectPrivenceModel, and requestAreas subscribes AreaListObserver to the model's area request.
 */
package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.HashMap;

public class SelectPrivencePresenter extends BasePresenter<SelectPrivenceView, SelectPrivenceModel> {

    public SelectPrivencePresenter(BaseMvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public SelectPrivenceModel createModel(BaseMvpActivity baseMvpActivity) {
        return new SelectPrivenceModel(baseMvpActivity);
    }

    public void requestAreas(HashMap<String, Object> paramsMap) {
        // AreaListObserver gets this presenter so it can reach getView() when the reply arrives.
        getModel().fetchAreas(paramsMap).subscribe(new AreaListObserver(this, context));
    }

    @Override
    public SelectPrivenceModel createModel(com.trello.rxlifecycle2.components.support.RxFragment component) {
        return null;
    }
}
