package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first listener, so onViewClicked must distinguish the views.
 */
class NetConfigClickListener2 extends DebouncingOnClickListener {
  final NetConfig_ViewBinding binding;

  final NetConfig config;

  NetConfigClickListener2(NetConfig_ViewBinding binding, NetConfig config) {
    this.binding = binding;
    this.config = config;
  }

  @Override
  public void doClick(View p) {
    this.config.onViewClicked(p);
  }
}
