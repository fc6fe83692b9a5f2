package com.landatro.doctormrb.ui.Register;

class PhoneValidFunction implements d.a.b.g_2<CharSequence, Boolean> {
    final RegisterActitity activity;

    PhoneValidFunction(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public Boolean apply(CharSequence aBoolean) throws Exception {
        return activity.presenter.checkPhone(aBoolean);
    }
}
