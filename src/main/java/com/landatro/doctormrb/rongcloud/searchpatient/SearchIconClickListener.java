/*
 * Forwards a debounced click on the iv_seachr image, attached by
 * SelectPatientActivity_ViewBinding, to SelectPatientActivity.onViewClicked, which dispatches on
 * the clicked view's id.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchIconClickListener extends DebouncingOnClickListener {
  final SelectPatientActivity_ViewBinding binding;

  final SelectPatientActivity activity;

  SearchIconClickListener(SelectPatientActivity_ViewBinding binding,
      SelectPatientActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
