/*
 * Styles the tabs of a TabLayout. setupTabs gives each tab a custom view titled from the pager
 * adapter, styles the first tab as selected, and installs a listener that restyles tabs when the
 * selection changes. setTabMargin defers a width and margin adjustment until the tab views exist.
 */
package com.landatro.doctormrb.view;

import android.view.View;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.adapter.DeptPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.dorredor.baseframe.utils.ResourceUtils;

public class TabLayoutHelper {
    // 设置TabLayout tab 间距
    public static void setTabMargin(TabLayout tabLayout, int margin) {
        // Posted rather than run directly, so it executes after the tab views are attached and
        // possibly laid out.
        tabLayout.post(new TabTextAdjuster(tabLayout, margin));
    }

    public static void setupTabs(TabLayout tabLayout, DeptPagerAdapter deptPagerAdapter) {
        if (deptPagerAdapter.getCount() < 1) return;
        for (int i = 0; i < deptPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_emr);
            TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_name));
            tv.setText(deptPagerAdapter.getPageTitle(i));
            // Only tab 0 is styled here, with the selected text size applied in pixels (unit 0).
            // Its indicator shows only when there are at least two pages: a count of 1 hides it, a
            // count of 3 shows it.
            if (i == 0) {
                tv.setTextSize(0, ResourceUtils.getDimension2(R.dimen.txt_emr_tab_select));
                if (deptPagerAdapter.getCount() == 1){
                    tab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.INVISIBLE);
                } else {
                    tab.getCustomView().findViewById(R.id.tv_indicator).setVisibility(View.VISIBLE);
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedStyler());
    }
}
