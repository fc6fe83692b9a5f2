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
    // Every call subscribes again, so overlapping refreshes each deliver their list to showList.
    getModel().loadConsults(request)
            .a(new HistorySubscriber(this, context));
  }

  @Override
  public HistoryModel createLifecycleModel(com.trello.rxlifecycle2.components.support.a_2 lifecycleComponent) {
    return null;
  }
}
