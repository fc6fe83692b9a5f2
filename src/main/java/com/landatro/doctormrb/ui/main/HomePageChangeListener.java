/*
 * Selects the bottom-bar tab matching the page the pager has settled on, mirroring
 * HomeBottomTabListener so swipes and taps show the same index.
 */
package com.landatro.doctormrb.ui.main;

import androidx.viewpager.widget.ViewPager;

/**
 * 底部 ViewPager
 **/

class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.mBottomBar.selectTab(position);
    }
}
