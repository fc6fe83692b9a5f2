package com.landatro.doctormrb.ui.hospital;

/**
 * True only when all three pass. Checks stop at the first false one, so later fields go unchecked.
 */
class PhonePasswordAuthValidator implements d.a.b.f_2<CharSequence, CharSequence, CharSequence, Boolean> {

    final HospitalAcyivity activity;

    PhonePasswordAuthValidator(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean a(CharSequence o, CharSequence o2, CharSequence o3) throws Exception {
        return activity.presenter.checkAccount(o) && activity.presenter.checkPassword(o2) && activity.presenter.checkValidCode(o3);
    }
}
