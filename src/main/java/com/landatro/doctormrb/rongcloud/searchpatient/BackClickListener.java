/*
 * Forwards a debounced click on the back button, attached by SelectPatientActivity_ViewBinding, to
 * SelectPatientActivity.onViewClicked, whose switch on the view id closes the screen.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SelectPatientActivity_ViewBinding binding;

  final SelectPatientActivity activity;

  BackClickListener(SelectPatientActivity_ViewBinding binding,
      SelectPatientActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
