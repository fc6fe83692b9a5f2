/*
 * Passes each click that survives the base class's debouncing to
 * SelectHospitalAvtivity.onViewClicked, so one activity method can branch on the clicked view.
 */
package com.landatro.doctormrb.ui.selecthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectHospitalClickListener2 extends DebouncingOnClickListener {
    final SelectHospitalAvtivity_ViewBinding binding;

    /**
     * Set once in the constructor and used on every click.
     */
    final SelectHospitalAvtivity activity;

    SelectHospitalClickListener2(SelectHospitalAvtivity_ViewBinding binding, SelectHospitalAvtivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
