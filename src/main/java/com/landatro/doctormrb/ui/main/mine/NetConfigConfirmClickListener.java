/*
 * A listener made by NetConfig_ViewBinding. Debounced clicks go to NetConfig.onViewClicked along
 * with the view that was clicked.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first listener, so onViewClicked must distinguish the views.
 */
class NetConfigConfirmClickListener extends DebouncingOnClickListener {
  final NetConfig_ViewBinding binding;

  final NetConfig config;

  NetConfigConfirmClickListener(NetConfig_ViewBinding binding, NetConfig config) {
    this.binding = binding;
    this.config = config;
  }

  @Override
  public void doClick(View p) {
    // The view reaches the handler as clicked, untouched by this class.
    this.config.onViewClicked(p);
  }
}
