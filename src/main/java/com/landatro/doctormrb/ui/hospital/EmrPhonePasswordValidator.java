/*
 * Checks account and password when emrVerify is "1"; the result goes to PhoneLoginConsumer.
 */
package com.landatro.doctormrb.ui.hospital;

import io.reactivex.functions.BiFunction;

class EmrPhonePasswordValidator implements BiFunction<CharSequence, CharSequence, Boolean> {

    final HospitalAcyivity activity;

    EmrPhonePasswordValidator(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(CharSequence o, CharSequence o2) throws Exception {
        // The password is checked only when the account check passes.
        return activity.presenter.checkAccount(o)
                && activity.presenter.checkPassword(o2);
    }
}
