/*
 * Wires LoginActivity's views for ButterKnife. The constructor looks up each view by id in source,
 * stores it in the activity's fields, and attaches a debounced click listener to five of them;
 * every one of those listeners forwards to activity.onViewClicked. unbind reverses this once,
 * clearing the activity's fields and detaching every listener.
 */
package com.landatro.doctormrb.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 登录
 *
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * cleared.
   */
  private LoginActivity target;

  private View viewLoginTvRegist;

  private View viewLoginPsdForget;

  private View viewLoginStylePassword;

  private View viewLoginStyleVercode;

  /**
   * Only reference to the tv_to_hos view, which is bound for its click alone and has no field on
   * the activity, so unbind needs it here to detach the listener.
   */
  private View viewTvToHos;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_tv_regist, "field 'loginTvRegist' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned, so a layout that
    // changes the widget type fails here at bind time rather than later.
    target.loginTvRegist = Utils.castView(view, R.id.login_tv_regist, "field 'loginTvRegist'", TextView.class);
    viewLoginTvRegist = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    // findRequiredViewAsType combines the lookup and the type check for views that need no click
    // listener.
    target.tvSplit = Utils.findRequiredViewAsType(source, R.id.tv_split, "field 'tvSplit'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.txtLayoutPhone = Utils.findRequiredViewAsType(source, R.id.txt_layout_phone, "field 'txtLayoutPhone'", TextInputLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.txtLayoutPwd = Utils.findRequiredViewAsType(source, R.id.txt_layout_pwd, "field 'txtLayoutPwd'", TextInputLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_psd_forget, "field 'loginPsdForget' and method 'onViewClicked'");
    target.loginPsdForget = Utils.castView(view, R.id.login_psd_forget, "field 'loginPsdForget'", TextView.class);
    viewLoginPsdForget = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    target.etRegisterAuth = Utils.findRequiredViewAsType(source, R.id.et_register_auth, "field 'etRegisterAuth'", EditText.class);
    target.txtLayoutAuth = Utils.findRequiredViewAsType(source, R.id.txt_layout_auth, "field 'txtLayoutAuth'", TextInputLayout.class);
    target.btResetAuth = Utils.findRequiredViewAsType(source, R.id.bt_reset_auth, "field 'btResetAuth'", Button.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_style_password, "field 'loginStylePassword' and method 'onViewClicked'");
    target.loginStylePassword = Utils.castView(view, R.id.login_style_password, "field 'loginStylePassword'", TextView.class);
    viewLoginStylePassword = view;
    view.setOnClickListener(new PasswordStyleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_style_vercode, "field 'loginStyleVercode' and method 'onViewClicked'");
    target.loginStyleVercode = Utils.castView(view, R.id.login_style_vercode, "field 'loginStyleVercode'", TextView.class);
    viewLoginStyleVercode = view;
    view.setOnClickListener(new VercodeStyleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_to_hos, "method 'onViewClicked'");
    viewTvToHos = view;
    view.setOnClickListener(new ToHospitalClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.loginTvRegist = null;
    target.tvSplit = null;
    target.tvView = null;
    target.editPhone = null;
    target.txtLayoutPhone = null;
    target.editPwd = null;
    target.txtLayoutPwd = null;
    target.loginBtn = null;
    target.loginPsdForget = null;
    target.etRegisterAuth = null;
    target.txtLayoutAuth = null;
    target.btResetAuth = null;
    target.llRegister = null;
    target.loginStylePassword = null;
    target.loginStyleVercode = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that point back to the activity.
    viewLoginTvRegist.setOnClickListener(null);
    viewLoginTvRegist = null;
    viewLoginPsdForget.setOnClickListener(null);
    viewLoginPsdForget = null;
    viewLoginStylePassword.setOnClickListener(null);
    viewLoginStylePassword = null;
    viewLoginStyleVercode.setOnClickListener(null);
    viewLoginStyleVercode = null;
    viewTvToHos.setOnClickListener(null);
    viewTvToHos = null;
  }
}
