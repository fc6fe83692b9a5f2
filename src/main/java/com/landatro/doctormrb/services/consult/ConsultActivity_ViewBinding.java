/*
 * Binds ConsultActivity's annotated view fields to views inside a given root and clears them
 * again, following the Butterknife Unbinder pattern. The constructor looks up each id with
 * findRequiredViewAsType, which fails when a view is missing or of another class. It assigns each
 * view directly into the activity's package-visible fields. unbind sets those same fields to null
 * and can succeed only once per binding.
 */
package com.landatro.doctormrb.services.consult;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConsultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ConsultActivity target;

  /**
   * source is the root that is searched; each quoted field name appears in the error raised when a
   * lookup fails.
   */
  public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
    this.target = target;

    // These ids must match the @BindView annotations in ConsultActivity; adding a bound field
    // needs a line here and a matching line in unbind.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvMySchedule = Utils.findRequiredViewAsType(source, R.id.tv_my_schedule, "field 'tvMySchedule'", TextView.class);
    target.bgLineMySchedule = Utils.findRequiredViewAsType(source, R.id.bg_line_my_schedule, "field 'bgLineMySchedule'", ImageView.class);
    target.mySchedule = Utils.findRequiredViewAsType(source, R.id.my_schedule, "field 'mySchedule'", RelativeLayout.class);
    target.tvCompleteSchedule = Utils.findRequiredViewAsType(source, R.id.tv_complete_schedule, "field 'tvCompleteSchedule'", TextView.class);
    target.bgLineComplete = Utils.findRequiredViewAsType(source, R.id.bg_line_complete, "field 'bgLineComplete'", ImageView.class);
    target.completeSchedule = Utils.findRequiredViewAsType(source, R.id.complete_schedule, "field 'completeSchedule'", RelativeLayout.class);
    target.consultConfig = Utils.findRequiredViewAsType(source, R.id.consult_config, "field 'consultConfig'", ImageButton.class);
    target.llConstation = Utils.findRequiredViewAsType(source, R.id.ll_constation, "field 'llConstation'", RelativeLayout.class);
    target.schedules = Utils.findRequiredViewAsType(source, R.id.schedules, "field 'schedules'", XRecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.tv2config = Utils.findRequiredViewAsType(source, R.id.tv2config, "field 'tv2config'", TextView.class);
    target.rl_goodfield_set = Utils.findRequiredViewAsType(source, R.id.rl_goodfield_set, "field 'rl_goodfield_set'", RelativeLayout.class);
    target.upHospital = Utils.findRequiredViewAsType(source, R.id.up_hospital, "field 'upHospital'", RelativeLayout.class);
    target.addSchedule = Utils.findRequiredViewAsType(source, R.id.add_schedule, "field 'addSchedule'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so this binding holds no reference to the activity afterwards.
    this.target = null;

    // After this, the activity's view fields are null, so code touching them once unbound fails.
    target.llBack = null;
    target.tvMySchedule = null;
    target.bgLineMySchedule = null;
    target.mySchedule = null;
    target.tvCompleteSchedule = null;
    target.bgLineComplete = null;
    target.completeSchedule = null;
    target.consultConfig = null;
    target.llConstation = null;
    target.schedules = null;
    target.ivNodata = null;
    target.noDataView = null;
    target.tv2config = null;
    target.rl_goodfield_set = null;
    target.upHospital = null;
    target.addSchedule = null;
  }
}
