/*
 * Built by MineFragment's binding. After debouncing, each click is forwarded to the fragment's
 * onViewClicked with its view.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Rapid repeat clicks are dropped; the clicked view reaches onViewClicked unchanged.
 */
class MineNetworkClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineNetworkClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    // The fragment reference is fixed at construction and used for every click.
    this.fragment.onViewClicked(p);
  }
}
