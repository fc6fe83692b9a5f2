/*
 * Forwards debounced clicks on the top title to onViewClicked, where the title's id matches no
 * case.
 */
package com.landatro.doctormrb.ui.hospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopTitleClickListener extends DebouncingOnClickListener {

    final HospitalAcyivity_ViewBinding binding;

    final HospitalAcyivity activity;

    TopTitleClickListener(HospitalAcyivity_ViewBinding binding, HospitalAcyivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is passed on so the switch can branch on its id.
        activity.onViewClicked(p0);
    }
}
