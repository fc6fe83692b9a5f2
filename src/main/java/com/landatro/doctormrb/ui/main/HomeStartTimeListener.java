/*
 * Stores the picked start date, formatted with DateUtils style 0, in the activity and shows it on
 * the start label.
 */
package com.landatro.doctormrb.ui.main;

import android.view.View;

import com.landatro.doctormrb.untils.DateUtils;

import java.util.Date;

import lib.picker.view.listener.OnTimeSelectListener;

/**
 * 主页 开始时间选择
 **/
class HomeStartTimeListener implements OnTimeSelectListener {
    final HomeActivity activity;

    HomeStartTimeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = DateUtils.formatDate(date, 0);
        activity.tvStartTime.setText("" + dateStr);
        // No check against endDate happens here; only the end-date listener compares the two.
        activity.startDate = dateStr;
    }
}
