/*
 * Passes each click that gets past ButterKnife's debounce window on to MineFragment.onViewClicked,
 * along with the clicked view; the view binding is kept in a field beside the fragment.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineDeleteClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineDeleteClickListener(MineFragment_ViewBinding mineFragment_ViewBinding, MineFragment mineFragment) {
        super();
        this.binding = mineFragment_ViewBinding;
        this.fragment = mineFragment;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that the debouncing base class accepts reach here.
        this.fragment.onViewClicked(view);
    }
}
