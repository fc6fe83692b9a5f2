/*
 * Forwards clicks on the back arrow, wired up by RegisterActitity_ViewBinding, to
 * RegisterActitity.onViewClicked, which finishes the screen. ButterKnife's debouncing base drops
 * repeat clicks that arrive before the first one is handled.
 */
package com.landatro.doctormrb.ui.Register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final RegisterActitity_ViewBinding binding;
    final RegisterActitity activity;

    BackClickListener(RegisterActitity_ViewBinding registerActitity_ViewBinding, RegisterActitity registerActitity) {
        binding = registerActitity_ViewBinding;
        activity = registerActitity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
