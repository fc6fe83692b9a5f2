/*
 * Debounced click listener created by FlashActivity_ViewBinding for the tv_time label. It passes
 * each click to FlashActivity.onViewClicked.
 */
package com.landatro.doctormrb.ui.flash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlashActivityClickListener extends DebouncingOnClickListener {
  final FlashActivity_ViewBinding binding;
  final FlashActivity target;

  FlashActivityClickListener(FlashActivity_ViewBinding flashActivity_ViewBinding, FlashActivity flashActivity) {
    this.binding = flashActivity_ViewBinding;
    this.target = flashActivity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on so the handler can check its id against tv_time.
    this.target.onViewClicked(view);
  }
}
