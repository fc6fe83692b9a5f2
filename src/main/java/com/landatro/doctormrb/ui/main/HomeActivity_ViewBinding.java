/*
 * Wires the home screen's layout into HomeActivity's view fields and click handlers, then undoes
 * that wiring. The constructor looks up every view by id in the source tree and assigns it to the
 * activity. Four views (type select, replace, start-time row, end-time row) also get a debouncing
 * listener that forwards to onViewClicked. Those four are kept here so unbind can detach them.
 * unbind must be called once, after the constructor, and releases every reference so the
 * activity's views can be collected.
 */
package com.landatro.doctormrb.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private HomeActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners.
     */
    private View tvSelectTypeView;
    private View tvReplaceView;
    private View llStartTimeView;
    private View llEndTimeView;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout or the view has another class. A layout change therefore fails here
        // rather than as a later null.
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field '" + "mVpHome" + "'", ViewPager.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field '" + "mBottomBar" + "'", BottomNavigationBar.class);
        target.mDrawOutFrag = Utils.findRequiredViewAsType(source, R.id.draw_out_frag, "field '" + "mDrawOutFrag" + "'", DrawerLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field '" + "tvType" + "'", TextView.class);
        target.tvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field '" + "tvExamine" + "'", TextView.class);

        View layout;
        // For clickable views the lookup and the cast are split, so the raw View can be stored and
        // given a listener. The description also names onViewClicked for the error message.
        layout = Utils.findRequiredView(source, R.id.tv_select_type, "field '" + "tvSelectType" + "' and method '" + "onViewClicked" + "'");
        target.tvSelectType = Utils.castView(layout, R.id.tv_select_type, "field '" + "tvSelectType" + "'", TextView.class);
        tvSelectTypeView = layout;
        layout.setOnClickListener(new SelectTypeClickListener(this, target));

        // Bound as a plain View, with no cast.
        target.lineExamine = Utils.findRequiredView(source, R.id.line_examine, "field '" + "lineExamine" + "'");

        layout = Utils.findRequiredView(source, R.id.tv_replace, "field '" + "tvReplace" + "' and method '" + "onViewClicked" + "'");
        target.tvReplace = Utils.castView(layout, R.id.tv_replace, "field '" + "tvReplace" + "'", TextView.class);
        tvReplaceView = layout;
        layout.setOnClickListener(new ReplaceClickListener(this, target));

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_type, "field '" + "mFlowLayout" + "'", TagFlowLayout.class);
        target.mFlowLayoutTime = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_time, "field '" + "mFlowLayoutTime" + "'", TagFlowLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field '" + "tvStartTime" + "'", TextView.class);

        layout = Utils.findRequiredView(source, R.id.ll_start_time, "field '" + "llStartTime" + "' and method '" + "onViewClicked" + "'");
        target.llStartTime = Utils.castView(layout, R.id.ll_start_time, "field '" + "llStartTime" + "'", LinearLayout.class);
        llStartTimeView = layout;
        layout.setOnClickListener(new StartTimeClickListener(this, target));

        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field '" + "tvEndTime" + "'", TextView.class);
        layout = Utils.findRequiredView(source, R.id.ll_end_time, "field '" + "llEndTime" + "' and method '" + "onViewClicked" + "'");
        target.llEndTime = Utils.castView(layout, R.id.ll_end_time, "field '" + "llEndTime" + "'", LinearLayout.class);
        llEndTimeView = layout;
        layout.setOnClickListener(new EndTimeClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Reads and then clears the target first, so a second call finds null and throws instead
        // of touching released views.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpHome = null;
        target.mBottomBar = null;
        target.mDrawOutFrag = null;
        target.tvType = null;
        target.tvExamine = null;
        target.tvSelectType = null;
        target.lineExamine = null;
        target.tvReplace = null;
        target.mFlowLayout = null;
        target.mFlowLayoutTime = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;

        // Detaching the listeners drops their references to this binding and to the activity
        // before the views themselves are released.
        tvSelectTypeView.setOnClickListener(null);
        tvSelectTypeView = null;
        tvReplaceView.setOnClickListener(null);
        tvReplaceView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
    }
}
