/*
 * Debounced listener on the confirm view that hands each accepted click to the activity's
 * onViewClicked, which checks the entered name before asking the presenter to post the update.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteClickListener extends DebouncingOnClickListener {
  final UpdateGroupActivity_ViewBinding binding;

  final UpdateGroupActivity activity;

  CompleteClickListener(UpdateGroupActivity_ViewBinding ignored,
                        UpdateGroupActivity activity) {
    this.binding = ignored;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
