/*
 * Sample presenter that builds a SampleModel from the activity and starts requests whose results
 * flow back to the view.
 */
package com.landatro.mvplib.mvp_sample;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

public class SamplePresenter extends BasePresenter<SampleView, SampleModel>{

    public SamplePresenter(BaseMvpActivity activity) {
        super(activity);
    }

    public void fetchData(){
        // The subscriber gets this presenter, so onNext can reach the attached view.
        getModel().requestData(new SampleSubscriber(this,context));
    }

    @Override
    public SampleModel createModel(BaseMvpActivity activity) {
        return new SampleModel(activity);
    }

    @Override
    public SampleModel createModel(com.trello.rxlifecycle2.components.support.RxFragment fragment) {
        return null;
    }
}
