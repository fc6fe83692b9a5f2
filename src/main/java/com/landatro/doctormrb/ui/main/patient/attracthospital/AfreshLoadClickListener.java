/*
 * Passes debounced clicks to the stored CommAttractLayout's onViewClicked with the same view, so
 * one handler method serves every view this listener is attached to.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfreshLoadClickListener extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AfreshLoadClickListener(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        this.layout.onViewClicked(view);
    }
}
