/*
 * Debounced click handler for AdvertisActivity's bound views. ButterKnife's base class drops rapid
 * repeat taps, and each accepted tap reaches onViewClicked with the tapped view.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvertisViewClickListener extends DebouncingOnClickListener {
  final AdvertisActivity_ViewBinding binding;

  final AdvertisActivity activity;

  AdvertisViewClickListener(AdvertisActivity_ViewBinding binding, AdvertisActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
