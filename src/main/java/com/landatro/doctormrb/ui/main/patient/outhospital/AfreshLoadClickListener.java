/*
 * Debounced click handler attached to tv_afresh_load that forwards the view to
 * layout.onViewClicked, which can branch on the view it receives.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfreshLoadClickListener extends DebouncingOnClickListener {
    final CommunoutHosLayout_ViewBinding binding;
    final CommunoutHosLayout layout;

    AfreshLoadClickListener(CommunoutHosLayout_ViewBinding binding, CommunoutHosLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View v) {
        layout.onViewClicked(v);
    }
}
