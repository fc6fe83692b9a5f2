/*
 * NetConfig's binding builds this listener. Each click that passes debouncing is forwarded to
 * NetConfig's onViewClicked.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Repeat clicks are dropped; both NetConfig listeners call the same onViewClicked.
 */
class NetConfigBackClickListener extends DebouncingOnClickListener {
  final NetConfig_ViewBinding binding;

  final NetConfig config;

  NetConfigBackClickListener(NetConfig_ViewBinding binding, NetConfig config) {
    this.binding = binding;
    this.config = config;
  }

  @Override
  public void doClick(View p) {
    // The clicked view is passed unchanged so the handler can branch on it.
    this.config.onViewClicked(p);
  }
}
