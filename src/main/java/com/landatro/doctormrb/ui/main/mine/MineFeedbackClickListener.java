/*
 * The binding wires this listener to one view of MineFragment. Debounced clicks are handed
 * straight to onViewClicked.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the other listeners; only the view it is attached to differs.
 */
class MineFeedbackClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFeedbackClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    // No work is done here beyond passing the clicked view on.
    this.fragment.onViewClicked(p);
  }
}
