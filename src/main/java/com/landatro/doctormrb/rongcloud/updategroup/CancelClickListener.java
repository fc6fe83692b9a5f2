/*
 * Debounced click listener on the cancel view that forwards each accepted click to the activity's
 * shared onViewClicked dispatcher, which finishes the screen.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final UpdateGroupActivity_ViewBinding binding;

  final UpdateGroupActivity activity;

  CancelClickListener(UpdateGroupActivity_ViewBinding ignored,
                      UpdateGroupActivity activity) {
    this.binding = ignored;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
