/*
 * Binds a CommunLayout to its inflated views and later releases them again. The constructor looks
 * up each required view by id and stores it in a field of the target. It attaches three debouncing
 * click listeners, all of which route to target.onViewClicked. unbind reverses this by nulling the
 * target's view fields and detaching the listeners. It may run only once per binding.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommunLayout_ViewBinding implements Unbinder {
    private CommunLayout target;

    private View ivDataAbnormalView;
    private View tvAfreshLoadView;
    private View tvAfreshBindView;

    public CommunLayout_ViewBinding(final CommunLayout target, View source) {
        this.target = target;

        target.rcyOutView = Utils.findRequiredViewAsType(source, R.id.rcy_out_view, "field 'rcyOutView'", XRecyclerView.class);
        target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality, "field 're_commonality'", ConstraintLayout.class);

        View view;
        // A single lookup feeds both the field and the click listener; the description string is
        // what the library reports when the id is missing or the view has the wrong type, so
        // binding fails right here rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal' and method 'onViewClicked'");
        target.ivDataAbnormal = Utils.castView(view, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
        // Kept so unbind can detach the listener through this binding's own reference, because the
        // target's field is nulled first.
        ivDataAbnormalView = view;
        view.setOnClickListener(new DataAbnormalClickListener(this, target));
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_afresh_load, "field 'tvAfreshLoad' and method 'onViewClicked'");
        target.tvAfreshLoad = Utils.castView(view, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
        tvAfreshLoadView = view;
        view.setOnClickListener(new AfreshLoadClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_afresh_bind, "field 'tvAfreshBind' and method 'onViewClicked'");
        target.tvAfreshBind = Utils.castView(view, R.id.tv_afresh_bind, "field 'tvAfreshBind'", TextView.class);
        tvAfreshBindView = view;
        view.setOnClickListener(new AfreshBindClickListener(this, target));
    }

    @Override
    public void unbind() {
        CommunLayout target = this.target;
        // The first unbind nulls target, so a second call throws here instead of touching
        // already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyOutView = null;
        target.re_commonality = null;
        target.ivDataAbnormal = null;
        target.tvData = null;
        target.tvAfreshLoad = null;
        target.tvAfreshBind = null;

        // Listeners are removed through the kept views, not the target's fields, which were set to
        // null just above.
        ivDataAbnormalView.setOnClickListener(null);
        ivDataAbnormalView = null;
        tvAfreshLoadView.setOnClickListener(null);
        tvAfreshLoadView = null;
        tvAfreshBindView.setOnClickListener(null);
        tvAfreshBindView = null;
    }
}
