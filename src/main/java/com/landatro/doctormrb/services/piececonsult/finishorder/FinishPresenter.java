/*
 * Connects FinishFragment to FinishModel: loadOrders subscribes a FinishObserver to the model's
 * request, and that observer later calls the view. The presenter is built from a fragment, and the
 * activity form of createModel returns null.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.HashMap;

public class FinishPresenter extends BasePresenter<FinishView, FinishModel> {

    public FinishPresenter( com.trello.rxlifecycle2.components.support.RxFragment context) {
        super(context);
    }

    @Override
    public FinishModel createModel(com.trello.rxlifecycle2.components.support.RxFragment context) {
        return new FinishModel(context);
    }

    @Override
    public FinishModel createModel(BaseMvpActivity context) {
        return null;
    }
    public void loadOrders(HashMap<String, Object> params) {
        // Each call starts a new request; refresh and load-more calls that overlap are not merged.
        getModel().requestOrders(params).subscribe(new FinishObserver(this, context));
    }
}
