/*
 * Click handler for DocEmrActivity's back view. Through ButterKnife's DebouncingOnClickListener it
 * suppresses rapid repeat clicks, then calls onViewClicked, which finishes the activity.
 */
package com.landatro.doctormrb.services.consult.docemr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

  final DocEmrActivity_ViewBinding binding;
  final DocEmrActivity activity;

  BackClickListener(DocEmrActivity_ViewBinding binding,
      DocEmrActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
