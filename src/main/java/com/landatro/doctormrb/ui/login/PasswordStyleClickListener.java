/*
 * Debounced click handler bound to the password login-style view; like the other bound listeners,
 * it only passes the clicked view to activity.onViewClicked.
 */
package com.landatro.doctormrb.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordStyleClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  PasswordStyleClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
