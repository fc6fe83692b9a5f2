/*
 * Reacts to a bottom-tab tap: it warns when no network type is reported, and it records a
 * preference flag for the second tab. It then moves the home pager to the same index.
 * HomePageChangeListener does the reverse, keeping bar and pager in step.
 */
package com.landatro.doctormrb.ui.main;

import android.text.TextUtils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.landatro.doctormrb.untils.NetUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

/**
 * @Describe 主页底部TAB
 **/
class HomeBottomTabListener extends BottomNavigationBar.SimpleOnTabSelectedListener {
    final HomeActivity activity;

    HomeBottomTabListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onTabSelected(int position) {
        super.onTabSelected(position);
        String network = NetUtils.getNetworkType(activity);
        // The warning does not stop the switch; the page still changes offline.
        if (TextUtils.isEmpty(network)) {
            ToastUtils.showLong("网络连接失败，请检查网络");
        }
        if (position == 1) {
            SpUtils.getDefault().putString2("", "1");
            SpUtils.getDefault().putString2("patient_home", "1");
        }
        // false jumps straight to the page without a smooth scroll.
        activity.mVpHome.setCurrentItem(position, false);
    }
}
