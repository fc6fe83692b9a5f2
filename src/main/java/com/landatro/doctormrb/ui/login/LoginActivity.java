/*
 * Runs the phone-number login screen, which switches between password mode (loginType "1") and
 * verification-code mode ("2"). RxBinding text and click streams drive the input checks. The login
 * and get-code clicks are throttled, read the current field values once, and run them through the
 * presenter's checks. The LoginView callbacks decide the next screen. Before starting that screen
 * they write flags to SpUtils; the binding and password flows open ReactNativeActivity.
 */
package com.landatro.doctormrb.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import app.location.LocationHelper;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.common.lifecycle.ActivityHelper;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.DeviceIdUtils;
import com.landatro.doctormrb.untils.Md5Util;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dorredor.baseframe.utils.AppUtils;
import com.dorredor.baseframe.utils.DeviceInfoUtils;
import com.dorredor.baseframe.utils.DrawableClickHelper;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseAppMvpActivity<LoginView, LoginModel, LoginPresenter>
        implements LoginView {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_psd_forget)
    TextView loginPsdForget;
    @BindView(R.id.login_tv_regist)
    TextView loginTvRegist;//注册
    @BindView(R.id.tv_split)
    TextView tvSplit;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.txt_layout_phone)
    TextInputLayout txtLayoutPhone;
    @BindView(R.id.txt_layout_pwd)
    TextInputLayout txtLayoutPwd;
    @BindView(R.id.txt_layout_auth)
    TextInputLayout txtLayoutAuth;
    @BindView(R.id.bt_reset_auth)
    Button btResetAuth;
    @BindView(R.id.et_register_auth)
    EditText etRegisterAuth;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.login_style_password)
    TextView loginStylePassword;
    @BindView(R.id.login_style_vercode)
    TextView loginStyleVercode;

    /**
     * onSendCodeFailed checks this for null and for disposal before disposing it, so it may be
     * unset when a send fails.
     */
    Disposable countdownDisposable;
    /**
     * submitLogin uses these streams, so initView must create them before any login click arrives.
     */
    private Observable<CharSequence> phoneObservable;
    private Observable<CharSequence> passwordObservable;
    /**
     * A separate phone text stream, subscribed only by requestAuthCode.
     */
    private Observable<CharSequence> phoneAuthObservable;
    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * shows the exit hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Login mode: "1" shows the password field and "2" shows the code row. onViewClicked switches
     * it, and submitLogin and buildLoginParams branch on it.
     */
    private String loginType = "1";

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        updateLoginStyleViews();
        phoneObservable = RxTextView.textChanges(editPhone);
        passwordObservable = RxTextView.textChanges(editPwd);
        bindInputLayout(phoneObservable, txtLayoutPhone, true);
          // throttleFirst lets only the first click in each two-second window through. Taps at 0 s
          // and 1.5 s submit once, and a tap at 2.1 s submits again. The get-code button below
          // uses the same window.
          RxView.clicks(loginBtn)
                   .throttleFirst(2L, TimeUnit.SECONDS)
                  .subscribe((Consumer<Object>) o -> {
                      submitLogin();
                  });
        //手机号输入框图标点击监听
        new DrawableClickHelper(editPhone, new PhoneClearCallback(this));
        //获取验证码btn监听
          RxView.clicks(btResetAuth)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) o -> {
                    requestAuthCode();
                });
        // Kept apart from phoneObservable so requestAuthCode subscribes to its own stream of the
        // phone text.
        phoneAuthObservable = RxTextView.textChanges(editPhone);


    }


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the agreement dialog every time the activity is created, including re-creation
        // after a configuration change.
        AppHelper.getInstance().showAgreementDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped here, so it ends with this screen whether the user logs in or exits.
        LocationHelper.stopLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses within 2000 ms exit. A press at 10,000 ms shows the hint and stores the
        // time. A second press at 11,500 ms gives a gap of 1,500, so exitApp runs, and the event
        // still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curtime = System.currentTimeMillis();
            if (curtime - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = curtime;
                return true;
            } else {
                AppUtils.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Maps each text change of the field through NonEmptyPredicate and passes the result, together
     * with the layout and the autoFocus flag, to PhoneFocusConsumer.
     */
    private <T extends TextInputLayout> void bindInputLayout(Observable<CharSequence> observable, T view, boolean autoFocus) {
        observable.map(new NonEmptyPredicate(this))
                .subscribe(new PhoneFocusConsumer(this, view, autoFocus));
    }

    /**
     * textChanges emits the field's current text as soon as it is subscribed, so combineLatest
     * fires once at once with the present phone and password. ButtonEnableConsumer receives that
     * result, and dispose ends the subscription before any later typing.
     */
    private void submitLogin() {
        Observable.combineLatest(phoneObservable, passwordObservable, (BiFunction<CharSequence, CharSequence, Boolean>) (t1, t2) -> {
            // In code mode the password is ignored. An empty code field fails at once with a
            // toast; otherwise only the phone is checked.
            if (loginType != null && loginType.equals("2")) {
                if (etRegisterAuth.getText() == null || StringUtils.isEmpty(etRegisterAuth.getText())) {
                    ToastUtils.showLongMessage("验证码不能为空！");
                    return false;
                }

                return presenter.checkPhone(t1);
            } else {
                // Password mode needs both checks; && skips checkPassword when checkPhone fails.
                return presenter.checkPhone(t1) && presenter.checkPassword(t2) ? true : false;
            }
        }).subscribe(new ButtonEnableConsumer(this)).dispose();
    }


    /**
     * 获取短信验证码
     */
    private void requestAuthCode() {
        // Same one-shot pattern as submitLogin: the current phone text is checked, and only when
        // it passes is the code sent and the countdown started.
        phoneAuthObservable
                .map(sequence -> {
                    return presenter.checkPhone(sequence);
                })
                .subscribe((Consumer<Boolean>) flag -> {
                    if (flag) {
                        presenter.sendAuthCode(buildSendCodeParams());
                        // interval(0, 1 s).take(60) emits ticks 0 to 59, the first at once and the
                        // last about 59 seconds later. bindUntilEvent stops it if the screen is
                        // destroyed first, and AuthCountdownObserver receives each tick.
                        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                .take(60L)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new AuthCountdownObserver(LoginActivity.this));
                    }
                })
                .dispose();
    }

    /**
     * 发送验证码：组织参数
     *
     */
    private Map<String, Object> buildSendCodeParams() {
        // The phone number is read from the field at call time; appCode and sendType are fixed
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "491005905_2");
        map.put("mobile", readText(editPhone));//手机号
        map.put("sendType", "6");//验证码类型
        return map;
    }

    private String readText(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 登录：组织参数
     */
    final Map<String, Object> buildLoginParams() {
        // Coordinates come from stored preferences and are put into the map exactly as returned.
        final String latitude = SpUtils.getDefault().getString("location_latitude");
        final String longitude = SpUtils.getDefault().getString("location_longitude");
        String deviceCode = DeviceIdUtils.getDeviceId(this);
        // As in the hospital path, an empty push token falls back to the device id.
        String pushDeviceToken = SpUtils.getDefault().getString("pushDeviceToken");
        if (StringUtils.isEmpty(pushDeviceToken)) {
            pushDeviceToken = deviceCode;
        }
        Map<String, Object> params = new HashMap<>();

        params.put("appCode", "491005905_2");
        params.put("city", "");
        params.put("code", "");
        params.put("country", "");
        params.put("deviceCode", deviceCode);
        params.put("deviceId", deviceCode);
        params.put("deviceModel", DeviceInfoUtils.getDeviceModel());
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("mobile", readText(editPhone));
        // The password is sent as an MD5 hash of the field text, never in plain form.
        params.put("password", Md5Util.md5(readText(editPwd)));
        params.put("plat", "AD");
        params.put("province", "");
        params.put("pushDeviceToken", pushDeviceToken);
        params.put("pushPlatType", CommonUtils.getRomType());
        params.put("sysVersion", DeviceInfoUtils.getSysVersion());
        params.put("version", "1.2.8");
        params.put("loginType", loginType);
        // Code mode adds validCode from the code field. Otherwise the password entry is written
        // again with the same hash, which leaves the map unchanged.
        if (loginType != null && loginType.equals("2")) {
            params.put("validCode", readText(etRegisterAuth));
        } else {
            params.put("password", Md5Util.md5(readText(editPwd)));
        }
        return params;
    }

    /**
     * Writes the flags for the EMR binding flow before starting ReactNativeActivity, so they are
     * already stored when that screen opens. This screen is not finished.
     */
    private void goBindEmr() {
        SpUtils.getDefault().putString2("is_patient_type", "3");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("BindFrom", "1");
        SpUtils.getDefault().putString2("moduleName", "BindEmr");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    /**
     * Same as goBindEmr but with the HIS module and patient-type values; this screen stays open as
     * well.
     */
    private void goBindHis() {
        SpUtils.getDefault().putString2("is_patient_type", "2");
        SpUtils.getDefault().putString2("moduleName", "BindHis");
        SpUtils.getDefault().putString2("BindFrom", "1");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("is_water_mark", "0");

        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    //提示医生修改密码

    private CustomDialog changePasswordDialog;

    /**
     * Builds a single-button dialog. The button writes the password-change flags and opens
     * ReactNativeActivity. Cancelling, by back or by a touch outside, hands the LoginDto to
     * CancelLoginListener.
     */
    @Override
    public void navigateToUpdatePassword(final LoginDto res) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("系统检测到您初始密码还未更改，为了保证您的账号安全，请点击下方按钮立即前往修改密码");
        builder.setSingleButton("立即修改", view -> {
            {
                SpUtils.getDefault().putString2("moduleName", "ModifyPsw");
                SpUtils.getDefault().putString2("ModifyType", "4");
                SpUtils.getDefault().putString2("ModifyPswTitle", "修改密码");
                SpUtils.getDefault().putString2("is_water_mark", "0");

                startActivity(new Intent(this, ReactNativeActivity.class));
            }
        });
        changePasswordDialog = builder.buildSingleButtonDialog();
        changePasswordDialog.setCanceledOnTouchOutside(true);
        changePasswordDialog.setOnCancelListener(new CancelLoginListener(LoginActivity.this, res));
        changePasswordDialog.show();
    }


    @Override
    public void onSendCodeFailed() {
        // Stops a running countdown if there is one, then re-enables the resend button with its
        // re-obtain text so the send can be retried at once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        btResetAuth.setEnabled(true);
        btResetAuth.setText(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth));
    }

    /**
     * Routing order: missing hospital info leads to hospital selection, status "1" runs the
     * account checks, "2" and "3" only show a toast, and any other status does nothing. Example:
     * userType "1", EMR bound and valid, HIS bound with validFlag "0" ends in goBindHis.
     */
    @Override
    public void navigateToHome(final LoginDto res) {
        if (res.getOpenHospitalInfo() != null) {
            if (res.getOpenHospitalInfo().getStatus().equals("1")) {
                if (res.getUserType().equals("2")) //登录直接进首页
                {
                    goHome(res);
                } else {
                    if (res.getBindEmrStatus().equals("1")) //已绑定电子病历
                    {
                        if (res.getEmrAccountInfo().getValidFlag().equals("1"))// 电子病历账号有效
                        {
                            if (res.getBindHisStatus().equals("1")) // 已绑定HIS账号
                            {
                                if (res.getHisAccountInfo().getValidFlag().equals("1")) // HIS账号有效
                                {
                                    goHome(res); //直接进首页
                                } else //HIS账号无效
                                {
                                    goBindHis(); //跳转绑定HIS账号页面
                                }
                            } else //无HIS账号绑定关系，直接进首页
                            {
                                goHome(res);
                            }
                        } else //电子病历账号无效
                        {
                            goBindEmr(); //跳转绑定电子病历账号页面
                        }
                    } else //未绑定电子病历账号
                    {
                        if (res.getBindHisStatus().equals("1")) //已绑定HIS账号
                        {
                            if (res.getHisAccountInfo().getValidFlag().equals("1")) //有效
                            {
                                goHome(res);  //绑定HIS，未绑定电子病历（直接进首页）
                            } else //无效
                            {
                                goBindHis();  //跳转绑定HIS账号页面
                            }
                        } else //无HIS账号绑定关系
                        {
                            goHome(res);  //无绑定（直接进首页）
                        }
                    }
                }
            } else if (res.getOpenHospitalInfo().getStatus().equals("2")) {
                ToastUtils.showLong("医院禁用");
            } else if (res.getOpenHospitalInfo().getStatus().equals("3")) {
                ToastUtils.showLong("医院过期");
            }
        } else {
            // The selection flags are written before SelectHospitalAvtivity starts with the user
            // id, and this screen is finished, unlike the binding flows.
            SpUtils.getDefault().putString2("sl_hospital", "3");
            SpUtils.getDefault().putString2("is_hospital_login", "1");
            Intent intent = new Intent(LoginActivity.this, SelectHospitalAvtivity.class);
            intent.putExtra("userId", res.getUserId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets the login flags, passes the LoginDto as the serializable extra "loginDto", and
     * finishes, so pressing back on the home screen does not return here.
     */
    public void goHome(LoginDto res) {
        SpUtils.getDefault().putString2("rong_dis_bind", "0");
        SpUtils.getDefault().putString2("is_login", "1");
        Intent intent = new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("loginDto", res);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Only codes 1 and 2 show a toast and any other code shows nothing. Listing default first does
     * not change which case matches.
     */
    @Override
    public void showPhoneError(int errorCode) {
        switch (errorCode) {
            default:
                break;
            case 1:
                ToastUtils.showLong("手机号码不能为空！");
                break;
            case 2:
                ToastUtils.showLong("手机号码格式不正确,请核对后重试！");
                break;
        }

    }

    /**
     * Same scheme for the password: codes 1 and 2 each show their own toast, and other codes show
     * nothing.
     */
    @Override
    public void showPasswordError(int errorCode) {
        switch (errorCode) {
            default:
                break;
            case 1:
                ToastUtils.showLong("密码不能为空！");
                break;
            case 2:
                ToastUtils.showLong("至少输入六位！");
                break;
        }
    }

    /**
     * ButterKnife routes the navigation links and the two mode tabs here. tv_to_hos is bound by id
     * even though it has no field.
     */
    @OnClick({R.id.login_psd_forget,
            R.id.login_tv_regist,
            R.id.tv_to_hos,
            R.id.login_style_password,
            R.id.login_style_vercode
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_hos:
                // The flags are written before SelectHospitalAvtivity starts. This screen is not
                // finished, so back returns here.
                SpUtils.getDefault().putString2("sl_hospital", "0");
                SpUtils.getDefault().putString2("is_hospital_login", "2");
                startActivity(new Intent(LoginActivity.this, SelectHospitalAvtivity.class));
                break;
            case R.id.login_psd_forget:
                SpUtils.getDefault().putString2("moduleName", "ModifyPsw");
                SpUtils.getDefault().putString2("ModifyType", "2");
                // Stores the typed phone, or "" when the field is empty, for the forgot-password
                // flow.
                SpUtils.getDefault().putString2("login_phone", StringUtils.isEmpty(editPhone.getText()) ? "" : editPhone.getText().toString());
                SpUtils.getDefault().putString2("ModifyPswTitle", "忘记密码");
                SpUtils.getDefault().putString2("is_water_mark", "0");

                startActivity(new Intent(LoginActivity.this, ReactNativeActivity.class));
                break;
            case R.id.login_tv_regist://注册
                startActivity(new Intent(LoginActivity.this, RegisterActitity.class));
                break;
            case R.id.login_style_password:
                // Tapping the tab already active, or any tab while loginType is null, returns
                // without touching the views.
                if (loginType == null || loginType.equals("1")) {
                    return;
                }
                loginType = "1";
                // The active tab takes the primary color and the other the hint color, and only
                // the password layout stays visible.
                loginStylePassword.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.colorPrimary));
                loginStyleVercode.setTextColor(ContextCompat.getColor(this, R.color.login_txt_color_hint));
                txtLayoutPwd.setVisibility(View.VISIBLE);
                llRegister.setVisibility(View.GONE);

                break;
            case R.id.login_style_vercode:
                if (loginType == null || loginType.equals("2")) {
                    return;
                }
                loginType = "2";
                loginStyleVercode.setTextColor(ContextCompat.getColor(this, io.rong.callkit.R.color.colorPrimary));
                loginStylePassword.setTextColor(ContextCompat.getColor(this, R.color.login_txt_color_hint));
                txtLayoutPwd.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);

                break;

        }
    }

    /**
     * The register link and split are shown only when ActivityHelper reports isReady; otherwise
     * tvView is shown in their place.
     */
    private void updateLoginStyleViews() {
        boolean isThird = ActivityHelper.getInstance().isReady();
        if (isThird) {
            loginTvRegist.setVisibility(View.VISIBLE);
            tvSplit.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.GONE);
        } else {
            loginTvRegist.setVisibility(View.GONE);
            tvSplit.setVisibility(View.GONE);
            tvView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 leads to handleLocationGranted; other codes get just the
        // base-class handling.
        if (requestCode == 100) {
            AppHelper.handleLocationGranted(this);
        }
    }

}
