/*
 * Connects the layout's views to HospitalAcyivity. The constructor finds each view in source and
 * stores it in the activity's field, and for seven views it also attaches a debounced listener
 * that forwards to onViewClicked. Those seven views are kept here so unbind can detach their
 * listeners and drop every reference. The other four views, including the resend button and the
 * code row, get fields only; the resend button's clicks are handled through RxView in the
 * activity.
 */
package com.landatro.doctormrb.ui.hospital;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class HospitalAcyivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HospitalAcyivity target;

  private View ivResetBackView;
  private View topTitleView;
  private View hospitalView;
  private View registerPhoneView;
  private View registerPwsdView;
  private View hospitalAuthView;
  private View loginButtonView;

  public HospitalAcyivity_ViewBinding(final HospitalAcyivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
    target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
    ivResetBackView = view;
    // Each listener receives this binding and the target, and each one calls target.onViewClicked.
    view.setOnClickListener(new ResetBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new TopTitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    hospitalView = view;
    view.setOnClickListener(new HospitalNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone' and method 'onViewClicked'");
    target.etRegisterPhone = Utils.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    registerPhoneView = view;
    view.setOnClickListener(new RegisterPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_register_pwsd, "field 'etRegisterPwsd' and method 'onViewClicked'");
    target.etRegisterPwsd = Utils.castView(view, R.id.et_register_pwsd, "field 'etRegisterPwsd'", EditText.class);
    registerPwsdView = view;
    view.setOnClickListener(new RegisterPwsdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_hospital_auth, "field 'etHospitalAuth' and method 'onViewClicked'");
    target.etHospitalAuth = Utils.castView(view, R.id.et_hospital_auth, "field 'etHospitalAuth'", EditText.class);
    hospitalAuthView = view;
    view.setOnClickListener(new HospitalAuthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_login_hospital, "field 'btLoginHospital' and method 'onViewClicked'");
    target.btLoginHospital = Utils.castView(view, R.id.bt_login_hospital, "field 'btLoginHospital'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    // findRequiredViewAsType does the lookup and the cast in one step and attaches no listener.
    target.etHosloginAuth = Utils.findRequiredViewAsType(source, R.id.et_hoslogin_auth, "field 'etHosloginAuth'", EditText.class);
    target.btResetAuth = Utils.findRequiredViewAsType(source, R.id.bt_reset_auth, "field 'btResetAuth'", Button.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HospitalAcyivity target = this.target;
    // A second unbind call throws here instead of reaching the already-nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResetBack = null;
    target.tvTopTitle = null;
    target.tvHospital = null;
    target.etRegisterPhone = null;
    target.etRegisterPwsd = null;
    target.etHospitalAuth = null;
    target.btLoginHospital = null;
    target.etHosloginAuth = null;
    target.btResetAuth = null;
    target.tvCode = null;
    target.llLoginCode = null;

    // Each listener holds the activity, so detaching them keeps the views from keeping it
    // reachable.
    ivResetBackView.setOnClickListener(null);
    ivResetBackView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    registerPhoneView.setOnClickListener(null);
    registerPhoneView = null;
    registerPwsdView.setOnClickListener(null);
    registerPwsdView = null;
    hospitalAuthView.setOnClickListener(null);
    hospitalAuthView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
