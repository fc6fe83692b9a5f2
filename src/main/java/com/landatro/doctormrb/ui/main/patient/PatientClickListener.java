/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * PatientFragment.onViewClicked; the debouncing base drops clicks that arrive too soon after an
 * earlier one.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatientClickListener extends DebouncingOnClickListener {
  private final PatientFragment_ViewBinding binding;

  private final PatientFragment fragment;

  PatientClickListener(PatientFragment_ViewBinding binding, PatientFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
