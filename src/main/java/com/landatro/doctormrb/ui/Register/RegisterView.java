/*
 * Callbacks that RegisterPresenter and its subscribers use to update the registration screen.
 */
package com.landatro.doctormrb.ui.Register;

import com.landatro.doctormrb.ui.login.bean.LoginDto;

public interface RegisterView {

    void showToast(String msg);

    void resetAuthButton();

    void showRegisterSuccess(LoginDto loginDto);

}
