/*
 * Binds and releases the views of HistoryConsultActivity for ButterKnife. The constructor looks up
 * each view by id in the source view, checks its type and stores it in the matching activity
 * field. It throws with a message naming the field when a required view is missing or of another
 * type. unbind clears all seven fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.callkit.R;

public class HistoryConsultActivity_ViewBinding implements Unbinder {
  private HistoryConsultActivity target;

  public HistoryConsultActivity_ViewBinding(HistoryConsultActivity target, View source) {
    this.target = target;

    // The back view is looked up through one R class and the other six through another, matching
    // the ids in the activity's @BindView annotations.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    target.llConstation = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.ll_constation, "field 'llConstation'", RelativeLayout.class);
    target.schedules = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.schedules, "field 'schedules'", XRecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.upHospital = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.up_hospital, "field 'upHospital'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llBack = null;
    target.llConstation = null;
    target.schedules = null;
    target.ivNodata = null;
    target.noDataView = null;
    target.upHospital = null;
  }
}
