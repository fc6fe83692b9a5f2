/*
 * MineFragment's binding creates this listener. Clicks that survive debouncing are passed on to
 * onViewClicked with the clicked view.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * All four listeners call the same onViewClicked, so that method must tell the clicked views
 * apart.
 */
class MinePasswordClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MinePasswordClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    // The view passed in is the one the listener is set on.
    this.fragment.onViewClicked(p);
  }
}
