/*
 * Connects the activity's fields to views found under the given root and reads the nationwide
 * string from resources. It attaches debounced click listeners that forward to onViewClicked for
 * the back, title, address and reload views. Each clickable view is also kept in its own field so
 * that unbind can remove its listener. unbind nulls every bound view field on the activity, clears
 * those listeners, and throws IllegalStateException if it is called again.
 */
package com.landatro.doctormrb.ui.selecthospital;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectHospitalAvtivity_ViewBinding implements Unbinder {
  private SelectHospitalAvtivity target;

  private View ivResetBackView;

  private View tvTopTitleView;

  private View tvAdressView;

  private View tvAfreshLoadView;

  public SelectHospitalAvtivity_ViewBinding(SelectHospitalAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the field and method description in its message when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
    target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
    ivResetBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets a forwarding listener too, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, and no reference to them is
    // kept here.
    target.selectHospitalRecycler = Utils.findRequiredViewAsType(source, R.id.select_hospital_recycler, "field 'selectHospitalRecycler'", XRecyclerView.class);
    target.ivDataAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_afresh_load, "field 'tvAfreshLoad' and method 'onViewClicked'");
    target.tvAfreshLoad = Utils.castView(view, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
    tvAfreshLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality, "field 're_commonality'", ConstraintLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The resource string is bound together with the views, from the root view's context.
    target.entire_counstry = res.getString(R.string.entire_counstry);
  }

  @Override
  public void unbind() {
    SelectHospitalAvtivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; entire_counstry keeps its value.
    target.ivResetBack = null;
    target.tvTopTitle = null;
    target.tvAdress = null;
    target.selectHospitalRecycler = null;
    target.ivDataAbnormal = null;
    target.tvData = null;
    target.tvAfreshLoad = null;
    target.re_commonality = null;

    // Listeners are removed through the saved views, since the activity's fields were cleared just
    // above.
    ivResetBackView.setOnClickListener(null);
    ivResetBackView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    tvAfreshLoadView.setOnClickListener(null);
    tvAfreshLoadView = null;
  }
}
