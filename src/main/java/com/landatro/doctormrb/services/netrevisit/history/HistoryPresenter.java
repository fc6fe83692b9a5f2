/*
 * Presenter that builds the HistoryModel from the activity and turns each load request into a
 * subscription whose HistorySubscriber passes results to the view.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

import java.util.HashMap;

public class HistoryPresenter extends BasePresenter<HistoryView, HistoryModel> {

  public HistoryPresenter(BaseMvpActivity context) {
    super(context);
  }

  @Override
  public HistoryModel createModel(BaseMvpActivity context) {
    return new HistoryModel(context);
  }

  public void loadConsults(HashMap<String, Object> request) {
    // The subscriber gets this presenter so its callbacks can reach the view through getView.
    getModel().loadConsults(request)
            .subscribe(new HistorySubscriber(this, context));
  }

  @Override
  public HistoryModel createModel(com.trello.rxlifecycle2.components.support.RxFragment lifecycleComponent) {
    return null;
  }
}
