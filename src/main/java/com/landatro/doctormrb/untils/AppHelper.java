/*
 * Gathers app-wide helpers: colors resolved from the cached login user, view and drawable tinting,
 * popup and dialog setup, the agreement and login-expired dialogs, location-permission prompts,
 * and start-up of push, IM and signing services. The agreement dialog drives start-up. Accepting
 * it stores the agree_read flag, and on the login screen it runs init and then the location check.
 * Later launches see the flag and go straight to the location check. A per-tag timestamp in
 * preferences limits permission prompts to one per 24 hours.
 */
package com.landatro.doctormrb.untils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.values.EnvType;

import app.location.LocationHelper;
import app.push.getui.GeTuiPushHelper;
import app.push.xiaomi.XiaomiPushHelper;
import app.common.thread.task.BackgroundTask;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.Register.bean.PageConf;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.view.dialog.AgreementDialog;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessaging;
import com.dorredor.baseframe.utils.AppUtils;
import com.dorredor.baseframe.utils.DrawableUtils;
import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

public class AppHelper {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static AppHelper instance;

    public static boolean isSupported() {
        return true;
    }

    /**
     * True for both null and an empty list, so callers need only one check.
     */
    public static <T> boolean isListEmpty(List<T> collection) {
        return (collection == null || collection.isEmpty());
    }

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public static int getThemeColor() {
        // Resolves the resource chosen by getPrimaryColorRes against the application context into
        // an ARGB int.
        return ContextCompat.getColor(AppUtils.getApp(), getPrimaryColorRes());
    }

    /**
     * 获取医院 主题色
     *
     * @return
     */
    public static int getHospitalColorRes() {
        //获取用户信息
        LoginDto user = CacheManager.getInstance().getUser();
        // Falls back to the common color when there is no cached user, no hospital info or an
        // empty hospital number.
        if (user == null || user.getOpenHospitalInfo() == null ||
                StringUtils.isEmpty(user.getOpenHospitalInfo().getHospitalNo())) {
            return R.color.sub_main_color_common;
        }
        String hospitalNo = user.getOpenHospitalInfo().getHospitalNo();
        // Only one hospital number has its own color; every other number gets the common one.
        switch (hospitalNo){
            case "400686312":
                return R.color.sub_main_color_chaoyang;
            default:
                return R.color.sub_main_color_common;
        }
    }

    /**
     * 判断是否是特殊医院
     *
     * @return
     */
    public static boolean isSpecialHospital() {
        //获取用户信息
        LoginDto user = CacheManager.getInstance().getUser();
        // Only the user and the hospital info are null-checked. A null hospital number matches
        // neither value.
        if (user == null || user.getOpenHospitalInfo() == null) {
            return false;
        }
        // Exactly two hospital numbers count as special, and the comparison is exact.
        if ("40068980X4".equals(user.getOpenHospitalInfo().getHospitalNo()) || "400003235".equals(user.getOpenHospitalInfo().getHospitalNo())) {
            return true;
        }
        return false;
    }

    private void setPublicServerUrl() {
        // Points the BJCA signing SDK at its public environment. init calls this as its last step.
        BJCASDK.getInstance().setServerUrl(EnvType.PUBLIC);
    }

    private void configureOnlineEnv() {
        // Overwrites the global hospital code before the IM manager is initialised.
        Const.Env.HospitalCode = "jiangxizl_online";
        ImManager.init();
    }

    public static void setupPopupWindow(PopupWindow pop) {
        // A transparent background (color 0), outside touch and focus together let a tap outside
        // the popup close it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.getContentView().setOnTouchListener(new PopupTouchListener(pop));
        // The content view must take focus in touch mode to receive key events, which
        // DismissOnKeyListener uses to close the popup on Back or Menu.
        pop.getContentView().setFocusableInTouchMode(true);
        pop.getContentView().setOnKeyListener(new DismissOnKeyListener(pop));
    }

    private void initBaseFrame(Application app) {
        RongHelper.initIfNeeded(app);
    }

