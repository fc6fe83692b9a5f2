/*
 * Binds HomeNoticeActivity's four view fields and attaches click listeners to the back image and
 * the title. It keeps both clickable views so unbind can detach their listeners. A lookup throws
 * when an id is missing or has the wrong type. unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class HomeNoticeActivity_ViewBinding implements Unbinder {
    private HomeNoticeActivity target;

    private View resetBackView;
    private View topTitleView;

    public HomeNoticeActivity_ViewBinding(final HomeNoticeActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up as plain Views first and kept in fields, then cast for the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
        target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
        resetBackView = view;
        view.setOnClickListener(new HomeNoticeClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
        target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        topTitleView = view;
        view.setOnClickListener(new HomeNoticeAltClickListener(this, target));
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.wbNotice = Utils.findRequiredViewAsType(source, R.id.wb_notice, "field 'wbNotice'", WebView.class);
    }
    @Override
    public void unbind() {
        HomeNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivResetBack = null;
        target.tvTopTitle = null;
        target.tvNotice = null;
        target.wbNotice = null;
        // Listeners are removed through the saved views, because the matching fields on target
        // were set to null just above.
        resetBackView.setOnClickListener(null);
        resetBackView = null;
        topTitleView.setOnClickListener(null);
        topTitleView = null;
    }
}
