/*
 * Made by MineFragment_ViewBinding with the fragment. Every click that passes debouncing is
 * forwarded to onViewClicked.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced like the others; onViewClicked receives whichever view this listener is attached to.
 */
class MineEditionClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineEditionClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    // The view arrives as clicked, so onViewClicked can branch on it.
    this.fragment.onViewClicked(p);
  }
}
