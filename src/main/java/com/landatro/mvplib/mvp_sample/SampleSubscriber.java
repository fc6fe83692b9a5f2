/*
 * Subscriber for string results that runs BaseSubscriber's handling first, then passes each value
 * to the presenter's view.
 */
package com.landatro.mvplib.mvp_sample;

import android.content.Context;

import com.common.lib.rx.BaseSubscriber;

class SampleSubscriber extends BaseSubscriber<String>{

    final SamplePresenter presenter;

     /**
      * Holds the presenter rather than the view, so the view is looked up again for each value.
      */
     SampleSubscriber(SamplePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        super.onNext(s);
        // getView returns the attached SampleView, which displays the string.
        presenter.getView().showResult(s);
    }
}
