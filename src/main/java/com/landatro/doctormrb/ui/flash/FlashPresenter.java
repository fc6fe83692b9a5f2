/*
 * Model for the splash screen with no behaviour of its own. Both constructors hand an activity or
 * an RxFragment host to BaseMvpModel.
 */
package com.landatro.doctormrb.ui.flash;

import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;

public class FlashPresenter extends BaseMvpModel {

    public FlashPresenter(BaseMvpActivity activity) {
        super(activity);
    }
    public FlashPresenter(com.trello.rxlifecycle2.components.support.RxFragment activity) {
        super(activity);
    }
}