    public void showAgreementDialog(Activity activity) {
        // The stored value equals "agreeread" only after acceptance. The default "" means the user
        // has not accepted yet, so the dialog is shown.
        String agree_read = SpUtils.getDefault().getString("agree_read", "");
        // If the user has already accepted, no dialog is shown. On the login screen the location
        // check runs with isAllow false, so it starts location if permission is granted and never
        // prompts.
        if (agree_read.equals("agreeread")) {
            if (activity instanceof LoginActivity) {
                requestLocationPermissions((Activity) activity,false);
            }
            return;
        }
        // The listeners read this static field when tapped, not when created. It is assigned at
        // create before show, so it always holds this dialog by the time a button can fire.
        dialog = null;
        AgreementDialog.Builder builder = new AgreementDialog.Builder(activity);
        // Declining exits the app and leaves the flag unset, so the dialog appears again on the
        // next launch.
        builder.setCancelListener(view -> {
                    dialog.dismiss();
                    AppUtils.exitApp();
                });
        builder.setEnsureListener(v -> {
            // Acceptance is persisted first. Start-up through init and the location check run only
            // when the dialog was shown from LoginActivity.
            SpUtils.getDefault().putString2("agree_read", "agreeread");
            if (activity instanceof LoginActivity) {
                init(activity.getApplication());
                requestLocationPermissions((Activity) activity,false);
            }
            dialog.dismiss();
        });
        builder.setServiceAgreeListener(v -> {
            // Both document links open the same activity and tell it which page to show through
            // the moduleName preference. The key must be written before the activity starts.
            SpUtils.getDefault().putString2("moduleName", "ServiceAgreement");
            Intent intent = new Intent(activity, ReactNativeActivity.class);
            activity.startActivity(intent);
        });
        builder.setPrivatePolicyListener(v -> {
            SpUtils.getDefault().putString2("moduleName", "PrivacyPolicy");
            Intent intent = new Intent(activity, ReactNativeActivity.class);
            activity.startActivity(intent);
        });
        dialog = builder.create();
        dialog.show();
    }

