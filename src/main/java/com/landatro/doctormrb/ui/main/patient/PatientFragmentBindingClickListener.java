/*
 * Forwards a click to PatientFragment.onViewClicked. DebouncingOnClickListener drops rapid repeat
 * taps before doClick runs, and the binding reference is only held.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PatientFragmentBindingClickListener extends DebouncingOnClickListener {
    final PatientFragment_ViewBinding binding;
    final PatientFragment fragment;

    PatientFragmentBindingClickListener(PatientFragment_ViewBinding binding, PatientFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
