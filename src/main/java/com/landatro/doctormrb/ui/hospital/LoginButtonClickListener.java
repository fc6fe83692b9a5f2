/*
 * Forwards debounced clicks on the login button to onViewClicked, whose case for that id calls
 * doLogin.
 */
package com.landatro.doctormrb.ui.hospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {

    final HospitalAcyivity_ViewBinding binding;

    final HospitalAcyivity activity;

    LoginButtonClickListener(HospitalAcyivity_ViewBinding binding, HospitalAcyivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The superclass drops repeat clicks posted in the same frame before they reach this call.
        activity.onViewClicked(p0);
    }
}
