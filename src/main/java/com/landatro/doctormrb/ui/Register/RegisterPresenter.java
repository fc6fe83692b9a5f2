/*
 * Checks registration input and starts the two requests through RegisterModel. Each check returns
 * true when its input passes and otherwise shows a toast naming the problem, so callers can chain
 * checks and stop at the first failure. Both request methods subscribe at once, and their
 * subscribers report back through the view.
 */
package com.landatro.doctormrb.ui.Register;

import android.text.TextUtils;

import com.landatro.doctormrb.untils.PasswordValidator;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {


    public RegisterPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Any non-empty code passes; this toast goes through the view's showToast instead of
     * ToastUtils.
     */
    public boolean checkAuthCode(CharSequence code) {
        if (!TextUtils.isEmpty(code)) {
            return true;
        }
        getView().showToast("请获取并录入验证码");
        return false;
    }

    public boolean checkPhone(CharSequence phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (isValidPhone(phone)) {
                return true;
            } else {
                ToastUtils.showLong("手机号格式不正确");
            }
        } else {
            ToastUtils.showLong("请输入手机号");
        }
        return false;
    }

    /**
     * PasswordValidator is consulted only after the length test. A 7-character password gets the
     * format toast, while an 8-character one is judged by PasswordValidator alone, with no toast
     * here if it fails.
     */
    public boolean checkPassword(CharSequence password) {
        if (!TextUtils.isEmpty(password)) {
            if (password.length() > 7) {
                return PasswordValidator.isValidPassword(password);
            }
            ToastUtils.showLong("密码格式不正确，请核对后重试！");
        } else {
            ToastUtils.showLong("请设置密码");
        }
        return false;
    }

    public boolean checkHospital(String hospitalName) {
        if (!TextUtils.isEmpty(hospitalName)) {
            return true;
        } else {
            ToastUtils.showLong("请选择医院");
        }

        return false;
    }


    /**
     * Accepts exactly 11 characters: a 1, then a digit from 3 to 9, a third character and 8
     * digits. After 15 the third character may be anything but 4, and after other prefixes it must
     * be a digit. "13812345678" matches.
     */
    public static boolean isValidPhone(CharSequence phoneNumber) {
        Pattern pattern = Pattern
                .compile("^((13[0-9])|(15[^4])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    public void requestSendCode(Map<String, Object> builder) {
        // Subscribing fires the request; SendCodeSubscriber resets the resend button on failure.
        getModel().sendCodeRequest(builder)
                .subscribe(new SendCodeSubscriber(this, context));
    }

    public void requestRegister(HashMap<String, Object> builder) {
        getModel().loginRequest(builder)
                .subscribe(new LoginSubscriber(this, context));
    }

    @Override
    public RegisterModel createModel(BaseMvpActivity activity) {
        return new RegisterModel(activity);
    }

    @Override
    public RegisterModel createModel(RxFragment activity) {
        return null;
    }
}
