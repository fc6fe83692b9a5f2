/*
 * Sends the user to the home screen when the dialog it is attached to is cancelled, passing along
 * the LoginDto captured when the listener was built.
 */
package com.landatro.doctormrb.ui.login;

import android.content.DialogInterface;

import com.landatro.doctormrb.ui.login.bean.LoginDto;

class CancelLoginListener implements DialogInterface.OnCancelListener{

  final LoginActivity activity;
  final LoginDto dto;

  CancelLoginListener(LoginActivity activity, LoginDto dto) {
    this.activity = activity;
    this.dto = dto;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.navigateToHome(dto);
  }
}
