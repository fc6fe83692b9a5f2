/*
 * Click listener whose doClick hands the view to the stored CommAttractLayout.onViewClicked; the
 * debouncing superclass keeps rapid repeat taps from reaching the layout.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttractClickListenerTwo extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AttractClickListenerTwo(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        this.layout.onViewClicked(view);
    }
}
