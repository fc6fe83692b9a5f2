/*
 * Forwards a debounced click on the title view, whose id comes from the io.rong.imkit R class, to
 * SelectPatientActivity.onViewClicked, which dispatches on that id.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClickListener extends DebouncingOnClickListener {
  final SelectPatientActivity_ViewBinding binding;

  final SelectPatientActivity activity;

  TitleClickListener(SelectPatientActivity_ViewBinding binding,
      SelectPatientActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
