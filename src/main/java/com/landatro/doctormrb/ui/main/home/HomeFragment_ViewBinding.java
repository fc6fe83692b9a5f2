/*
 * ButterKnife view binding for HomeFragment. The constructor looks up fourteen views by id in the
 * given root and assigns them to the fragment's fields, and unbind clears the same fourteen
 * fields. The binding keeps its target reference only so that unbind can reach those fields, and
 * it can be unbound once. Any bound field added to the fragment must be assigned in the
 * constructor and also cleared in unbind.
 */
package com.landatro.doctormrb.ui.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.utils.BannerIndicator;
import com.landatro.doctormrb.untils.VerticalSwipeRefreshLayout;
import com.landatro.doctormrb.view.InsetRecyclerView;
import com.landatro.doctormrb.view.ItemMessagePushLayout;
import com.hhl.recyclerviewindicator.LinePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, and it uses the quoted field description in the message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.mRcvBusiness = Utils.findRequiredViewAsType(source, R.id.rcv_business, "field 'mRcvBusiness'", InsetRecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, R.id.ss_view, "field 'ssView'", ScrollView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.tvHomeHospital = Utils.findRequiredViewAsType(source, R.id.tv_home_hospital, "field 'tvHomeHospital'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'bannerIndicator'", BannerIndicator.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    target.swiperereshlayout = Utils.findRequiredViewAsType(source, R.id.swiperereshlayout, "field 'swiperereshlayout'", VerticalSwipeRefreshLayout.class);
    target.ivHomeBanner = Utils.findRequiredViewAsType(source, R.id.iv_home_banner, "field 'ivHomeBanner'", ImageView.class);
    target.llPushMessage = Utils.findRequiredViewAsType(source, R.id.ll_push_message, "field 'llPushMessage'", LinearLayout.class);
    target.rong_Connect = Utils.findRequiredViewAsType(source, R.id.rong_connect, "field 'rong_Connect'", TextView.class);
    target.mLineIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'mLineIndicator'", LinePageIndicator.class);
    target.layoutPushRecord = Utils.findRequiredViewAsType(source, R.id.layout_push_record, "field 'layoutPushRecord'", ItemMessagePushLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target and then nulling it first makes a second unbind fail with
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no references to these views after unbinding.
    target.frameLayout = null;
    target.mRcvBusiness = null;
    target.ssView = null;
    target.marqueeView = null;
    target.tvHomeHospital = null;
    target.recyclerView = null;
    target.bannerIndicator = null;
    target.llNotes = null;
    target.swiperereshlayout = null;
    target.ivHomeBanner = null;
    target.llPushMessage = null;
    target.rong_Connect = null;
    target.mLineIndicator = null;
    target.layoutPushRecord = null;
  }
}
