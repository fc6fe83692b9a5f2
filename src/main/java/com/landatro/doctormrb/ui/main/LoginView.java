/*
 * Callbacks through which LoginSubscriber reports a login outcome to the screen.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.ui.login.bean.LoginDto;

public interface LoginView {

    void onLoginSuccess(LoginDto loginDto);

    void onLoginFailed(String message);
    void onLoginFinished();

}
