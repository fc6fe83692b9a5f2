/*
 * Handles taps on WaitCritical items by their message type: type "1" opens a React Native screen
 * and type "2" opens NoticeListActivity.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.main.home.activity.NoticeListActivity;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;
import com.dorredor.baseframe.utils.SpUtils;

class CriticalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final HomeFragment fragment;

    CriticalItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Null items and any other message type do nothing. Because the comparison puts "1" and
        // "2" first, a null message type is also tolerated.
        if (adapter.getItem(position) != null) {
            if ("1".equals(((WaitCritical) adapter.getItem(position)).getMsgType())) {
                // Stores moduleName "CricitalVlue" in the default SpUtils store before starting
                // ReactNativeActivity from the fragment's own activity.
                SpUtils.getDefault().putString2("moduleName", "CricitalVlue");
                fragment.startActivity(new Intent(fragment.getActivity(), ReactNativeActivity.class));
            } else if ("2".equals(((WaitCritical) adapter.getItem(position)).getMsgType())) {
                Intent intent = new Intent(fragment.homeActivity, NoticeListActivity.class);
                fragment.homeActivity.startActivity(intent);
            }
        }
    }
}
