/*
 * Fixes the ObservableBody adapter to a BaseModel<Boolean> body and keeps the home activity it was
 * made for.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.lzy.okrx2.adapter.ObservableBody;

class BooleanSubscriber extends ObservableBody<BaseModel<Boolean>> {
    final HomeActivity activity;
    BooleanSubscriber(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
