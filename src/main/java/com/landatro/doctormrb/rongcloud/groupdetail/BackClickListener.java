/*
 * Debounced click handler that the view binding attaches to the back row; it passes the clicked
 * view to the activity's onViewClicked.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final GroupDetailActivity_ViewBinding binding;

    final GroupDetailActivity activity;

    BackClickListener(GroupDetailActivity_ViewBinding binding, GroupDetailActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // The view is passed along so that one shared activity handler can tell which bound view
        // fired.
        activity.onViewClicked(view);
    }
}
