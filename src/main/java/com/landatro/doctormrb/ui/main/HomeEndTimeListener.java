/*
 * Checks the end date chosen in the picker against the activity's start date. It stores the end
 * date only when it is not earlier than the start; otherwise it resets the label and clears
 * endDate.
 */
package com.landatro.doctormrb.ui.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.landatro.doctormrb.untils.DateUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.Date;

import lib.picker.view.listener.OnTimeSelectListener;

/**
 * 主页 结束时间选择
 **/
class HomeEndTimeListener implements OnTimeSelectListener {
    final HomeActivity activity;

    HomeEndTimeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = DateUtils.formatDate(date, 0);
        // With no start date there is nothing to compare against, so the end date is rejected.
        if (TextUtils.isEmpty(activity.startDate)) {
            ToastUtils.showLong("请先选择开始时间");
            activity.tvEndTime.setText("自定义结束时间");
            activity.endDate = "";
        } else {
            // Both dates are compared as integers, so formatDate style 0 must yield a digit-only
            // string, or parseInt throws NumberFormatException. Equal values pass.
            int endDate = Integer.parseInt(dateStr);
            if (Integer.parseInt(activity.startDate) > endDate) {
                ToastUtils.showLong("结束时间需大于开始时间");
                activity.tvEndTime.setText("自定义结束时间");
                activity.endDate = "";
            } else {
                Log.e("tag_time", activity.startDate);
                activity.endDate = dateStr;
                activity.tvEndTime.setText("" + dateStr);
            }
        }

    }
}
