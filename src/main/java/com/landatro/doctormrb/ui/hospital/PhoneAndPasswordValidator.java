/*
 * Runs the one-shot check of phone and password before an SMS code is requested; its result drives
 * SendAuthCodeConsumer.
 */
package com.landatro.doctormrb.ui.hospital;

import io.reactivex.functions.BiFunction;

class PhoneAndPasswordValidator implements BiFunction<CharSequence, CharSequence, Boolean> {

    final HospitalAcyivity activity;

    PhoneAndPasswordValidator(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(CharSequence phone, CharSequence passwd) throws Exception {
        // The password is checked only once the phone check passes.
        return activity.presenter.checkAccount(phone)
                && activity.presenter.checkPassword(passwd);
    }
}
