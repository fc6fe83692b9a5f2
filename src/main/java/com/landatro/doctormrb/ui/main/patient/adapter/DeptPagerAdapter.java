/*
 * Backs a ViewPager with a fixed list of ready-made views and a parallel list of titles. Each page
 * object is the view itself, which is why isViewFromObject compares by identity.
 */
package com.landatro.doctormrb.ui.main.patient.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DeptPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private List<View> views;
    private List<String> titles;

    public DeptPagerAdapter(List<View> views, List<String> titles) {
        this.views=views;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is read by the same index as views, so it needs at least getCount() entries.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //在添加别的view之前，如果是第二次初始化，记得清除父控件；否则会crash
        ViewGroup parent = (ViewGroup) views.get(position).getParent();
        // removeAllViews empties the whole old parent, not just this view, before the view is
        // added to container again.
        if (parent != null){
            //移除原有的View
            parent.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }
}
