/*
 * Runs the hospital-account login screen. It reads the chosen hospital from the intent, shapes the
 * form by its emrVerify flag, validates the fields with one-shot combineLatest checks and passes
 * login or SMS-code requests to the presenter. The presenter answers through handleLoginResult,
 * showSmsCode and resetAuthButton, and handleLoginResult routes to home, hospital selection or a
 * React Native bind screen. The text-change streams are created in initView and must exist before
 * doLogin or requestAuthCode runs. The countdown Disposable is shared with CountdownSubscriber so
 * resetAuthButton can cancel it.
 */
package com.landatro.doctormrb.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.mocire.hybird.ActivityStackManager;
import com.landatro.doctormrb.ui.selecthospital.bean.HospitalInfoVo;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Package-private fields are read directly by the validator, consumer and listener classes in this
 * package and written by HospitalAcyivity_ViewBinding, so renaming them affects those classes.
 */
public class HospitalAcyivity extends BaseAppMvpActivity<HospitalView, HospitalModel, HospitalLoginPresenter> implements HospitalView {
    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_pwsd)
    EditText etRegisterPwsd;
    @BindView(R.id.et_hospital_auth)
    EditText etHospitalAuth;
    @BindView(R.id.bt_login_hospital)
    Button btLoginHospital;
    @BindView(R.id.et_hoslogin_auth)
    EditText etHosloginAuth;
    @BindView(R.id.bt_reset_auth)
    Button btResetAuth;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    private String emrAccountCode = "";
    //医院信息
    HospitalInfoVo hospitalInfo;
    //账号输入变化
    private Observable<CharSequence> phoneObservable;

    //密码输入变化
    private Observable<CharSequence> passwordObservable;
    //验证码输入变化
    private Observable<CharSequence> authCodeObservable;

    //短信验证码手机号
    String mobilePhone = "";

    /**
     * 重新获取验证码 {@link #btResetAuth}倒计时
     */
    Disposable countdownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind locates HospitalAcyivity_ViewBinding, which fills the @BindView fields
        // and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Each later combineLatest subscribes to these streams anew, and RxTextView emits a
        // field's current text at once, so the one-shot checks read the present values.
        phoneObservable = RxTextView.textChanges(etRegisterPhone);
        passwordObservable = RxTextView.textChanges(etRegisterPwsd);
        authCodeObservable = RxTextView.textChanges(etHosloginAuth);
        // throttleFirst lets the first tap through and drops any further taps within the next two
        // seconds.
        RxView.clicks(btResetAuth)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe((Consumer<Object>) event -> requestAuthCode());
        // The intent must carry a HospitalInfoVo under hospitalDto, because the lines below
        // dereference it.
        hospitalInfo = (HospitalInfoVo) getIntent().getSerializableExtra("hospitalDto");
        tvTopTitle.setText("院内账号登录");

        // emrVerify "1" hides the hospital auth field, "2" also shows the SMS code row, and any
        // other value keeps the layout's own visibility.
        if (hospitalInfo.getEmrVerify().equals("1")) {
            etHospitalAuth.setVisibility(View.GONE);
        } else if (hospitalInfo.getEmrVerify().equals("2")) {
            llLoginCode.setVisibility(View.VISIBLE);
            etHospitalAuth.setVisibility(View.GONE);
        }

        tvHospital.setText(hospitalInfo.getHospitalName());
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showLong("" + message);
    }

    /**
     * Request body for sending the SMS code: the current account and password text, the hospital
     * number, and fixed appCode and userId values.
     */
    final Map<String, Object> buildLoginParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("emrAccount", getTextString(etRegisterPhone));
        params.put("emrPassword", getTextString(etRegisterPwsd));
        params.put("hospitalNo", hospitalInfo.getHospitalNo());
        params.put("userId", "xx");
        return params;
    }


    /**
     * Picks the check and the login consumer by emrVerify. Each combineLatest emits once,
     * synchronously, with the current texts, the consumer runs, and dispose() then ends the
     * subscription, so each tap makes one check.
     */
    private void doLogin() {
        if (hospitalInfo.getEmrVerify().equals("1")) {
            Observable.combineLatest(phoneObservable,
                    passwordObservable,
                    new EmrPhonePasswordValidator(this)).subscribe(new PhoneLoginConsumer(this)).dispose();
        } else if (hospitalInfo.getEmrVerify().equals("2")) {
            Observable.combineLatest(
                    phoneObservable,
                    passwordObservable,
                    authCodeObservable,
                    new PhonePasswordAuthValidator(this)).subscribe(new AuthCodeLoginConsumer(this)).dispose();
        } else {
            // This fallback uses the same check and login arguments as the "1" branch.
            Observable.combineLatest(phoneObservable,
                    passwordObservable,
                    new DefaultCredentialValidator(this)).subscribe(new DefaultLoginConsumer(this)).dispose();
        }
    }

    @Override
    public HospitalLoginPresenter createPresenter() {
        return new HospitalLoginPresenter(this);
    }


    private String getTextString(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 登录后跳转页面
     */
    @Override
    public void handleLoginResult(LoginDto loginDto) {
        // With no open-hospital info the account has no hospital yet, so flags are saved, hospital
        // selection opens with the userId and this screen closes.
        if (loginDto.getOpenHospitalInfo() != null) {
            // Status "1" means the hospital is usable; "2" and "3" only show a toast, and any
            // other status does nothing.
            if (loginDto.getOpenHospitalInfo().getStatus().equals("1")) {
                // userType "2" goes home with no binding checks.
                if (loginDto.getUserType().equals("2")) {
                    goHome(loginDto);
                } else {
                    // Example: bindEmrStatus "1", EMR validFlag "1", bindHisStatus "1" and HIS
                    // validFlag "0" end in startHisBind; an EMR validFlag other than "1" ends in
                    // startEmrBind before HIS is looked at.
                    if (loginDto.getBindEmrStatus().equals("1")) {//绑定过院内
                        if (loginDto.getEmrAccountInfo().getValidFlag().equals("1")) {//院内可用
                            if (loginDto.getBindHisStatus().equals("1")) {//绑定过HIS
                                if (loginDto.getHisAccountInfo().getValidFlag().equals("1")) {
                                    goHome(loginDto);
                                } else {
                                    startHisBind();
                                }
                            } else {//没绑定HIS
                                goHome(loginDto);
                            }
                        } else {
                            startEmrBind();
                        }
                    } else {//没绑定过院内
                        // With no EMR binding, an invalid bound HIS account opens HIS binding; otherwise
                        // the user goes home, as on the phone login.
                        if (loginDto.getBindHisStatus().equals("1")) {//绑定过HIS
                            if (loginDto.getHisAccountInfo().getValidFlag().equals("1")) {
                                goHome(loginDto);
                            } else {
                                startHisBind();
                            }
                        } else {//无绑定
                            goHome(loginDto);
                        }
                    }
                }

            } else if (loginDto.getOpenHospitalInfo().getStatus().equals("2")) {
                ToastUtils.showLong("医院禁用");
            } else if (loginDto.getOpenHospitalInfo().getStatus().equals("3")) {
                ToastUtils.showLong("医院过期");
            }
        } else {
            SpUtils.getDefault().putString2("sl_hospital", "3");
            SpUtils.getDefault().putString2("is_hospital_login", "1");
            Intent intent = new Intent(this, SelectHospitalAvtivity.class);
            intent.putExtra("userId", loginDto.getUserId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * 跳转页面
     */
    public void goHome(LoginDto loginDto) {
        // The flags are written before HomeActivity starts, the LoginDto travels as a Serializable
        // extra, and the screens are closed through ActivityStackManager.finishAll, not finish().
        SpUtils.getDefault().putString2("rong_dis_bind", "0");
        SpUtils.getDefault().putString2("is_login", "1");
        Intent intent = new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("loginDto", loginDto);
        intent.putExtras(bundle);
        startActivity(intent);
        ActivityStackManager.getInstance().finishAll();
    }

    /**
     * 院内验证页面
     */
    private void startEmrBind() {
        // The intent has no extras; the bind settings, including moduleName BindEmr, go through
        // SpUtils first, and this screen stays on the back stack.
        SpUtils.getDefault().putString2("is_patient_type", "3");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("BindFrom", "1");
        SpUtils.getDefault().putString2("moduleName", "BindEmr");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        Intent intent = new Intent(this, ReactNativeActivity.class);
        startActivity(intent);
    }

    /**
     * HIS验证页面
     */
    private void startHisBind() {
        // Same steps as startEmrBind, but with moduleName BindHis and patient type "2".
        SpUtils.getDefault().putString2("is_patient_type", "2");
        SpUtils.getDefault().putString2("moduleName", "BindHis");
        SpUtils.getDefault().putString2("BindFrom", "1");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        Intent intent = new Intent(this, ReactNativeActivity.class);
        startActivity(intent);
    }


    @Override
    public void showSmsCode(SendReMsg sendReMsg) {
        // The stored number becomes the first login argument in the emrVerify "2" flow.
        mobilePhone = sendReMsg.getMobile();
        tvCode.setVisibility(View.VISIBLE);
        // Masks characters 3 to 6, so "13800001111" becomes "138****1111"; the number needs at
        // least seven characters.
        String nubPhone = sendReMsg.getMobile().substring(0, 3) + "****" + sendReMsg.getMobile().substring(7, sendReMsg.getMobile().length());
        tvCode.setText("验证码已发送到" + nubPhone + "手机上");
        ToastUtils.showLong("获取验证码成功");
    }


    @OnClick({R.id.iv_reset_back, R.id.tv_top_title, R.id.tv_hospital,
            R.id.et_register_phone, R.id.et_register_pwsd, R.id.et_hospital_auth,
            R.id.bt_login_hospital})
    public void onViewClicked(View view) {
        // Only back and the login button have cases; clicks on the other five listed views match
        // nothing.
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;

            case R.id.bt_login_hospital:
                doLogin();
                break;
        }
    }


    /**
     * Triggered by the throttled resend button: a one-shot phone and password check whose true
     * result sends the code and starts the countdown.
     */
    private void requestAuthCode() {
        Observable.combineLatest(phoneObservable,
                passwordObservable, new PhoneAndPasswordValidator(this)).subscribe(new SendAuthCodeConsumer(this)).dispose();
    }

    /**
     * 重置 {@link #btResetAuth}，重新获取验证码
     */
    @Override
    public void resetAuthButton() {
        // Cancelling first keeps remaining ticks from rewriting the label after the reset; the
        // null check covers a reset before any countdown has started.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        btResetAuth.setEnabled(true);
        btResetAuth.setText(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth));
    }
}
