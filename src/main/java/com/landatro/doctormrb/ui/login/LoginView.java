/*
 * Screen callbacks used by the presenter and observers for input errors, navigation after login,
 * and failed code requests.
 */
package com.landatro.doctormrb.ui.login;

import com.landatro.doctormrb.ui.login.bean.LoginDto;

public interface LoginView {
  void showPhoneError(int type);

  void showPasswordError(int type);

  void navigateToHome(LoginDto bean);

  void navigateToUpdatePassword(LoginDto bean);

  void onSendCodeFailed();
}
