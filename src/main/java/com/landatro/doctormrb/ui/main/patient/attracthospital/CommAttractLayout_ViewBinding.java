/*
 * ButterKnife-style binder for CommAttractLayout. The constructor looks up every bound view in
 * source, casts it and stores it in the layout's fields, and attaches a click listener to each of
 * the six views that have one. References to those six views are kept so unbind can detach their
 * listeners. unbind clears the layout's fields and this binder's references, and may run only
 * once.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommAttractLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private CommAttractLayout target;

  private View addGroupView;

  private View filterGroupView;

  private View dataView;

  private View afreshLoadView;

  private View afreshBindView;

  private View afreshRegisterView;

  public CommAttractLayout_ViewBinding(final CommAttractLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_group, "field 'addGroup' and method 'onViewClicked'");
    target.addGroup = Utils.castView(view, R.id.add_group, "field 'addGroup'", TextView.class);
    addGroupView = view;
    // Each listener gets this binding and the target layout.
    view.setOnClickListener(new AttractClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.filter_group, "field 'filterGroup' and method 'onViewClicked'");
    target.filterGroup = Utils.castView(view, R.id.filter_group, "field 'filterGroup'", TextView.class);
    filterGroupView = view;
    view.setOnClickListener(new AttractClickListenerTwo(this, target));
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.attractGroups = Utils.findRequiredViewAsType(source, R.id.attract_groups, "field 'attractGroups'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    dataView = view;
    view.setOnClickListener(new AttractClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.tv_afresh_load, "field 'tvAfreshLoad' and method 'onViewClicked'");
    target.tvAfreshLoad = Utils.castView(view, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
    afreshLoadView = view;
    view.setOnClickListener(new AfreshLoadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_afresh_bind, "field 'tvAfreshBind' and method 'onViewClicked'");
    target.tvAfreshBind = Utils.castView(view, R.id.tv_afresh_bind, "field 'tvAfreshBind'", TextView.class);
    afreshBindView = view;
    view.setOnClickListener(new AfreshBindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_afresh_register, "field 'tvAfreshRegister' and method 'onViewClicked'");
    target.tvAfreshRegister = Utils.castView(view, R.id.tv_afresh_register, "field 'tvAfreshRegister'", TextView.class);
    afreshRegisterView = view;
    view.setOnClickListener(new AfreshRegisterClickListener(this, target));
    // A missing view here throws after the fields above have already been set on target.
    target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality, "field 're_commonality'", ConstraintLayout.class);
    target.ivDataAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
    target.attractTitleGroup = Utils.findRequiredViewAsType(source, R.id.attract_title_group, "field 'attractTitleGroup'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CommAttractLayout target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGroup = null;
    target.filterGroup = null;
    target.attractGroups = null;
    target.tvData = null;
    target.tvAfreshLoad = null;
    target.tvAfreshBind = null;
    target.tvAfreshRegister = null;
    target.re_commonality = null;
    target.ivDataAbnormal = null;
    target.attractTitleGroup = null;

    // Listeners are detached so these views no longer hold the listener objects, which were built
    // holding the layout.
    addGroupView.setOnClickListener(null);
    addGroupView = null;
    filterGroupView.setOnClickListener(null);
    filterGroupView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    afreshLoadView.setOnClickListener(null);
    afreshLoadView = null;
    afreshBindView.setOnClickListener(null);
    afreshBindView = null;
    afreshRegisterView.setOnClickListener(null);
    afreshRegisterView = null;
  }
}
