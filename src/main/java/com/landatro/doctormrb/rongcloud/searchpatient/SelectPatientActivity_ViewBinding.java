/*
 * Connects SelectPatientActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching activity field, and gives six of them a debounced listener that calls
 * onViewClicked. unbind reverses this once by nulling the fields and detaching the listeners; a
 * second call throws IllegalStateException. The view fields keep the clickable views so their
 * listeners can still be removed after the activity's fields are cleared.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectPatientActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private SelectPatientActivity target;

  private View viewBtnLeft;

  private View viewTvTitle;

  private View viewTextRight;

  private View viewTvSearch;

  private View viewIvSeachr;

  private View viewIvNodata;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // missing or renamed view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    // castView reports the field name if the found view is not an ImageButton.
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageButton.class);
    viewBtnLeft = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // The title id comes from io.rong.imkit.R, not the app's R, so the layout must contain that
    // library id.
    view = Utils.findRequiredView(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new TextRightClickListener(this, target));
    // Views without click handlers are fetched and cast in one step by findRequiredViewAsType.
    target.edChosePatient = Utils.findRequiredViewAsType(source, R.id.ed_chose_patient, "field 'edChosePatient'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_seachr, "field 'ivSeachr' and method 'onViewClicked'");
    target.ivSeachr = Utils.castView(view, R.id.iv_seachr, "field 'ivSeachr'", ImageView.class);
    viewIvSeachr = view;
    view.setOnClickListener(new SearchIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata' and method 'onViewClicked'");
    target.ivNodata = Utils.castView(view, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    viewIvNodata = view;
    view.setOnClickListener(new NoDataClickListener(this, target));
    target.rongLvPatient = Utils.findRequiredViewAsType(source, R.id.rong_lv_patient, "field 'rongLvPatient'", XRecyclerView.class);
    target.imHospital = Utils.findRequiredViewAsType(source, R.id.im_hospital, "field 'imHospital'", ImageView.class);
    target.reHospital = Utils.findRequiredViewAsType(source, R.id.re_hospital, "field 'reHospital'", RelativeLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    // Guards against a second unbind, after the fields have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding stops referring to the activity.
    this.target = null;

    target.btnLeft = null;
    target.tvTitle = null;
    target.textRight = null;
    target.edChosePatient = null;
    target.tvSearch = null;
    target.ivSeachr = null;
    target.ivNodata = null;
    target.rongLvPatient = null;
    target.imHospital = null;
    target.reHospital = null;
    target.llSearchView = null;

    // The listeners are removed through the saved views because the activity's own fields were set
    // to null above.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvSeachr.setOnClickListener(null);
    viewIvSeachr = null;
    viewIvNodata.setOnClickListener(null);
    viewIvNodata = null;
  }
}
