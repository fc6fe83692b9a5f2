/*
 * Holds a CommAttractLayout and its view binding, and relays clicks that pass ButterKnife's
 * debounce filter to the layout.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AfreshRegisterClickListener extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AfreshRegisterClickListener(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // Passes the view unchanged so the layout can tell clicks apart.
        this.layout.onViewClicked(view);
    }
}
