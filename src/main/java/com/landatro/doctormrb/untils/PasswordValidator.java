/*
 * Checks a password against length and character rules. On the first failed check it shows a toast
 * and returns false; when all checks pass it returns true.
 */
package com.landatro.doctormrb.untils;

import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 密码格式验证工具
 */
public class PasswordValidator {

    public static boolean isValidPassword(CharSequence pwd){
        if (StringUtils.isEmpty(pwd)){
            ToastUtils.showLongMessage("请输入密码");
            return false;
        }
        // A length outside 8 to 16 fails before the pattern is tried.
        if(pwd.length()<8||pwd.length()>16){
            ToastUtils.showLongMessage("密码格式不正确，请核对后重试！");
            return false;
        }
        // 口令必须是由8-16个字符组成，并且只能是字母、数字或符号，密码必须同时包含字母、数字、符号，不允许为纯数字、字母和特殊符号
        String format = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[\\W\\_])[A-Za-z\\d.*[\\W\\_]]{8,16}$";
        Pattern pattern= Pattern.compile(format);
        Matcher matcher=pattern.matcher(pwd);
        if(!matcher.matches()){
            ToastUtils.showLongMessage("密码格式不正确，请核对后重试！");
            return false;
        }
        return matcher.matches();
    }



}
