/*
 * Sends the login for the fallback verify mode with the same arguments as PhoneLoginConsumer:
 * empty mobile, type "1" and the hospital auth field.
 */
package com.landatro.doctormrb.ui.hospital;

import io.reactivex.functions.Consumer;

class DefaultLoginConsumer implements Consumer<Boolean> {

    final HospitalAcyivity activity;

    DefaultLoginConsumer(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // A false check result sends nothing.
        if (aBoolean) {
            activity.presenter.login("", "1",activity.hospitalInfo.getHospitalNo(), activity.etRegisterPhone, activity.etRegisterPwsd, activity.etHospitalAuth);
        }

    }
}
