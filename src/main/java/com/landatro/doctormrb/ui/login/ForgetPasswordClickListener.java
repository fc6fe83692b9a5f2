/*
 * Debounced click handler bound to the forgot-password view; it forwards the clicked view to
 * activity.onViewClicked, the shared handler that all five bound click listeners call.
 */
package com.landatro.doctormrb.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  ForgetPasswordClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
