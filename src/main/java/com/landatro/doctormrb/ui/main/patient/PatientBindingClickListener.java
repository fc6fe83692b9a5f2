/*
 * Forwards a debounced click from PatientFragment's view binding to the fragment's onViewClicked,
 * which receives the clicked view so it can tell which control fired. ButterKnife's
 * DebouncingOnClickListener calls doClick once and ignores further clicks until its debounce
 * resets.
 */
package com.landatro.doctormrb.ui.main.patient;

class PatientBindingClickListener extends butterknife.internal.DebouncingOnClickListener {
  final com.landatro.doctormrb.ui.main.patient.PatientFragment_ViewBinding binding;

  final com.landatro.doctormrb.ui.main.patient.PatientFragment fragment;

  PatientBindingClickListener(com.landatro.doctormrb.ui.main.patient.PatientFragment_ViewBinding binding, com.landatro.doctormrb.ui.main.patient.PatientFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(android.view.View view) {
    // All clicks reach the same fragment method, so any branching by view happens there.
    fragment.onViewClicked(view);
  }
}
