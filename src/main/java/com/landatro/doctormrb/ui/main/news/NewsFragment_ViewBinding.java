/*
 * Binds NewsFragment's view fields and click handlers from the inflated layout, and undoes this in
 * unbind. The constructor looks each required view up by id, casting it where a typed field is
 * set. It attaches listeners to the add icon and to the cancel and delete buttons, and keeps those
 * three views so unbind can detach them. unbind clears the fragment's fields and the listeners,
 * and it may run only once.
 */
package com.landatro.doctormrb.ui.main.news;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;
    private View addView;
    private View cancelView;
    private View deleteView;

    public NewsFragment_ViewBinding(NewsFragment target, View view) {
        this.target = target;
        View tmp;
        tmp = Utils.findRequiredView(view, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(tmp, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        // The add icon is both a field and a click target, so its raw view is kept for unbind.
        addView = tmp;
        tmp.setOnClickListener(new NewsFirstClickListener(this, target));
        target.mRcvNews = Utils.findRequiredViewAsType(view, R.id.rcv_news, "field 'mRcvNews'", RecyclerView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mLayoutDelete = Utils.findRequiredViewAsType(view, R.id.layout_delete, "field 'mLayoutDelete'", RelativeLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tv_no_shared_report = Utils.findRequiredViewAsType(view, R.id.tv_no_shared_report, "field 'tv_no_shared_report'", TextView.class);
        // The cancel and delete buttons have no field on the fragment; only their views are kept
        // here, so their listeners can be removed later.
        tmp = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = tmp;
        tmp.setOnClickListener(new NewsSecondClickListener(this, target));
        tmp = Utils.findRequiredView(view, R.id.btn_delete, "method 'onViewClicked'");
        deleteView = tmp;
        tmp.setOnClickListener(new NewsThirdClickListener(this, target));
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvAdd = null;
        target.mRcvNews = null;
        target.mCbSelectAll = null;
        target.mLayoutDelete = null;
        target.swipeRefresh = null;
        target.tv_no_shared_report = null;

        // Listeners are removed so the views no longer hold listeners that point back at the
        // fragment.
        addView.setOnClickListener(null);
        addView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
