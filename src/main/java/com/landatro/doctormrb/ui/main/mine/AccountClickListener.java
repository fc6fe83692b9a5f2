/*
 * Forwards clicks on the Mine screen's account entry to the fragment's shared onViewClicked
 * handler, which tells entries apart by view id.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  AccountClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClicked(p0);
  }
}
