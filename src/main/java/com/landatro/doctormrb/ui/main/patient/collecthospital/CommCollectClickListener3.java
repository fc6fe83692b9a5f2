/*
 * Forwards a bound view's click to CommCollectLayout.onViewClicked after ButterKnife's debouncing
 * filter.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommCollectClickListener3 extends DebouncingOnClickListener {
    final CommCollectLayout_ViewBinding binding;
    final CommCollectLayout layout;

    CommCollectClickListener3(CommCollectLayout_ViewBinding binding, CommCollectLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // Quick repeated taps are dropped by the base class before this method is reached.
        layout.onViewClicked(view);
    }
}
