/*
 * Presenter that ties FlashView to FlashPresenter. FlashActivity creates it in createPresenter.
 * The two createModel overloads build a FlashPresenter from an activity or an RxFragment host.
 */
package com.landatro.doctormrb.ui.flash;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

public class FlashPresenterFactory extends BasePresenter<FlashView, FlashPresenter> {


    public FlashPresenterFactory(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public FlashPresenter createModel(BaseMvpActivity activity) {
        return new FlashPresenter(activity);
    }
    @Override
    public FlashPresenter createModel(com.trello.rxlifecycle2.components.support.RxFragment activity) {
        return new FlashPresenter(activity);
    }
}
