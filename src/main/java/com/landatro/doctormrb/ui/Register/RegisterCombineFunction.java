package com.landatro.doctormrb.ui.Register;

class RegisterCombineFunction implements d.a.b.f_2<CharSequence, CharSequence, CharSequence, Boolean> {
    final RegisterActitity activity;

    RegisterCombineFunction(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public Boolean a(CharSequence phone, CharSequence authCode, CharSequence password) throws Exception {
        return activity.presenter.checkHospital(activity.hospitalName) &&
                activity.presenter.checkPhone(phone) &&
                activity.presenter.checkAuthCode(authCode) &&
                activity.presenter.checkPassword(password);
    }
}
