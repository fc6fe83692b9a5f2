/*
 * Sends the SMS-code login once the one-shot check of phone, password and code passes, using type
 * "2" and the verification code field.
 */
package com.landatro.doctormrb.ui.hospital;

import io.reactivex.functions.Consumer;

class AuthCodeLoginConsumer implements Consumer<Boolean> {

    final HospitalAcyivity activity;

    AuthCodeLoginConsumer(HospitalAcyivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // mobilePhone stays empty until showSmsCode has stored the number the code was sent
            // to.
            activity.presenter.login(activity.mobilePhone,"2",activity.hospitalInfo.getHospitalNo(), activity.etRegisterPhone,activity.etRegisterPwsd,activity.etHosloginAuth);
        }
    }
}
