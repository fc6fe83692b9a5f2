/*
 * Binds HistoryListActivity's annotated view fields by looking up each id in the source view and
 * casting it to the declared type, and nulls them again on unbind. A missing view or a wrong type
 * fails in the constructor with a message that names the field. The ids come from two different R
 * classes, so each lookup must use the same R as its @BindView declaration.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.callkit.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llConstation = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.ll_constation, "field 'llConstation'", RelativeLayout.class);
    target.schedules = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.schedules, "field 'schedules'", XRecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.upHospital = Utils.findRequiredViewAsType(source, com.JXZLDoctor.hessian.R.id.up_hospital, "field 'upHospital'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must be nulled here so the activity stops holding its
    // views.
    target.back = null;
    target.llBack = null;
    target.llConstation = null;
    target.schedules = null;
    target.ivNodata = null;
    target.noDataView = null;
    target.upHospital = null;
  }
}
