/*
 * Sends the register request only when every check in RegisterCombineFunction passed. The body is
 * built at that moment from the activity's current fields.
 */
package com.landatro.doctormrb.ui.Register;

import io.reactivex.functions.Consumer;

class RegisterConsumer implements Consumer<Boolean> {
    final RegisterActitity activity;

    RegisterConsumer(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            activity.presenter.requestRegister(activity.buildRegisterParams());
        }
    }
}
