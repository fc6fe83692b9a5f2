/*
 * Debounced click handler for a bound HomeNoticeActivity view. Repeat taps in quick succession are
 * dropped, and each accepted one is passed to onViewClicked with its view.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNoticeClickListener extends DebouncingOnClickListener {
  final HomeNoticeActivity_ViewBinding binding;

  final HomeNoticeActivity activity;

  HomeNoticeClickListener(HomeNoticeActivity_ViewBinding binding, HomeNoticeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
