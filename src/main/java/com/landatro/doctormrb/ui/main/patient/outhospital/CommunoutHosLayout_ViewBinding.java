/*
 * Binds CommunoutHosLayout's view fields to views found by id in a source view, and attaches
 * debounced click listeners to four text views that all forward to the layout's onViewClicked. The
 * constructor fills the target's fields and unbind reverses that. unbind may run only once,
 * because a second call finds target null and throws. The four click views are kept in their own
 * fields so that unbind can remove their listeners.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommunoutHosLayout_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CommunoutHosLayout target;

  private View tvDataView;
  private View tvAfreshLoadView;
  private View tvAfreshBindView;
  private View tvAfreshRegisterView;

  public CommunoutHosLayout_ViewBinding(CommunoutHosLayout target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from source or the view has the wrong type, and
    // the quoted text names the field in that error message.
    target.rcyInView = Utils.findRequiredViewAsType(source, R.id.rcy_out_view, "field 'rcyInView'", XRecyclerView.class);
    target.ivDataAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
    // Looked up as a plain View first, so the same object can be cast for the field, kept for
    // unbind and given its listener.
    View view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new TvDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_afresh_load, "field 'tvAfreshLoad' and method 'onViewClicked'");
    target.tvAfreshLoad = Utils.castView(view, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
    tvAfreshLoadView = view;
    view.setOnClickListener(new AfreshLoadClickListener(this, target));
    target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality, "field 're_commonality'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_afresh_bind, "field 'tvAfreshBind' and method 'onViewClicked'");
    target.tvAfreshBind = Utils.castView(view, R.id.tv_afresh_bind, "field 'tvAfreshBind'", TextView.class);
    tvAfreshBindView = view;
    view.setOnClickListener(new AfreshBindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_afresh_register, "field 'tvAfreshRegister' and method 'onViewClicked'");
    target.tvAfreshRegister = Utils.castView(view, R.id.tv_afresh_register, "field 'tvAfreshRegister'", TextView.class);
    tvAfreshRegisterView = view;
    view.setOnClickListener(new AfreshRegisterClickListener(this, target));
  }

  @Override
  public void unbind() {
    CommunoutHosLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyInView = null;
    target.ivDataAbnormal = null;
    target.tvData = null;
    target.tvAfreshLoad = null;
    target.re_commonality = null;
    target.tvAfreshBind = null;
    target.tvAfreshRegister = null;

    // Removing the listeners means these views no longer hold listener objects that reference the
    // layout.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvAfreshLoadView.setOnClickListener(null);
    tvAfreshLoadView = null;
    tvAfreshBindView.setOnClickListener(null);
    tvAfreshBindView = null;
    tvAfreshRegisterView.setOnClickListener(null);
    tvAfreshRegisterView = null;
  }
}
