/*
 * Debounced click listener for the register screen that passes each click on its view to
 * RegisterActitity.onViewClicked.
 */
package com.landatro.doctormrb.ui.Register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivityClickListenerA extends DebouncingOnClickListener {
  final RegisterActitity_ViewBinding binding;
  final RegisterActitity target;

  RegisterActivityClickListenerA(RegisterActitity_ViewBinding registerActitity_ViewBinding, RegisterActitity registerActitity) {
    this.binding = registerActitity_ViewBinding;
    this.target = registerActitity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on so that one onViewClicked handler can serve several bound
    // views.
    this.target.onViewClicked(view);
  }
}
