/*
 * Bridges ViewPager page selection to BannerIndicator. It animates only when the page actually
 * changes, then records the new page in the indicator's selected field.
 */
package com.landatro.doctormrb.ui.main.utils.view;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BannerIndicator indicator;

    PageChangeListener(BannerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        if (indicator.selected != position) {
            indicator.updateSelection(indicator.selected, position);
            // Updated after updateSelection, so that call still sees the previous page in
            // selected.
            indicator.selected = position;
        }
    }
}
