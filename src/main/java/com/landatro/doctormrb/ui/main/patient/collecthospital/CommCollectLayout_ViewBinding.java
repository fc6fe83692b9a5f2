/*
 * Binder that ButterKnife.bind finds for CommCollectLayout. Its constructor looks up each required
 * view by id under source, casts it and stores it in the target's package-private fields. It also
 * gives the reload, bind and register views debounced listeners that call target.onViewClicked.
 * Those three views are kept here so unbind can detach their listeners after clearing the target's
 * fields, and unbind works only once; a second call throws.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommCollectLayout_ViewBinding implements Unbinder {
  private CommCollectLayout target;

  private View viewAfreshLoad;

  private View viewAfreshBind;

  private View viewAfreshRegister;

  public CommCollectLayout_ViewBinding(final CommCollectLayout target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with the quoted description.
    target.rcyInView = Utils.findRequiredViewAsType(source, R.id.collect_recycler, "field 'rcyInView'", XRecyclerView.class);
    target.ivDataAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    // Looked up as a plain View first, because the same object serves both as the cast field and
    // as the listener holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_afresh_load, "field 'tvAfreshLoad' and method 'onViewClicked'");
    target.tvAfreshLoad = Utils.castView(view, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
    viewAfreshLoad = view;
    // Debouncing keeps a rapid second tap from reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afresh_bind, "field 'tvAfreshBind' and method 'onViewClicked'");
    target.tvAfreshBind = Utils.castView(view, R.id.tv_afresh_bind, "field 'tvAfreshBind'", TextView.class);
    viewAfreshBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afresh_register, "field 'tvAfreshRegister' and method 'onViewClicked'");
    target.tvAfreshRegister = Utils.castView(view, R.id.tv_afresh_register, "field 'tvAfreshRegister'", TextView.class);
    viewAfreshRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality, "field 're_commonality'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CommCollectLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.rcyInView = null;
    target.ivDataAbnormal = null;
    target.tvData = null;
    target.tvAfreshLoad = null;
    target.tvAfreshBind = null;
    target.tvAfreshRegister = null;
    target.re_commonality = null;

    // The kept views, not the target's now-null fields, are used to remove the listeners.
    viewAfreshLoad.setOnClickListener(null);
    viewAfreshLoad = null;
    viewAfreshBind.setOnClickListener(null);
    viewAfreshBind = null;
    viewAfreshRegister.setOnClickListener(null);
    viewAfreshRegister = null;
  }
}
