/*
 * Maps the phone field's current text to the presenter's checkPhone verdict, which already shows a
 * toast for an empty or malformed number; ResetAuthConsumer consumes the result.
 */
package com.landatro.doctormrb.ui.Register;

import io.reactivex.functions.Function;

class PhoneValidFunction implements Function<CharSequence, Boolean> {
    final RegisterActitity activity;

    PhoneValidFunction(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public Boolean apply(CharSequence aBoolean) throws Exception {
        return activity.presenter.checkPhone(aBoolean);
    }
}
