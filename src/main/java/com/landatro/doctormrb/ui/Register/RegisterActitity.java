/*
 * Registration screen: it collects a hospital, phone, SMS code and password, checks them through
 * RegisterPresenter and sends the register request. initView wraps the three text fields as
 * RxBinding observables. A send-code tap maps the phone text through PhoneValidFunction into
 * ResetAuthConsumer, which asks for a code and starts the countdown. A register tap combines all
 * three fields through RegisterCombineFunction into RegisterConsumer. The hospital choice arrives
 * as an EventBus event from the picker, and the presenter calls back into showToast,
 * resetAuthButton and showRegisterSuccess.
 */
package com.landatro.doctormrb.ui.Register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.doctormrb.ui.selecthospital.bean.HospitalInfoVo;
import com.landatro.doctormrb.untils.DeviceIdUtils;
import com.landatro.doctormrb.untils.Md5Util;
import com.landatro.mocire.hybird.ActivityStackManager;
import com.dorredor.baseframe.utils.DeviceInfoUtils;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import app.location.LocationHelper;
import app.model.KeyValue;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RegisterActitity extends BaseAppMvpActivity<RegisterView, RegisterModel, RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.iv_rester_pow)
    ImageView ivResterPow;
    @BindView(R.id.et_register_phone)
    EditText mEtPhone;
    @BindView(R.id.et_register_auth)
    EditText mEtAuth;
    @BindView(R.id.bt_reset_auth)
    Button btResetAuth;
    @BindView(R.id.et_register_pwsd)
    EditText mEtPwsd;
    @BindView(R.id.bt_resgiter)
    Button btResgiter;
    @BindView(R.id.ll_re_line)
    LinearLayout llReLine;
    @BindView(R.id.ctv_agreement)
    CheckBox ctvAgreement;

    @BindView(R.id.txt_service_agreement)
    TextView txtServiceAgreement;

    /** The hospital of the default hospitalNo below, used until one is picked. */
    static final String DEFAULT_HOSPITAL_NAME = "默认医院";

    /**
     * Non-empty from the start, so checkHospital passes even if the picker is never opened;
     * handleMessageEvent overwrites it together with hospitalNo.
     */
    String hospitalName = DEFAULT_HOSPITAL_NAME;
    /**
     * Sent as hospitalNo by buildRegisterParams and replaced only by a SELECT_HOSPITAL event.
     */
    private String hospitalNo = "491005905";
    /**
     * Created in initView and null until then, so both sendAuthCode and register rely on initView
     * having run.
     */
    private Observable<CharSequence> phoneObservable;
    private Observable<CharSequence> authObservable;
    private Observable<CharSequence> passwordObservable;
    /**
     * The countdown subscription, set by CountdownSubscriber.onSubscribe and disposed by
     * resetAuthButton.
     */
    Disposable disposable;

    /**
     * Body of the send-code request, with the phone read from the field at the moment of the tap.
     */
    final Map<String, Object> buildSendCodeParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("mobile", getText(mEtPhone));
        params.put("sendType", "1");
        return params;
    }

    /**
     * Builds the register body from the current field values, the stored location and device
     * details; the password goes out only as its MD5 hash.
     */
    final HashMap<String, Object> buildRegisterParams() {
        String latitude = SpUtils.getDefault().getString("location_latitude");
        String longitude = SpUtils.getDefault().getString("location_longitude");
        String strDeviceId = DeviceIdUtils.getDeviceId(this);
        String deviceToken = SpUtils.getDefault().getString("pushDeviceToken");
        // With no stored push token, pushDeviceToken carries the same value as deviceId.
        if (StringUtils.isEmpty(deviceToken)) {
            deviceToken = strDeviceId;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("city", "");
        params.put("code", getText(mEtAuth));
        params.put("country", "1");//国籍 填什么？
        params.put("deviceCode", strDeviceId);
        params.put("deviceId", strDeviceId);
        params.put("deviceModel", DeviceInfoUtils.getDeviceModel());
        params.put("hospitalNo", hospitalNo);
        params.put("latitude", latitude);//纬度
        params.put("longitude", longitude);//经度
        params.put("mobile", getText(mEtPhone));
        params.put("password", Md5Util.md5(getText(mEtPwsd)));
        params.put("plat", "AD");
        params.put("province", "");
        params.put("pushDeviceToken", deviceToken);
        params.put("pushPlatType", CommonUtils.getRomType());
        params.put("sysVersion", DeviceInfoUtils.getSysVersion());
        params.put("version", "1.2.8");
        return params;
    }

    /**
     * textChanges emits the field's current text as soon as it is subscribed. The chain therefore
     * runs once, synchronously, with the present phone text, and the immediate dispose stops it
     * from reacting to later edits.
     */
    private void sendAuthCode() {
        phoneObservable.map(new PhoneValidFunction(this))
                .subscribe(new ResetAuthConsumer(this)).dispose();
    }

    /**
     * The agreement box is checked first, so no field check or field toast happens until it is
     * ticked.
     */
    private void register() {
        if (!ctvAgreement.isChecked()) {
            ToastUtils.showLongMessage("请阅读并同意《用户服务协议》和《隐私政策》");
            return;
        }

        // combineLatest fires once every source has emitted. All three emit their current text on
        // subscription, so each tap runs exactly one combined check before dispose detaches it.
        Observable.combineLatest(phoneObservable, authObservable,
                passwordObservable, new RegisterCombineFunction(this))
                .subscribe(new RegisterConsumer(this)).dispose();
    }

    @Override
    public void showRegisterSuccess(LoginDto loginDto) {
        ToastUtils.showLong("注册成功");
        SpUtils.getDefault().putString2("is_login", "1");
        startActivity(new Intent(this, HomeActivity.class));
        ActivityStackManager.getInstance().finishAll();
    }

    /**
     * EventBus delivers this on the main thread because it writes tvHospital. Only the
     * SELECT_HOSPITAL key is handled, and its value must be a HospitalInfoVo or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue keyValue) {
        if (TextUtils.equals(keyValue.key, "SELECT_HOSPITAL")) {
            HospitalInfoVo value = (HospitalInfoVo) keyValue.value;
            hospitalName = value.getHospitalName();
            hospitalNo = value.getHospitalNo();
            tvHospital.setText(hospitalName + "");
            LocationHelper.listenForAction(this, "register");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rester;
    }


    /**
     * The EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tvTopTitle.setText("注册");
        phoneObservable = RxTextView.textChanges(mEtPhone);
        authObservable = RxTextView.textChanges(mEtAuth);
        passwordObservable = RxTextView.textChanges(mEtPwsd);
        // ignore repeated taps within two seconds
        RxView.clicks(btResetAuth)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe((Consumer<Object>) click -> {
            sendAuthCode();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through the generated
        // RegisterActitity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single click entry for the back arrow, the hospital picker, the register button and both
     * agreement links; the view id picks the action.
     */
    @OnClick({R.id.iv_reset_back, R.id.iv_rester_pow, R.id.bt_resgiter, R.id.txt_service_agreement, R.id.txt_private_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_back:
                finish();
                break;
            case R.id.iv_rester_pow:
                // The picker posts the chosen hospital back (mode "1", see handleMessageEvent).
                SpUtils.getDefault().putString2("sl_hospital", "1");
                SpUtils.getDefault().putString2("is_hospital_login", "1");
                startActivity(new Intent(this, SelectHospitalAvtivity.class));
                break;
            case R.id.bt_resgiter:
                register();
                break;
            case R.id.txt_service_agreement:
                // Both links open the same ReactNativeActivity and differ only in the moduleName
                // preference written just before it starts.
                SpUtils.getDefault().putString2("moduleName", "ServiceAgreement");
                startActivity(new Intent(this, ReactNativeActivity.class));
                break;
            case R.id.txt_private_policy:
                SpUtils.getDefault().putString2("moduleName", "PrivacyPolicy");
                startActivity(new Intent(this, ReactNativeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * toString copies the widget text, so the request maps hold a snapshot rather than the live
     * text.
     */
    private String getText(TextView textView) {
        return textView.getText().toString();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg + "");
    }


    /**
     * Called when the countdown completes and by SendCodeSubscriber on failure. Disposing first
     * stops later ticks from disabling the button again.
     */
    @Override
    public void resetAuthButton() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        btResetAuth.setEnabled(true);
        btResetAuth.setText(ResourceUtils.getString2(R.string.txt_register_re_obtain_auth));
    }
}
