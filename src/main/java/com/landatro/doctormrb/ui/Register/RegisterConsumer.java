package com.landatro.doctormrb.ui.Register;

class RegisterConsumer implements d.a.b.e_2<Boolean> {
    final RegisterActitity activity;

    RegisterConsumer(RegisterActitity actitity) {
        activity = actitity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            activity.presenter.requestRegister(activity.buildRegisterParams());
        }
    }
}
