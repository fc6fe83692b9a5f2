/*
 * Forwards clicks on the back view, which PieceConsultActivity_ViewBinding wires up, to the
 * activity's onViewClicked. The debouncing base class ignores a repeat click that arrives while an
 * earlier one is still pending.
 */
package com.landatro.doctormrb.services.piececonsult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener extends DebouncingOnClickListener {

  final PieceConsultActivity_ViewBinding binding;
  final PieceConsultActivity activity;

  BindingClickListener(PieceConsultActivity_ViewBinding binding, PieceConsultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
