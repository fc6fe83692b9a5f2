/*
 * Combines the phone, code and password text into one verdict for RegisterConsumer; the hospital
 * name is read from the activity rather than from a stream.
 */
package com.landatro.doctormrb.ui.Register;

import io.reactivex.functions.Function3;

class RegisterCombineFunction implements Function3<CharSequence, CharSequence, CharSequence, Boolean> {
    final RegisterActitity activity;

    RegisterCombineFunction(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public Boolean apply(CharSequence phone, CharSequence authCode, CharSequence password) throws Exception {
        // && short-circuits, so only the first failing check shows a toast. An empty phone, for
        // example, stops before the code and password are examined.
        return activity.presenter.checkHospital(activity.hospitalName) &&
                activity.presenter.checkPhone(phone) &&
                activity.presenter.checkAuthCode(authCode) &&
                activity.presenter.checkPassword(password);
    }
}
