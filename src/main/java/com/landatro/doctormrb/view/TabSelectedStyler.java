/*
 * Restyles tabs built by TabLayoutHelper.setupTabs when the selection changes. The selected tab
 * gets the selected text size in pixels and a visible indicator; the deselected tab gets the small
 * size and a hidden indicator. Each tab needs a custom view containing both ids.
 */
package com.landatro.doctormrb.view;

import android.view.View;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.tabs.TabLayout;
import com.dorredor.baseframe.utils.ResourceUtils;

/**
 * 切换tab时调整文字大小和指示器
 */
final class TabSelectedStyler implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_name)).setTextSize(0, ResourceUtils.getDimension2(R.dimen.txt_emr_tab_select));
        tab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab unselectedTab) {
        ((TextView) unselectedTab.getCustomView().findViewById(R.id.tv_tab_name)).setTextSize(0, ResourceUtils.getDimension2(io.rong.callkit.R.dimen.txt_small_size));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height does not
        // change between states.
        unselectedTab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab reselectedTab) {

    }
}
