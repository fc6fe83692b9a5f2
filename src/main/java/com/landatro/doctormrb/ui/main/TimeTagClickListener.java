/*
 * Applies a tapped time-range tag: it stores and toasts the tag's label. It then either clears the
 * custom start and end dates or sets a preset range through setDateRangeByDays.
 */
package com.landatro.doctormrb.ui.main;

import android.view.View;

import com.dorredor.baseframe.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 时间范围
 *
 **/

class TimeTagClickListener implements TagFlowLayout.OnTagClickListener {
    final HomeActivity activity;

    TimeTagClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // position indexes timeOptions, so the adapter's labels must follow the same order.
        activity.selectedTimeRange = activity.timeOptions[position];
        ToastUtils.showLong("" + activity.timeOptions[position]);
        // Tag 0 empties both dates and restores the placeholder label text.
        if (position == 0) {
            activity.startDate = "";
            activity.endDate = "";
            activity.tvStartTime.setText("自定义开始时间");
            activity.tvEndTime.setText("自定义结束时间");
        } else if (position == 1) {
            // Tags 1, 2 and 3 set recentDays to -7, -30 and -60 before applying it. Higher
            // positions change no dates.
            activity.recentDays = -7;
            activity.setDateRangeByDays(activity.recentDays);
        } else if (position == 2) {
            activity.recentDays = -30;
            activity.setDateRangeByDays(activity.recentDays);
        } else if (position == 3) {
            activity.recentDays = -60;
            activity.setDateRangeByDays(activity.recentDays);
        }
        return true;
    }
}