    @SuppressLint("ResourceAsColor")
    public static void applyPrimaryTint(View button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ this tints the existing background and keeps its shape. Older versions
            // replace the background with the flat color resource.
            button.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getApp().getResources().getColor(getPrimaryColorRes())));
        } else {
            button.setBackgroundResource(getPrimaryColorRes());
        }
    }

    /**
     * 静态加载 主题色
     *
     * @return
     */
    public static String getPrimaryColorHex() {
        // Example: 0xFF94070A becomes "ff94070a", whose length of 8 passes, and substring(2, 8)
        // drops the alpha to give "#94070a". Any alpha below 0x10 yields fewer than 8 hex digits
        // and falls back to the literal.
        int themeColor = getThemeColor();
        String s = Integer.toHexString(themeColor);
        if (!StringUtils.isEmpty(s) && s.length() > 7) {
            s = "#" + s.substring(2, 8);
        } else {
            s = "#94070A";
        }
        return s;
    }

    public static int getPrimaryColorRes() {
        //判断session
        LoginDto user = CacheManager.getInstance().getUser();
        // With or without a hospital number, every path returns the same colorPrimary resource
        // from the call kit library.
        if (user == null || user.getOpenHospitalInfo() == null ||
                StringUtils.isEmpty(user.getOpenHospitalInfo().getHospitalNo())) {
            return io.rong.callkit.R.color.colorPrimary;
        }
        String hospitalNo = user.getOpenHospitalInfo().getHospitalNo();
        switch (hospitalNo){
            case "400686312":
                return io.rong.callkit.R.color.colorPrimary;
            default:
                return io.rong.callkit.R.color.colorPrimary;
        }
    }

    /**
     * Static, so each call to showAgreementDialog replaces it, and its listeners always see the
     * latest dialog.
     */
    private static AgreementDialog dialog;

    public static void dismissDialogSafely(Dialog dialog, Context context) {
        // Dismisses only when the context is a live Activity. An application context or a
        // finishing activity leaves the dialog alone.
        if (dialog != null && isActivityAlive(context)) {
            dialog.dismiss();
        }
    }

    @SuppressLint("ResourceAsColor")
    public static void applyHospitalTint(View button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getApp().getResources().getColor(getHospitalColorRes())));
        } else {
            button.setBackgroundResource(getPrimaryColorRes());
        }
    }

    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Non-Activity contexts count as not alive.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public static void showLoginExpiredDialog(Activity activity, String title, String content) {
        // A null or empty title or message falls back to the default login-expired text.
        if (TextUtils.isEmpty(title)) {
            title = "登录状态异常";
        }
        if (TextUtils.isEmpty(content)) {
            content = "您的身份已过期,请重新验证登录";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(content);

        builder.setSingleButton("确定", v -> {
            //清sp
            SpUtils.getDefault().clear2();
            SpUtils.getDefault().putString2("is_login", "0");
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Finishing the current activity leaves the login screen on top.
            activity.finish();
        });
        builder.buildSingleButtonDialog().show();
    }



    /**
     * 初始化消息推送模块
     *
     * @param app 应用上下文
     */
    private void initPushService(Application app) {
        // 华为 EMUI || 荣耀 HONOR
        switch (RomUtils.getRomType()) {
            // Only these three ROM types start push. Any other value from RomUtils leaves push
            // uninitialised.
            case "sys_emui":
                HmsMessaging.getInstance(app).setAutoInitEnabled(true);
                //订阅华为消息推送通道
                new BackgroundTask<String>()
                        .execute(new HmsTokenCallable(this, app))
                        .subscribe(new PushTokenConsumer(this));
                break;
            case "sys_miui":
                XiaomiPushHelper.getInstance().initPush(app);
                break;
            case "sys_else":
                GeTuiPushHelper.getInstance().initPush(app);
                break;
        }

    }

    public static String toJson2(Object src) {
        // Builds a new Gson on every call, with default settings.
        Gson gson = new Gson();//获取json字符串
        String s = gson.toJson(src);
        return s;
    }

    public static String findPageConfValue(List<PageConf> fields, String keyWord) {
        if (isListEmpty(fields)) {
            return null;
        }
        for (PageConf conf : fields) {
            // The first entry whose keyword matches wins. keyWord must be non-null because equals
            // is called on it. A null or empty list, or no match, returns null.
            if (keyWord.equals(conf.getKeyWord())) {
                return conf.getValue();
            }
        }
        return null;
    }


    public void init(Application app) {
        // Start-up order: push, then the online hospital code with IM, then the base IM helper,
        // then the signing SDK server.
        initPushService(app);
        configureOnlineEnv();
        initBaseFrame(app);
        setPublicServerUrl();
    }

    /**
     * 权限选项
     *
     * @param activity
     */
    public static void requestLocationPermissions(Activity activity,boolean  isAllow) {
        int checkCoarsePermission =
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int checkFinePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int checkPhoneStateLocation = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // Any one of the three permissions missing takes the request path. Location starts only
        // when all three are granted.
        if (PackageManager.PERMISSION_DENIED == checkCoarsePermission ||
                PackageManager.PERMISSION_DENIED == checkFinePermission ||
                PackageManager.PERMISSION_DENIED == checkPhoneStateLocation) {
            //判断权限
            if(isAllow&&shouldRequestAgain("PermissionLocationRequestTime")) {
                // Request code 100 is what the activity receives back in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE}, 100);
            }
        } else {
            //开始定位
            handleLocationGranted(activity);
        }
    }

    private static boolean shouldRequestAgain(String isRequestTimeTag) {
        boolean bo = false;
        // The tag holds the time of the last prompt for that tag.
        long isRequestTime = SpUtils.getDefault().getLong(isRequestTimeTag);
        long curTime = System.currentTimeMillis();
        // 24*60*60*1000 = 86,400,000 ms, which fits in an int. Example: with the last prompt at T,
        // a call at T + 90,000,000 passes and stores the new time. A call at T + 3,600,000 fails
        // and keeps the old time.
        if (curTime - isRequestTime > 24 * 60 * 60 * 1000) {
            bo = true;
            SpUtils.getDefault().putLong2(isRequestTimeTag, curTime);
        }
        return bo;
    }


    /**
     * 开启定位
     */
    public static void handleLocationGranted(Activity activity) {
        // Does nothing when NetUtils.checkActivity rejects the activity. Otherwise it registers
        // the listener before starting location.
        if (NetUtils.checkActivity(activity)) {
            //注册监听函数
            LocationHelper.listenForAction(activity,
                    "register");
            //开始定位
            LocationHelper.startLocation();
        }
    }

    @SuppressLint("ResourceAsColor")
    public static Drawable getTintedDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(AppUtils.getApp(), id);
        // Always tints with colorPrimary, whatever the user's hospital.
        int color = ContextCompat.getColor(AppUtils.getApp(), io.rong.callkit.R.color.colorPrimary);
        drawable = DrawableUtils.tint(drawable, color);
        return drawable;
    }

    @SuppressLint("ResourceAsColor")
    public static void applyMainTabTint(View tab) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same API-level split as applyPrimaryTint, but with the fixed tab color.
            tab.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getApp().getResources().getColor(R.color.txt_main_tab)));
        } else {
            tab.setBackgroundResource(R.color.txt_main_tab);
        }
    }

    public static boolean isAgreed() {
        // Checks the same key and value that the agreement dialog's accept button writes.
        String agree_read = SpUtils.getDefault().getString("agree_read");
        return "agreeread".equals(agree_read);
    }
}
