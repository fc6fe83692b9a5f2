/*
 * Click handler on the end-time row. ButterKnife's debouncing base runs doClick only when no
 * earlier debounced click is pending, so a quick double tap reaches onViewClicked once.
 */
package com.landatro.doctormrb.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 主页 结束时间选择
 **/
class EndTimeClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    EndTimeClickListener(HomeActivity_ViewBinding homeActivity_viewBinding, HomeActivity homeActivity) {
        this.binding = homeActivity_viewBinding;
        this.activity = homeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
