/*
 * Debounced click listener that calls the captured CommAttractLayout's onViewClicked with the
 * clicked view; doClick runs only for clicks the ButterKnife base class does not drop as too
 * quick.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttractClickListenerOne extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AttractClickListenerOne(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        this.layout.onViewClicked(view);
    }
}
