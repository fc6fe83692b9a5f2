/*
 * Binds AdvertisActivity's view fields from the inflated layout and wires the back area's click
 * listener, then undoes all of it in unbind. Each required lookup throws when its id is missing or
 * has the wrong type. unbind clears the fields and the listener once, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.landatro.doctormrb.ui.main.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.smtt.sdk.WebView;

public class AdvertisActivity_ViewBinding implements Unbinder {
    private AdvertisActivity target;

    private View goBackView;

    public AdvertisActivity_ViewBinding(final AdvertisActivity target, View source) {
        this.target = target;

        View view;
        target.wbAdvers = Utils.findRequiredViewAsType(source, R.id.wb_advers, "field 'wbAdvers'", WebView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // ll_go_back is first looked up as a plain View so it can be kept in goBackView for
        // removing its listener in unbind; it is then cast for the field.
        view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
        target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
        goBackView = view;
        view.setOnClickListener(new AdvertisViewClickListener(this,target));

        target.mLayout= Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
        target.conTopLayout= Utils.findRequiredViewAsType(source, R.id.con_top_layout, "field 'conTopLayout'", RelativeLayout.class);
        target.fabDelete = Utils.findRequiredViewAsType(source, R.id.fab_delete, "field 'fabDelete'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        AdvertisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbAdvers = null;
        target.tvTopTitle = null;
        target.llGoBack = null;
        target.mLayout = null;
        target.conTopLayout = null;
        target.fabDelete = null;

        // The listener is removed through the saved view, because target.llGoBack has just been
        // set to null.
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
