package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.net.model.BaseModel;

class BooleanSubscriber extends c.p.b.a.b_2<BaseModel<Boolean>> {
    /**
     * Holds the activity for a Boolean response. All behaviour comes from the superclass.
     */
    final HomeActivity activity;
    BooleanSubscriber(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
