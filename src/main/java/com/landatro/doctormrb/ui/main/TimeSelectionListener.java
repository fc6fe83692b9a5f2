/*
 * Shows the time tags' current selection in the activity title. For example, selecting positions 0
 * and 2 gives choose:[0, 2], in the set's iteration order.
 */
package com.landatro.doctormrb.ui.main;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 时间范围
 *
 **/

class TimeSelectionListener implements TagFlowLayout.OnSelectListener {
    final HomeActivity activity;

    TimeSelectionListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        activity.setTitle("choose:" + selectPosSet.toString());
    }
}
