package com.landatro.doctormrb.ui.main.patient;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops rapid repeat clicks. It passes the view to
 * fragment.onViewClicked.
 */
class PatientFragmentClickListener extends DebouncingOnClickListener {
    final PatientFragment_ViewBinding binding;
    final PatientFragment fragment;

    PatientFragmentClickListener(PatientFragment_ViewBinding binding, PatientFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
