package com.landatro.doctormrb.ui.hospital;

/**
 * True only when both checks pass. The password is not checked once the account check fails.
 */
class PhoneAndPasswordValidator implements d.a.b.b_2<CharSequence, CharSequence, Boolean> {

    final HospitalAcyivity activity;

    PhoneAndPasswordValidator(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(CharSequence phone, CharSequence passwd) throws Exception {
        return activity.presenter.checkAccount(phone)
                && activity.presenter.checkPassword(passwd);
    }
}
