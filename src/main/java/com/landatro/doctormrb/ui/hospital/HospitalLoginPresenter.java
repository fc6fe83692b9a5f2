/*
 * Drives the hospital-account login: it reads and checks the input fields, builds request maps and
 * passes them to HospitalModel, then subscribes to the returned observables. sendCode and login
 * each start one request. SendCodeObserver or HospitalLoginObserver receives the response and
 * reports back to the view. The check methods only test for emptiness and show a message when they
 * fail; login itself runs none of them, so any checks must happen before it is called.
 */
package com.landatro.doctormrb.ui.hospital;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.untils.DeviceIdUtils;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dorredor.baseframe.utils.DeviceInfoUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HospitalLoginPresenter extends BasePresenter<HospitalView, HospitalModel> {
    public HospitalLoginPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public HospitalModel createModel(RxFragment fragment) {
        return null;
    }

    /**
     * Builds the model from the activity; login and sendCode reach it through getModel().
     */
    @Override
    public HospitalModel createModel(BaseMvpActivity activity) {
        return new HospitalModel(activity);
    }

    /**
     * Subscribing starts the request. SendCodeObserver receives the parsed response and either
     * passes the code to the view or calls resetAuthButton.
     */
    public void sendCode(Map<String, Object> params) {
        getModel().sendCode(params)
                .subscribe(new SendCodeObserver(this, context));
    }
    /**
     * Any non-null text of length one or more passes, so whitespace-only input such as " " is
     * accepted, because TextUtils.isEmpty checks only for null and zero length.
     */
    public boolean checkAccount(CharSequence account) {
        if (!TextUtils.isEmpty(account)) {
            return true;
        }
        ToastUtils.showLong("请输入账号");
        return false;
    }
    /**
     * 登录
     */
    public void login(String mobile, String emrVerify, String hospitalNo,
                      EditText et_ACC, EditText et_PWD, EditText et_AUTH) {

        // The EditTexts are read when login is called, so the request carries whatever they hold
        // at that moment.
        Map<String, Object> params = buildLoginParams(mobile, emrVerify, hospitalNo, et_ACC,et_PWD,et_AUTH);
        getModel().login(params)
                .subscribe(new HospitalLoginObserver(this, context));
    }
    public boolean checkPassword(CharSequence password) {
        if (!TextUtils.isEmpty(password)) {
            return true;
        }
        ToastUtils.showLong("请输入密码");
        return false;
    }
    /**
     * Unlike the other two checks, a failure is reported through the view's showMessage rather
     * than a toast.
     */
    public boolean checkValidCode(CharSequence validCode) {
        if (!TextUtils.isEmpty(validCode)) {
            return true;
        }
        getView().showMessage("请获取并录入验证码");
        return false;
    }
    //登录：组织参数

    private Map<String, Object> buildLoginParams(String mobile, String emrVerify, String hospitalNo, EditText et_ACC,EditText et_PWD,EditText et_AUTH ) {
        // Coordinates come from stored preferences rather than a live location, so they are
        // whatever was last saved.
        final String longitude = SpUtils.getDefault().getString("location_longitude");
        final String latitude =SpUtils.getDefault().getString("location_latitude");

        String deviceCode = DeviceIdUtils.getDeviceId(context);
        String pushDeviceToken = SpUtils.getDefault().getString("pushDeviceToken");
        // When no push token is stored, the device id is sent in its place, so pushDeviceToken and
        // deviceCode then carry the same value.
        if (StringUtils.isEmpty(pushDeviceToken)) {
            pushDeviceToken = deviceCode;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("account", readText(et_ACC));
        params.put("accountFlag", "2");
        params.put("appCode", "491005905_2");
        params.put("city", "");
        params.put("deptCode", "");
        params.put("country", "");
        params.put("deviceCode", deviceCode);
        params.put("deviceId", deviceCode);
        params.put("deviceModel", DeviceInfoUtils.getDeviceModel());
        params.put("emrVerify", emrVerify);
        params.put("hospitalNo", hospitalNo);
        // Concatenating with "" turns a null preference value into the text "null" rather than a
        // null map entry.
        params.put("latitude", "" + latitude);
        params.put("longitude", "" + longitude);
        params.put("mobile", mobile);
        // The password field's text is sent as typed; this path does not hash it.
        params.put("password", readText(et_PWD));

        params.put("plat", "AD");
        params.put("province", "");
        params.put("pushDeviceToken", pushDeviceToken);
        params.put("pushPlatType", CommonUtils.getRomType());
        params.put("realName", "");
        params.put("sysVersion", DeviceInfoUtils.getSysVersion());
        params.put("validCode", readText(et_AUTH));
        params.put("version", "1.2.8");
        return params;
    }

    /**
     * Takes any TextView, which covers the EditText fields passed to login.
     */
    private String readText(TextView textView) {
    return textView.getText().toString();
}

}
