/*
 * Debounced listener bound to the group-name icon; every accepted click is passed with its view to
 * the activity's onViewClicked, which branches on the view id.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearNameClickListener extends DebouncingOnClickListener {
  final UpdateGroupActivity_ViewBinding binding;

  final UpdateGroupActivity activity;

  ClearNameClickListener(UpdateGroupActivity_ViewBinding ignored,
                         UpdateGroupActivity activity) {
    this.binding = ignored;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
