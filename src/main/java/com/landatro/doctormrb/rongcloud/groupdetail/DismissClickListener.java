/*
 * Debounced click handler that the view binding attaches to the group-dismiss button; it passes
 * the clicked view to the activity's onViewClicked.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 删除讨论组点击事件
 */

class DismissClickListener extends DebouncingOnClickListener {
    final GroupDetailActivity_ViewBinding binding;

    final GroupDetailActivity activity;

    DismissClickListener(GroupDetailActivity_ViewBinding binding, GroupDetailActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // No request is made here; the activity's handler decides what this click does.
        activity.onViewClicked(view);
    }
}
