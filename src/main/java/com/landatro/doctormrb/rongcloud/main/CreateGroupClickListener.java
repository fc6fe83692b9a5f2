/*
 * Click listener bound to the create-group view. DebouncingOnClickListener drops rapid repeat
 * clicks and passes the remaining ones, with the clicked view, to the activity's onViewClicked.
 */
package com.landatro.doctormrb.rongcloud.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateGroupClickListener extends DebouncingOnClickListener {
  CreateGroupClickListener(CaseDiscussionActivity_ViewBinding binding, CaseDiscussionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
  
  final CaseDiscussionActivity activity;
  
  final CaseDiscussionActivity_ViewBinding binding;
}
