/*
 * Built by the view binding with the activity it serves. Clicks that survive debouncing are handed
 * to onViewClicked without any change.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that goes to the shared onViewClicked, which tells sources apart by the view
 * passed in.
 */
class DoctorRoundSearchClickListener extends DebouncingOnClickListener {

    final DoctorRoundActivity_ViewBinding binding;
    final DoctorRoundActivity activity;

    DoctorRoundSearchClickListener(DoctorRoundActivity_ViewBinding binding, final DoctorRoundActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        // Passing p through unchanged lets the shared handler tell which view was tapped.
        activity.onViewClicked(p);
    }
}
