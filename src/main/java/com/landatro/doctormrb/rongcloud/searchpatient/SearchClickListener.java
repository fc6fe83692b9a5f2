/*
 * Forwards a debounced click on the search text to SelectPatientActivity.onViewClicked, which
 * resets to page 1, hides the placeholder images and the confirm button, and searches afresh.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final SelectPatientActivity_ViewBinding binding;

  final SelectPatientActivity activity;

  SearchClickListener(SelectPatientActivity_ViewBinding binding,
      SelectPatientActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
