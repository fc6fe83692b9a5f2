/*
 * Checks account, password and SMS code together for emrVerify "2"; the result goes to
 * AuthCodeLoginConsumer.
 */
package com.landatro.doctormrb.ui.hospital;

import io.reactivex.functions.Function3;

class PhonePasswordAuthValidator implements Function3<CharSequence, CharSequence, CharSequence, Boolean> {

    final HospitalAcyivity activity;

    PhonePasswordAuthValidator(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(CharSequence o, CharSequence o2, CharSequence o3) throws Exception {
        // Evaluated left to right and short-circuited, so the code is checked only when account
        // and password both pass.
        return activity.presenter.checkAccount(o) && activity.presenter.checkPassword(o2) && activity.presenter.checkValidCode(o3);
    }
}
