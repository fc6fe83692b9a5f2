/*
 * Forwards debounced clicks on the back arrow to onViewClicked, whose case for that id finishes
 * the activity.
 */
package com.landatro.doctormrb.ui.hospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetBackClickListener extends DebouncingOnClickListener {

    final HospitalAcyivity_ViewBinding binding;

    final HospitalAcyivity activity;

    ResetBackClickListener(HospitalAcyivity_ViewBinding binding, HospitalAcyivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // Passing the view on lets the switch identify it by id.
        activity.onViewClicked(p0);
    }
}
