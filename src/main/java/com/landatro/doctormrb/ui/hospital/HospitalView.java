package com.landatro.doctormrb.ui.hospital;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

/**
 * Callbacks HospitalAcyivity implements for messages, login results, the SMS-code display and the
 * resend button.
 */
public interface HospitalView {
    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    void showMessage(String message);

    /**
     * 登录后跳转页面
     *
     * @param loginDto 登录成功返回数据
     */
    void handleLoginResult(LoginDto loginDto);

    /**
     * 重置获取验证码按钮，重新获取验证码
     */
    void resetAuthButton();

    /**
     * 显示发送验证码的手机号
     *
     * @param sendReMsg 验证码发送结果
     */
    void showSmsCode(SendReMsg sendReMsg);
}
