/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * CommAttractLayout.onViewClicked, passing along the clicked view; the binding and layout are
 * fixed at construction.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfreshBindClickListener extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AfreshBindClickListener(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        this.layout.onViewClicked(view);
    }
}
