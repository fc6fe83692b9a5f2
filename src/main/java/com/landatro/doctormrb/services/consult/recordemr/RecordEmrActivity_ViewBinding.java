/*
 * Looks up each bound view of RecordEmrActivity in the source hierarchy, assigns it to the
 * matching activity field, and attaches a RecordEmrBackClickListener to ll_go_back so that taps
 * reach onViewClicked. unbind reverses this: it nulls every bound field and removes the click
 * listener. The target field also serves as a one-time flag, so unbind is valid only after
 * construction and only once.
 */
package com.landatro.doctormrb.services.consult.recordemr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecordEmrActivity_ViewBinding implements Unbinder {
    private RecordEmrActivity target;
    private View llGoBackView;

    public RecordEmrActivity_ViewBinding(final RecordEmrActivity target, View source) {
        this.target = target;

        View view;
        target.docrcyer = Utils.findRequiredViewAsType(source, R.id.docrcyer, "field 'docrcyer'", XRecyclerView.class);
        target.ivResetBack = Utils.findRequiredViewAsType(source, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
        // The view is fetched as a plain View first so the same reference can be kept in
        // llGoBackView for detaching the listener later. It is then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
        target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
        llGoBackView = view;
        view.setOnClickListener(new RecordEmrBackClickListener(this, target));
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.conTopLayout = Utils.findRequiredViewAsType(source, R.id.con_top_layout, "field 'conTopLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RecordEmrActivity target = this.target;
        // A second call finds target already null and throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.docrcyer = null;
        target.ivResetBack = null;
        target.llGoBack = null;
        target.tvTopTitle = null;
        target.tvAdress = null;
        target.conTopLayout = null;

        llGoBackView.setOnClickListener(null);
        llGoBackView = null;
    }
}
