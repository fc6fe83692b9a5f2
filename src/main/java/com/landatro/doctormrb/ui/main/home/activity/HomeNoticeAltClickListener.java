/*
 * Debounced click handler for a bound HomeNoticeActivity view. The base class filters out rapid
 * repeat taps, and each accepted tap goes to onViewClicked with its view.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeNoticeAltClickListener extends DebouncingOnClickListener {
  final HomeNoticeActivity_ViewBinding binding;

  final HomeNoticeActivity activity;

  HomeNoticeAltClickListener(HomeNoticeActivity_ViewBinding binding, HomeNoticeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
