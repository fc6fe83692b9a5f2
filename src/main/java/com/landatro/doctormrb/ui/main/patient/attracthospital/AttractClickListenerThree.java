/*
 * Relays a click to CommAttractLayout.onViewClicked after ButterKnife's DebouncingOnClickListener
 * has filtered out taps that follow another too closely; both references are final and set once by
 * the constructor.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttractClickListenerThree extends DebouncingOnClickListener {
    final CommAttractLayout_ViewBinding binding;
    final CommAttractLayout layout;

    AttractClickListenerThree(CommAttractLayout_ViewBinding binding, CommAttractLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        this.layout.onViewClicked(view);
    }
}
