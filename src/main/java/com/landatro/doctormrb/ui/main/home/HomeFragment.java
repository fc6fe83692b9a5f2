/*
 * Builds the home tab shown inside HomeActivity: a banner carousel, a notice marquee, a paged grid
 * of service tiles and a list of WaitCritical items. initData starts a batch of presenter requests
 * through loadHomeData, and the presenter answers through HomeView callbacks such as showAds,
 * showNotices, showPubs and showHomeData, which fill the views. A tap on a service goes to
 * handleServiceClick, which dispatches by service code. It often stores keys through SpUtils
 * before starting ReactNativeActivity or another screen, or it starts a further presenter request
 * whose callback continues the flow. State shared across these steps includes loginInfo, reloaded
 * from CacheManager before most uses; selectedService, the last tapped service; and caSdk, the CA
 * signing profile. onAttach must run before initData because many steps use homeActivity, and the
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.landatro.doctormrb.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.chat.activity.consultation.InitialConsultListActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.permission.overlay.OverlayPermissionHelper;
import com.landatro.doctormrb.rn.JsToNativeModule;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rn.bean.DoctorDept;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.rongcloud.utils.RongCloudHelper;
import com.landatro.doctormrb.services.consult.HisTipActivity;
import com.landatro.doctormrb.services.consult.OpenRevisitTipActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.home.adapter.HomeBusinessAdapter;
import com.landatro.doctormrb.ui.main.home.adapter.WaitCriticalAdapter;
import com.landatro.doctormrb.ui.main.home.apartment.DoctorRoundActivity;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;
import com.landatro.doctormrb.ui.main.utils.BannerAdapter;
import com.landatro.doctormrb.ui.main.utils.BannerIndicator;
import com.landatro.doctormrb.ui.main.utils.SmoothLinearLayoutManager;
import com.landatro.doctormrb.ui.main.utils.a.RoundedCornersTransformation;
import com.landatro.doctormrb.untils.AdvertNavigator;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.LoadStateHelper;
import com.landatro.doctormrb.untils.VerticalSwipeRefreshLayout;
import com.landatro.doctormrb.untils.HybridHelper;
import com.landatro.doctormrb.untils.WebUtils;
import com.landatro.doctormrb.view.InsetRecyclerView;
import com.landatro.doctormrb.view.ItemMessagePushLayout;
import com.landatro.doctormrb.view.ScrollableHelper;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import app.signet.CossManager;
import app.signet.StringPair;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.hhl.gridpagersnaphelper.GridPagerSnapHelper;
import com.hhl.gridpagersnaphelper.GridPagerUtils;
import com.hhl.gridpagersnaphelper.transform.OneRowDataTransform;
import com.hhl.gridpagersnaphelper.transform.TwoRowDataTransform;
import com.hhl.recyclerviewindicator.LinePageIndicator;
import com.tencent.imsdk.v2.V2TIMManager;
import com.dorredor.baseframe.utils.FloatWindowUtils;
import com.dorredor.baseframe.utils.NetworkUtils;
import com.dorredor.baseframe.utils.PermissionUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.model.KeyValue;
import app.storage.AppPaths;

/**
 * The base class is generic over view, model and presenter and provides the presenter field; this
 * class is the HomeView the presenter reports to, and it exposes ssView as its scrollable view.
 */
public class HomeFragment extends com.landatro.doctormrb.base.BaseButterKnifeView<HomeView, HomeModel, HomePresenter> implements HomeView, ScrollableHelper.ScrollableContainer, LoadStateHelper.LoadStateListener {

    @BindView(R.id.tv_home_hospital)
    TextView tvHomeHospital;

    @BindView(R.id.layout_push_record)
    ItemMessagePushLayout layoutPushRecord;

    @BindView(R.id.ll_push_message)
    LinearLayout llPushMessage;

    /**
     * Horizontal paged grid of service tiles filled by setupBusinessGrid; taps reach the fragment
     * through AdClickCallback.
     */
    @BindView(R.id.rcv_business)
    InsetRecyclerView mRcvBusiness;

    @BindView(R.id.ss_view)
    ScrollView ssView;

    /**
     * Page indicator for the service grid, made visible only when the grid holds more than one
     * page.
     */
    @BindView(R.id.line_indicator)
    LinePageIndicator mLineIndicator;

    @BindView(R.id.swiperereshlayout)
    VerticalSwipeRefreshLayout swiperereshlayout;

    /**
     * Holds one inflated notice_item view per notice; showNotices clears it and sets a new
     * in-animation listener on each call.
     */
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;

    @BindView(R.id.ll_notes)
    LinearLayout llNotes;

    /**
     * Binding returned by the extra ButterKnife.bind call in onCreateView.
     */
    Unbinder unbinder3;

    @BindView(R.id.rong_connect)
    TextView rong_Connect;

    /**
     * Logged-in user; many methods reassign it from CacheManager just before reading it, and code
     * that skips that step sees whatever the last reload stored.
     */
    LoginDto loginInfo;

    /**
     * Set in onAttach by casting the host activity, so attaching to any other activity type throws
     * ClassCastException.
     */
    HomeActivity homeActivity;

    @BindView(R.id.indicator)
    BannerIndicator bannerIndicator;

    /**
     * Static fallback banner, visible when there are no adverts or after hideLoading, and hidden
     * once the carousel is built.
     */
    @BindView(R.id.iv_home_banner)
    ImageView ivHomeBanner;

    /**
     * Banner carousel, configured in showAdBanner with a horizontal layout manager and pager
     * snapping.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Reset to an empty list in initData; the ADVERT_ISING event indexes into it.
     */
    private List<AppAdDto> adverts;

    /**
     * Runs the banner auto-scroll task on one thread; showAdBanner shuts it down and replaces it,
     * and onDestroy shuts it down.
     */
    private ScheduledExecutorService bannerExecutor;

    /**
     * Service from the last handleServiceClick call; sendServiceRequest, openAdvertUrl and
     * showWelcome read it, and it is null until the first tap.
     */
    private AppPubDto selectedService;
    /**
     * Each dialog field holds the dialog last built for that purpose, because the button lambdas
     * read the field at click time to dismiss it.
     */
    private CustomDialog registerDialog;
    private CustomDialog passwordDialog;
    private CustomDialog notifyPermissionDialog;
    private CustomDialog hospitalDialog;
    private CustomDialog updateDialog;
    /**
     * Created on the first setupBusinessGrid call and reused afterwards.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Also created and attached once, on the first setupBusinessGrid call.
     */
    private GridPagerSnapHelper pagerHelper;

    /**
     * CA signing profile, set by showDoctorCaSdk or loaded from CacheManager when a StringPair
     * event arrives while it is null.
     */
    DoctorCaSdk caSdk;

    /**
     * Replaced by a new adapter on every setupBusinessGrid call.
     */
    private HomeBusinessAdapter businessAdapter;

    /**
     * Holds the service list last passed to setupBusinessGrid.
     */
    private List<AppPubDto> businessList = new ArrayList<>();

    /**
     * Shown when the user's HIS bind status is not "1"; the single button dismisses through
     * hospitalDialog, which is assigned before any click can happen.
     */
    private void showNoInternetPermissionDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage("未开通互联网医院出诊权限，请联系信息科");
        builder.setSingleButton("确定", view -> hospitalDialog.dismiss());
        hospitalDialog = builder.buildSingleButtonDialog();
        hospitalDialog.show();
    }

    private void openModifyPassword() {
        // All four keys are stored before startActivity, so they are in place when
        // ReactNativeActivity is created.
        SpUtils.getDefault().putString2("moduleName", "ModifyPsw");
        SpUtils.getDefault().putString2("ModifyType", "4");
        SpUtils.getDefault().putString2("ModifyPswTitle", "修改密码");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        startActivity(new Intent(getActivity(), ReactNativeActivity.class));
    }

    // 构建常用参数
    final HashMap<String, Object> buildDoctorParams() {
        // Unlike the other builders this one has no fallback: loginInfo must carry non-null
        // open-hospital and HIS account info, or a NullPointerException is thrown.
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        params.put("dUserId", loginInfo.getUserId());
        params.put("doctorUserId", loginInfo.getHisAccountInfo().getDoctorId());
        return params;
    }

    private HashMap<String, Object> buildAppParams() {
        // Fields for the ads request sent by requestBannerConfig. When the user has no
        // open-hospital info, the fixed hospital number shared by the other builders is sent. User
        // id and user type are read from loginInfo, so it must be non-null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("app", "491005905_2");
        params.put("appVersion", AppPaths.versionName);
        if (loginInfo.getOpenHospitalInfo() != null) {
            params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        } else {
            params.put("hospitalNo", "491005905");
        }
        params.put("plat", "AD");
        params.put("dUserId", loginInfo.getUserId());
        params.put("targetApp", "491005905_1");
        params.put("userType", loginInfo.getUserType());
        return params;
    }

    private HashMap<String, Object> buildPlatParams() {
        // Carries the same app, version, hospital and platform fields as buildAppParams but no
        // user fields; requestNoticeList sends these.
        HashMap<String, Object> params = new HashMap<>();
        params.put("app", "491005905_2");
        params.put("appVersion", AppPaths.versionName);
        if (loginInfo.getOpenHospitalInfo() != null) {
            params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        } else {
            params.put("hospitalNo", "491005905");
        }
        params.put("plat", "AD");
        return params;
    }

    private HashMap<String, Object> buildLocationParams() {
        // Used by requestHomeBanners; apart from the hospital number, which falls back as in
        // buildAppParams, no field depends on the user.
        HashMap<String, Object> locationParams = new HashMap<>();
        locationParams.put("app", "491005905_2");
        locationParams.put("appUserType", "2");
        if (loginInfo.getOpenHospitalInfo() != null) {
            locationParams.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        } else {
            locationParams.put("hospitalNo", "491005905");
        }
        locationParams.put("locationCode", "HomePage");
        locationParams.put("plat", "AD");
        return locationParams;
    }

    private HashMap<String, Object> buildRongParams() {
        // Sent by the 10012 branch of handleServiceClick; the user id and real name go under the
        // rongcloud user keys.
        HashMap<String, Object> params = new HashMap<>();
        if (loginInfo.getOpenHospitalInfo() != null) {
            params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        } else {
            params.put("hospitalNo", "491005905");
        }
        params.put("rongcloudUserId", loginInfo.getUserId());
        params.put("rongcloudUserName", loginInfo.getRealName());
        return params;
    }

    private HashMap<String, Object> buildVersionParams() {
        // Holds no user or hospital data, so the version check does not depend on loginInfo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appVersion", AppPaths.versionName);
        params.put("app", "491005905_2");
        params.put("plat", "AD");
        return params;
    }

    // 判断是否需要请求悬浮窗权限
    private boolean shouldRequestOverlayPermission() {
        // Limits the overlay prompt to once per day, since 24*60*60*1000 is 86,400,000 ms. A
        // stored time 3,600,000 ms ago returns false; one 90,000,000 ms ago returns true. A
        // negative stored value also counts as due. checkPermissionsBeforeService stores the new
        // time before prompting.
        long l = System.currentTimeMillis();
        long time = SpUtils.getDefault().getLong("PermissionOverFloatRequestTime");
        return time < 0 || l - time > 24 * 60 * 60 * 1000;
    }

    // 判断是否需要请求通知权限
    private boolean shouldRequestNotifyPermission() {
        // Same one-day rule for the notification prompt, keyed by PermissionNotifyRequestTime;
        // because the comparison is strict, a stored value exactly 86,400,000 ms old is not yet
        // due.
        long l = System.currentTimeMillis();
        long time = SpUtils.getDefault().getLong("PermissionNotifyRequestTime");
        return time < 0 || l - time > 24 * 60 * 60 * 1000;
    }

    final void openRemoteVisit() {
        // Only servemodule_remotevisit opens the React Native RemoteVisit module. Every other
        // stored value, including the case-discussion module set by the 10012 branch, opens
        // CaseDiscussionActivity with rong_dis_bind set to "1". connectRongCloud calls this when
        // RongIM is already connected.
        String serveModule = SpUtils.getDefault().getString("servemodule");
        switch (serveModule) {
            case "servemodule_remotevisit":
                SpUtils.getDefault().putString2("moduleName", "RemoteVisit");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            default:
                SpUtils.getDefault().putString2("rong_dis_bind", "1");
                startActivity(new Intent(homeActivity, CaseDiscussionActivity.class));
                break;
        }
    }


    private HashMap<String, Object> buildDoctorIdParams() {
        // Reloads the user first. A missing HIS account sends an empty doctorId instead of
        // failing, but the open-hospital info must be present. handleNetRevisitService sends these
        // fields.
        loginInfo = CacheManager.getInstance().getUser();
        HashMap<String, Object> params = new HashMap<>();
        if (loginInfo.getHisAccountInfo() != null) {
            params.put("doctorId", loginInfo.getHisAccountInfo().getDoctorId());
        } else {
            params.put("doctorId", "");
        }
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        return params;
    }

    // 业务逻辑处理
    private void showRegisterDialog() {
        // Shown by the 10012 branch for userType "2"; the ensure button dismisses the dialog and
        // opens RegisterActitity.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("您需要注册手机号后才能使用该服务");
        builder.setCancelButton("稍后", view -> registerDialog.dismiss());
        builder.setEnsureButton("立即注册", view -> {
            registerDialog.dismiss();
            getContext().startActivity(new Intent(getContext(), RegisterActitity.class));
        });
        registerDialog = builder.buildTwoButtonDialog();
        registerDialog.show();
    }

    private void showBindEmrDialog() {
        // The ensure button stores the keys for the BindEmr React Native module and then starts
        // it. The dialog is stored in registerDialog, the same field showRegisterDialog uses, and
        // its buttons dismiss whatever that field holds when clicked.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("您需要绑定EMR账号后才能使用该服务");
        builder.setCancelButton("稍后", view -> registerDialog.dismiss());
        builder.setEnsureButton("立即绑定", view -> {
            registerDialog.dismiss();
            SpUtils.getDefault().putString2("moduleName", "BindEmr");
            SpUtils.getDefault().putString2("BindFrom", "0");
            SpUtils.getDefault().putString2("bindFlag", "1");
            SpUtils.getDefault().putString2("is_water_mark", "1");
            homeActivity.startActivity(new Intent(getContext(), ReactNativeActivity.class));
        });
        registerDialog = builder.buildTwoButtonDialog();
        registerDialog.show();
    }

    // 密码检查和安全提示
    private void checkPasswordExpired() {
        // Runs as part of loadHomeData; the prompt appears only when the cached user carries the
        // update-password flag, and a null user shows nothing.
        loginInfo = CacheManager.getInstance().getUser();
        if (loginInfo != null && loginInfo.isUpdatePwdFlag()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setTitle("密码安全提示");
            builder.setMessage("您的密码已经长时间未更新，为了您的安全考虑，请及时修改密码。");
            builder.setCancelButton("下次再说", view -> passwordDialog.dismiss());
            builder.setEnsureButton("立即修改", view -> {
                passwordDialog.dismiss();
                openModifyPassword();
            });
            passwordDialog = builder.buildTwoButtonDialog();
            passwordDialog.show();
        }
    }

    private void requestConsultConfig() {
        // Used by the 10126 branch after it stores servemodule_fragmentconsult; ConsultCallback
        // receives the result of the IM login.
        ImManager.loginWithUserId(loginInfo.getUserId(), true, new ConsultCallback(this));
    }

    // 自动刷新IM连接
    private void refreshUserInfo() {
        loginInfo = CacheManager.getInstance().getUser();
        ImManager.loginWithUserId(loginInfo.getUserId(), true, new ImConnectCallback(this));
    }

    // 请求App版本信息
    private void requestAppVersion() {
        // Sends only app, version and platform fields, so it does not need hospital data.
        presenter.loadAppVersion(buildVersionParams());
    }

    void handleServiceClick(AppPubDto pub) {
        // Recorded first so the later steps (showWelcome, sendServiceRequest, openAdvertUrl) work
        // on this service, and the code is stored under CurrentServiceCode before any branch runs.
        selectedService = pub;
        SpUtils.getDefault().putString2("CurrentServiceCode", pub.getServiceCode());
        // A status of "0" blocks every code with a toast; an empty or null status passes on to the
        // switch.
        if (!StringUtils.isEmpty(pub.getStatus()) && pub.getStatus().equals("0")) {
            ToastUtils.showLong("该服务暂未开通，敬请期待");
            return;
        }
        switch (pub.getServiceCode()) {
            case "10027":
                loginInfo = CacheManager.getInstance().getUser();
                String doctorType = pub.getHospitalAccountType();
                // The condition reduces to status "1" with hospital account type "2"; any other
                // combination ends the case with no feedback. With an EMR account, or with bind
                // status "1" and no EMR account, DoctorRoundActivity opens; otherwise the bind-EMR
                // dialog is shown.
                if ("1".equals(pub.getStatus()) && !doctorType.equals("1") && !doctorType.equals("3") && !doctorType.equals("4") && doctorType.equals("2")) {
                    if (loginInfo.getEmrAccountInfo() != null) {
                        startActivity(new Intent(homeActivity, DoctorRoundActivity.class));
                    } else {
                        if (loginInfo.getBindEmrStatus().equals("1")) {
                            startActivity(new Intent(homeActivity, DoctorRoundActivity.class));
                        } else {
                            showBindEmrDialog();
                        }
                    }
                }
                break;
            case "10028":
                // Codes 10028 to 10032 each store one React Native module name and open
                // ReactNativeActivity.
                SpUtils.getDefault().putString2("moduleName", "KnowledgeMedical");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10029":
                SpUtils.getDefault().putString2("moduleName", "KnowledgeLaw");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10030":
                SpUtils.getDefault().putString2("moduleName", "KnowledgeCure");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10031":
                SpUtils.getDefault().putString2("moduleName", "KnowledgeCommon");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10032":
                SpUtils.getDefault().putString2("moduleName", "KnowledgeTool");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10012":
                // The message history id is stored only when the service carries extra messages.
                if (pub.getExtra() != null && pub.getExtra().getMessages() != null) {
                    SpUtils.getDefault().putString2("messagehistoryiddiscuss", pub.getExtra().getMessages().getMessageHistoryId());
                }
                loginInfo = CacheManager.getInstance().getUser();
                // Branches on binding and user type. Bound EMR with userType "1" stores the
                // case-discussion module, refreshes RongHelper's extension modules and loads notes
                // with buildRongParams. userType "1" with bind status "0" shows the bind dialog,
                // and userType "2" shows the register dialog. Other combinations do nothing.
                if (loginInfo.getBindEmrStatus().equals("1") && loginInfo.getUserType().equals("1")) {
                    SpUtils.getDefault().putString2("servemodule", "servemodule_case_disscuss");
                    RongHelper.refreshExtensionModules();
                    presenter.loadAppNotes(buildRongParams());
                } else if (loginInfo.getUserType().equals("1") && loginInfo.getBindEmrStatus().equals("0")) {
                    showBindEmrDialog();
                } else if (loginInfo.getUserType().equals("2")) {
                    showRegisterDialog();
                }
                break;
            case "10180":
            case "10181":
            case "10011":
                // Codes 10180, 10181 and 10011 share one flow: request location permission, store
                // the message history id when it is non-empty, then open consult through the
                // presenter if the HIS bind status is "1".
                AppHelper.requestLocationPermissions(getActivity(), true);
                if (pub != null && pub.getExtra() != null && pub.getExtra().getMessages() != null && !TextUtils.isEmpty(pub.getExtra().getMessages().getMessageHistoryId())) {
                    SpUtils.getDefault().putString2("messagehistoryidconsult", pub.getExtra().getMessages().getMessageHistoryId());
                }
                loginInfo = CacheManager.getInstance().getUser();
                if (loginInfo.getBindHisStatus().equals("1")) {
                    // The specific module goes to servemodule_other while servemodule stays
                    // servemodule_consult, so showDoctorPer sends all three codes to
                    // handleConsultType. Example: 10180 stores servemodule_pharconsult, 10181
                    // stores servemodule_nurse, 10011 stores servemodule_consult.
                    String serveModule2 = pub.getServiceCode().equals("10181") ? "servemodule_nurse"
                            : (pub.getServiceCode().equals("10180") ? "servemodule_pharconsult" : "servemodule_consult");
                    SpUtils.getDefault().putString2("servemodule_other", serveModule2);
                    SpUtils.getDefault().putString2("servemodule", "servemodule_consult");
                    presenter.openConsult(loginInfo);
                } else {
                    showNoInternetPermissionDialog();
                }
                break;
            case "10113":
                // Unlike the shared branch above, 10113 stores servemodule_pharconsult directly in
                // servemodule.
                AppHelper.requestLocationPermissions(getActivity(), true);
                if (pub.getExtra() != null && pub.getExtra().getMessages() != null) {
                    SpUtils.getDefault().putString2("messagehistoryidpharconsult", pub.getExtra().getMessages().getMessageHistoryId());
                }
                loginInfo = CacheManager.getInstance().getUser();
                if (loginInfo.getBindHisStatus().equals("1")) {
                    SpUtils.getDefault().putString2("servemodule", "servemodule_pharconsult");
                    presenter.openConsult(loginInfo);
                } else {
                    showNoInternetPermissionDialog();
                }
                break;
            case "10049":
                // With RongCloud connected, the presenter first loads the service detail;
                // showPubDetail then calls checkNotifyAndNavigate, so both paths reach the same
                // permission check. This branch does not reload loginInfo, so it uses the value
                // from the last reload.
                if (RongCloudHelper.isRongConnected()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
                    presenter.loadPubDetail(params, pub);
                } else {
                    checkNotifyAndNavigate(pub);
                }
                break;
            case "10185":
                // Opens the target URL through WebUtils; showPubs also stores this code's URL as
                // NurseServiceUrl.
                WebUtils.openWebPage(getActivity(), "", pub.getTargetUrl());
                break;
            case "10089":
                // Status "0" shows a toast; otherwise 10027's rule of status "1" with account type
                // "2" applies, and both EMR branches open the CricitalVlue module.
                String doctorType3 = pub.getHospitalAccountType();
                if ("0".equals(pub.getStatus())) {
                    ToastUtils.showLong("医院暂未开通，请联系信息中心");
                } else if ("1".equals(pub.getStatus()) && !doctorType3.equals("1") && !doctorType3.equals("3") && !doctorType3.equals("4") && doctorType3.equals("2")) {
                    if (loginInfo.getEmrAccountInfo() != null) {
                        SpUtils.getDefault().putString2("moduleName", "CricitalVlue");
                        startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                    } else {
                        SpUtils.getDefault().putString2("moduleName", "CricitalVlue");
                        startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                    }
                }
                break;
            case "10219":
                SpUtils.getDefault().putString2("moduleName", "PreHospitalConsult");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case "10125":
                // Stores the module name, then asks the presenter for this service's status using
                // selectedService, which was set at the top of this method.
                SpUtils.getDefault().putString2("moduleName", "10125");
                sendServiceRequest();
                break;
            case "10126":
                // Any status other than "1", null included, shows the not-opened toast.
                if (!"1".equals(pub.getStatus())) {
                    ToastUtils.showLong("医院暂未开通，请联系信息中心");
                } else {
                    SpUtils.getDefault().putString2("servemodule", "servemodule_fragmentconsult");
                    requestConsultConfig();
                }
                break;
            default:
                // Codes not listed above fall back to the target page type. "1" opens the URL in
                // AdvertisActivity, "2" and "3" show a toast, and "4" goes through
                // AdvertNavigator. "5" does nothing, "6" opens a hybrid page, and anything else
                // opens the generic React Native module.
                switch (pub.getTargetPageType()) {
                    case "1":
                        openAdvertUrl(pub.getTargetUrl());
                        break;
                    case "2":
                    case "3":
                        ToastUtils.show("暂未开通此服务");
                        break;
                    case "4":
                        AdvertNavigator.openAdvert(homeActivity, pub);
                        break;
                    case "5":
                        break;
                    case "6":
                        HybridHelper.getInstance().openHybridPage(homeActivity, "1", "", pub.getTargetUrl(), pub.getServiceCode(), "");
                        break;
                    default:
                        SpUtils.getDefault().putString2("moduleName", "moduleelse");
                        startActivity(new Intent(homeActivity, ReactNativeActivity.class));
                        break;
                }
                break;
        }
    }

    // 连接融云服务器
    private void connectRongCloud(String token) {
        // The token comes from showError. If RongIM already reports CONNECTED, the remote visit
        // opens at once; otherwise RongConnectListener receives the connect result.
        Log.e("tag_rong", "---执行");
        if (RongIM.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            openRemoteVisit();
        } else {
            RongIM.connect(token, new RongConnectListener(this));
        }
    }

    // 获取CA签名
    final void requestCaCertificate(String from) {
        // Does nothing without a CA profile; the from value travels on to ServeModuleCallback, and
        // the StringPair handler passes "0".
        if (caSdk == null) {
            return;
        }
        // The external URL wins when set: an empty getApiOutUrl falls back to getApiUrl.
        String apiUrl = TextUtils.isEmpty(caSdk.getApiOutUrl()) ? caSdk.getApiUrl() : caSdk.getApiOutUrl();
        CossManager.getInstance().requestCert(getContext(),
                apiUrl,
                caSdk.getClientId(),
                caSdk.getQrNo(),
                loginInfo.getOpenHospitalInfo().getHospitalNo(),
                new ServeModuleCallback(this, from));
    }

    private void openAdvertUrl(String url) {
        // An empty or null URL shows a toast instead; the page title comes from selectedService
        // only when a service has been tapped.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(homeActivity, AdvertisActivity.class);
            intent.putExtra("targeturl", url);
            if (selectedService != null) {
                intent.putExtra("targetName", selectedService.getServiceName());
            }
            startActivity(intent);
        } else {
            ToastUtils.show("未配置服务");
        }
    }

    public void reloadPresenterData() {
        // Re-sends the consult check for the current loginInfo without reloading it.
        presenter.openConsult(loginInfo);
    }

    public HashMap<String, Object> buildEmrParams() {
        // emrUserId is added when the EMR bind status is "1" or the user type is "2", and in those
        // cases getEmrAccountInfo must be non-null; the hospital number has no fallback here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        if (loginInfo.getBindEmrStatus().equals("1") || loginInfo.getUserType().equals("2")) {
            params.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        }
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        return params;
    }

    public void requestHomeBanners() {
        presenter.loadHomeBanners(buildLocationParams());
    }

    public void requestWaitCritical() {
        // Any exception while building the fields or calling the presenter is dropped, so a user
        // without open-hospital info gets no critical list rather than a crash.
        try {
            presenter.loadWaitCritical(buildCriticalParams());
        } catch (Exception ignored) {

        }
    }

    public void refreshHospitalName() {
        // Reloads the user and sets the name only when the view is bound and every link down to
        // the hospital name is non-null; otherwise the text set in initView stays.
        loginInfo = CacheManager.getInstance().getUser();
        if (tvHomeHospital != null) {
            if (loginInfo != null && loginInfo.getOpenHospitalInfo() != null) {
                if (loginInfo.getOpenHospitalInfo().getHospitalName() != null) {
                    tvHomeHospital.setText(loginInfo.getOpenHospitalInfo().getHospitalName());
                }
            }
        }
    }

    public void loadHomeConfigs(List<HomeConfig> configs) {
        // Reloads the user before buildEmrParams reads it, then posts the configs to the presenter
        // together with those fields.
        loginInfo = CacheManager.getInstance().getUser();
        presenter.postHomeConfig(buildEmrParams(), configs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue event) {
        // ADVERT_ISING carries the index of a tapped advert as its value; the cast requires an
        // Integer, and the index must be below adverts.size().
        if (TextUtils.equals(event.key, "ADVERT_ISING")) {
            int i = (int) event.value;
            if (adverts != null && adverts.size() > 0) {
                Intent intent = new Intent(homeActivity, AdvertisActivity.class);
                intent.putExtra("targeturl", adverts.get(i).getTargetUrl());
                intent.putExtra("targetName", adverts.get(i).getName());
                startActivity(intent);
            }
        } else if (TextUtils.equals(event.key, "wati_critical")) {
            requestWaitCritical();
        }
    }

    @Override
    public void initData() {
        // A fresh list on each initData, in place before any event can index into it.
        adverts = new ArrayList<>();
        // 读取信息
        loginInfo = CacheManager.getInstance().getUser();
        // Home data loads here only when the launching intent has no ticket_login extra; with the
        // extra present, this method loads nothing.
        String ticket = homeActivity.getIntent().getStringExtra("ticket_login");
        if (TextUtils.isEmpty(ticket)) {
            loadHomeData();
        } else {
            ticket.equals("0");
        }
        // 初始化下拉刷新
        swiperereshlayout.setEnabled(true);
        // Links the pull gesture to ssView; RefreshListener receives the refresh callbacks.
        swiperereshlayout.setScrollUpChild(ssView);
        swiperereshlayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        homeActivity = (HomeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, and this extra bind keeps its own Unbinder in
        // unbinder3. The agreement dialog is requested on every view creation.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder3 = ButterKnife.bind(this, view);
        AppHelper.getInstance().showAgreementDialog(getActivity());
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; shutdownNow cancels the repeating auto-scroll
        // task so it stops after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (bannerExecutor != null) {
            bannerExecutor.shutdownNow();
        }
    }

    public void loadHomeData() {
        // The first four calls send presenter requests. checkPasswordExpired may then show a
        // dialog, refreshUserInfo logs into IM, and the critical list is requested last.
        requestHomeBanners();
        requestBannerConfig();
        requestNoticeList();
        requestAppVersion();
        checkPasswordExpired();
        refreshUserInfo();
        requestWaitCritical();
    }

    public void sendServiceRequest() {
        // Needs selectedService and open-hospital info; the only caller is the 10125 branch, which
        // runs after selectedService is set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("dUserId", loginInfo.getUserId());
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        params.put("serviceCode", selectedService.getServiceCode());
        presenter.loadServiceStatus(params);
    }

    public HashMap<String, Object> buildCriticalParams() {
        // The critical request covers two service codes, 10089 and 10182; showHomeData later keeps
        // only results whose code matches an enabled config.
        List<String> serviceCodeList = new ArrayList<>();
        serviceCodeList.add("10089");
        serviceCodeList.add("10182");
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("appVersion", AppPaths.versionName);
        params.put("plat", "AD");
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        params.put("serviceCodeList", serviceCodeList);
        return params;
    }

    public void requestBannerConfig() {
        presenter.loadAppAds(buildAppParams());
    }

    public void requestNoticeList() {
        presenter.loadAppPublish(buildPlatParams());
    }

    // 权限检查和处理
    private void checkPermissionsBeforeService(AppPubDto pub) {
        // The overlay prompt is independent of the notification check below and can fire in the
        // same call as either outcome. Its time is stored before the request, so a denial still
        // waits a day.
        if (shouldRequestOverlayPermission()) {
            SpUtils.getDefault().putLong2("PermissionOverFloatRequestTime", System.currentTimeMillis());
            OverlayPermissionHelper.getInstance().requestOverlayPermission(getContext());
        }
        boolean isEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        boolean isRequest = shouldRequestNotifyPermission();
        // When notifications are off and the daily wait has passed, only the dialog is shown and
        // the service does not open in this call; otherwise handleNetRevisitService runs directly.
        if (!isEnabled && isRequest) {
            SpUtils.getDefault().putLong2("PermissionNotifyRequestTime", System.currentTimeMillis());
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setTitle("您可以打开通知推送及时获知消息");
            builder.setMessage("第一时间收到用户回复");
            // The cancel-side button carries the open-settings action, and the ensure-side button
            // only dismisses.
            builder.setCancelButton("开启", view -> {
                notifyPermissionDialog.dismiss();
                Intent intent = new Intent();
                // The settings intent depends on the API level. 26 and up use EXTRA_APP_PACKAGE,
                // and 21 to 25 use the app_package and app_uid extras. 19 opens the app-details
                // page, while 15 to 18 and 20 open it with FLAG_ACTIVITY_NEW_TASK. API 20 lands in
                // the last branch because it is neither 19 nor at least 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getActivity().getPackageName());
                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                }
                startActivity(intent);
            });
            builder.setEnsureButton("不开启", view -> notifyPermissionDialog.dismiss());
            notifyPermissionDialog = builder.buildTwoButtonDialog();
            notifyPermissionDialog.show();
        } else {
            handleNetRevisitService(pub);
        }
    }

    private void showAdBanner(List<AppAdDto> lists) {
        // An empty list shows the static banner and returns before any carousel setup.
        if (lists.size() <= 0) {
            int bg = R.drawable.home_banner;
            // A different drawable is used when AdvertNavigator.isJiangxiCode matches
            // "qinghaihsz".
            if (AdvertNavigator.isJiangxiCode("qinghaihsz")) {
                bg = R.drawable.banner_qh;
            }
            Glide.with(this).load(bg).centerCrop()
                    .transform(new RoundedCornersTransformation(10))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(ivHomeBanner);
            ivHomeBanner.setVisibility(View.VISIBLE);
            return;
        }
        // With adverts, the static image is hidden and a new adapter and layout manager replace
        // whatever the carousel held.
        ivHomeBanner.setVisibility(View.GONE);
        BannerAdapter adapter = new BannerAdapter(homeActivity, lists);
        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(homeActivity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // With 3 adverts, the scroll below starts the carousel at position 30.
        recyclerView.setAdapter(adapter);

        // 将初始位置设置为中间，这样左右滑动足够多次
        recyclerView.scrollToPosition(lists.size() * 10);

        SnapHelper snapHelper = new PagerSnapHelper();
        // The fling listener is cleared first because attachToRecyclerView throws
        // IllegalStateException when one is already set, which would happen on a second
        // showAdBanner call against the same RecyclerView.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);

        // The indicator counts the real adverts, not the offset position range.
        bannerIndicator.setNumber(lists.size());

        // BannerScrollListener receives the layout manager and the list to track the current page.
        recyclerView.addOnScrollListener(new BannerScrollListener(this, layoutManager, lists));

        // The previous executor is shut down first, so only one auto-scroll task runs after
        // repeated calls.
        if (bannerExecutor != null) {
            bannerExecutor.shutdownNow();
        }
        bannerExecutor = Executors.newScheduledThreadPool(1);
        // The first automatic scroll comes 4000 ms after this call and then repeats every 4000 ms
        // on the executor's own thread. The executor is held in bannerExecutor and replaced on
        // each call.
        bannerExecutor.scheduleAtFixedRate(new AutoScrollTask(this, layoutManager), 4000, 4000, TimeUnit.MILLISECONDS);

        // Banner clicks go to BannerClickListener with the same list.
        adapter.setOnItemClickListener(new BannerClickListener(this, lists));
    }

    @Override
    public void hideLoading() {
        // Same static banner as the empty-list path of showAdBanner; the carousel and indicator
        // are left as they are.
        int bg = R.drawable.home_banner;
        if (AdvertNavigator.isJiangxiCode("qinghaihsz")) {
            bg = R.drawable.banner_qh;
        }
        Glide.with(this).load(bg).centerCrop()
                .transform(new RoundedCornersTransformation(10))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(ivHomeBanner);
        ivHomeBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfigs(List<HomeConfig> result) {
        // Config results go back to the presenter through loadHomeConfigs.
        loadHomeConfigs(result);
    }

    @Override
    public View getScrollableView() {
        // Returns the same scroll view that initData links to the pull-to-refresh layout.
        return ssView;
    }

    public void handleConsultType(String consultType) {
        // The type is stored only when non-null. Only types "2" and "3" lead anywhere; "1" and
        // other values stop after storing.
        if (consultType != null) {
            SpUtils.getDefault().putString2("consult_type", consultType);
        }
        switch (consultType) {
            case "2":
            case "3":
                String serveModule = SpUtils.getDefault().getString("servemodule");
                switch (serveModule) {
                    case "servemodule_consult":
                    case "servemodule_pharconsult":
                        // Implicit intent: an activity must declare this action with the default
                        // category to receive it.
                        String ACTION_CODE = "com.JXZLDoctor.hessian.services." + "consult";
                        Intent intent = new Intent();
                        intent.setAction(ACTION_CODE);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // When the Tencent IM SDK reports logged in, the consult screen opens at
                        // once; otherwise StartActivityCallback is given the intent to use after
                        // ImManager's login.
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            startActivity(intent);
                        } else {
                            StartActivityCallback callback = new StartActivityCallback(this, intent);
                            ImManager.loginWithUserId(CacheManager.getInstance().getUser().getUserId(), true, callback);
                        }
                        return;
                    case "servemodule_netrevisit":
                        // For net revisit the IM login runs first, and ImLoginCallback continues
                        // from its result.
                        ImManager.loginWithUserId(loginInfo.getUserId(), true, new ImLoginCallback(this));
                        break;
                    default:
                        break;
                }
                break;
            case "1":
                break;
            default:
                break;
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    private void handleNetRevisitService(AppPubDto pub) {
        // Stores the net-revisit message history id, then requires HIS bind status "1" before
        // asking the presenter with buildDoctorIdParams.
        if (pub.getExtra() != null && pub.getExtra().getMessages() != null) {
            SpUtils.getDefault().putString2("messagehistoryidnerrevisit", pub.getExtra().getMessages().getMessageHistoryId());
        }
        loginInfo = CacheManager.getInstance().getUser();
        if (loginInfo.getBindHisStatus().equals("1")) {
            HashMap<String, Object> params = buildDoctorIdParams();
            presenter.loadNetRevisit(params);
        } else {
            showNoInternetPermissionDialog();
        }
    }

    private void requestCameraAndOpen(AppPubDto pub) {
        // The shared PermissionUtils.extras map is cleared and given only the photo rationale, so
        // text from an earlier request does not carry over; PermissionResultCallback receives the
        // pub with the grant result.
        PermissionUtils.extras.clear();
        PermissionUtils.extras.put(getString(R.string.photo_permission),
                getString(R.string.photo_permission_desc));
        PermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, new PermissionResultCallback(this, pub));
    }

    // CA Sign
    static void sendCaSignResult(String msg) {
        // Reports to React Native through the caSignResult device event with a fixed errCode and
        // the given message; JsToNativeModule must hold a live ReactContext.
        WritableMap params = Arguments.createMap();
        ReactContext reactContext = JsToNativeModule.getReactContext();
        params.putString("errCode", "0x00000000");
        params.putString("errMsg", msg);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("caSignResult", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View container) {
        // Registers for the KeyValue and StringPair events, sets the default hospital name, then
        // replaces it from the cached user when available.
        super.initView(container);
        EventBus.getDefault().register(this);
        tvHomeHospital.setText(io.rong.callkit.R.string.app_hospital_name);
        refreshHospitalName();
    }

    // 消息列表
    @Override
    public void showNotices(List<AppNotesDto> result) {
        // An empty result hides the notice strip.
        if (result.size() < 1) {
            llNotes.setVisibility(View.GONE);
        } else {
            llNotes.setVisibility(View.VISIBLE);
            // A refresh replaces the notices shown before.
            marqueeView.removeAllViews();
            // One notice_item view per notice, added in result order.
            for (int j = 0; j < result.size(); j++) {
                View view = View.inflate(homeActivity, R.layout.notice_item, null);
                TextView tv = view.findViewById(R.id.tv_notice);
                tv.setText(result.get(j).getTitle());
                marqueeView.addView(view);
            }
            //设置进入动画监听
            marqueeView.getInAnimation().setAnimationListener(new MarqueeAnimationListener(this, result));
        }
    }

    @Override
    public void showHomeData(List<WaitCritical> result, List<HomeConfig> repo) {
        // Keeps only configs whose exist flag equals "true"; three configs flagged "true",
        // "false", "true" leave two.
        List<HomeConfig> configs = new ArrayList<>();
        for (int i = 0; i < repo.size(); i++) {
            HomeConfig homeConfig = repo.get(i);
            if (homeConfig.getExist().equals("true")) {
                configs.add(homeConfig);
            }
        }
        // The push-message layout is hidden when any config is enabled and shown when none is.
        if (configs.size() > 0) {
            llPushMessage.setVisibility(View.GONE);
        } else {
            llPushMessage.setVisibility(View.VISIBLE);
        }
        // A new vertical RecyclerView with pager snapping is built on every call and handed to
        // layoutPushRecord, so the messages snap one item at a time.
        RecyclerView criticalRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        criticalRecyclerView.setLayoutManager(layoutManager);

        SnapHelper snapHelper = new PagerSnapHelper();
        criticalRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(criticalRecyclerView);

        WaitCriticalAdapter adapter = new WaitCriticalAdapter(R.layout.item_home_message);
        criticalRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CriticalItemClickListener(this));

        layoutPushRecord.setRecyclerView(criticalRecyclerView);

        List<WaitCritical> criticalList = new ArrayList<>();

        // Output order follows configs, not results: configs 10182 then 10089 with results 10089
        // then 10182 put 10182 first. A result is added once for each config with its code, so two
        // configs with the same code add it twice.
        if (configs.size() > 0) {
            for (int i = 0; i < configs.size(); i++) {
                HomeConfig homeConfig = configs.get(i);
                for (int j = 0; j < result.size(); j++) {
                    WaitCritical waitCritical = result.get(j);
                    if (homeConfig.getServiceCode().equals(waitCritical.getServiceCode())) {
                        criticalList.add(waitCritical);
                    }
                }
            }
        }
        // When no config is enabled, the adapter receives an empty list.
        adapter.setNewData(criticalList);
    }

    @Override
    public void showAds(List<AppAdDto> result) {
        showAdBanner(result);
    }

    @Override
    public void showHospital(String msg) {
        // The message is not used; the callback opens InitialConsultListActivity.
        startActivity(new Intent(homeActivity, InitialConsultListActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(StringPair msg) {
        // The CA profile that the Mine tab's certificate download cached, until the net-revisit
        // entry loads one.
        if (caSdk == null) {
            caSdk = CacheManager.getInstance().getCaSdk();
        }
        // For yxCaBatchSignNew the second value must be JSON with a signJobList array. That array
        // is re-parsed with fastjson into an ArrayList and batch-signed through CossManager with
        // RefreshCallback. An empty second value does nothing.
        if ("yxCaBatchSignNew".equals(msg.getFirst())) {
            if (!StringUtils.isEmpty(msg.getSecond())) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg.getSecond());
                } catch (JSONException e) {
                    // A malformed payload is rethrown unchecked on the main thread.
                    throw new RuntimeException(e);
                }
                if (jsonObject != null && jsonObject.has("signJobList")) {
                    try {
                        if (jsonObject.getJSONArray("signJobList") != null) {
                            ArrayList signJobList = JSON.parseObject(jsonObject.getString("signJobList"), ArrayList.class);
                            // URL choice as in requestCaCertificate; caSdk must be non-null at
                            // this point.
                            String apiUrl = TextUtils.isEmpty(caSdk.getApiOutUrl()) ? caSdk.getApiUrl() : caSdk.getApiOutUrl();
                            CossManager.getInstance().batchSign(getContext(),
                                    apiUrl,
                                    caSdk.getClientId(),
                                    caSdk.getOpenId(),
                                    signJobList,
                                    new RefreshCallback(this));

                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {
            // For any other key, a missing profile or an empty openId leads to a certificate
            // request, which itself returns when caSdk is null. Otherwise the user state is
            // queried, and CaLoginCallback receives the URL and the original event.
            if (caSdk == null || "".equals(caSdk.getOpenId())) {
                requestCaCertificate("0");
            } else {
                String apiUrl = TextUtils.isEmpty(caSdk.getApiOutUrl()) ? caSdk.getApiUrl() : caSdk.getApiOutUrl();
                CossManager.getInstance().getUserState(getContext(), apiUrl, caSdk.getClientId(), caSdk.getOpenId(),
                        loginInfo.getOpenHospitalInfo().getHospitalNo(), new CaLoginCallback(this, apiUrl, msg));
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is used as the RongCloud token: it is stored under rong_token
        // and then passed to connectRongCloud.
        SpUtils.getDefault().putString2("rong_token", msg);
        connectRongCloud(msg);
    }

    @Override
    public void showPubs(List<AppPubDto> result) {
        // The indicator starts hidden; setupBusinessGrid shows it again when there is more than
        // one page.
        mLineIndicator.setVisibility(View.GONE);
        // Sorting happens before the grid is built, so tile order follows AppPubSortComparator.
        Collections.sort(result, new AppPubSortComparator(this));
        // 更新本地数据
        for (AppPubDto appPubDto : result) {
            // Every item must have a non-null service code for this check.
            if (appPubDto.getServiceCode().equals("10185")) {
                SpUtils.getDefault().putString2("NurseServiceUrl", appPubDto.getTargetUrl());
            }
        }
        // More than 4 services use two rows of 4 per page, 1 to 4 use one row, and an empty list
        // leaves the previous grid in place. Example: 5 services give the two-row grid, 4 give one
        // row.
        if (result.size() > 4) {
            setupBusinessGrid(result, 2, 4);
        } else if (result.size() > 0) {
            setupBusinessGrid(result, 1, 4);
        }
    }

    @Override
    public void showVersionUpdate(AppVersion result) {
        // A null result does nothing. When an update is needed, forceUpdate "1" hands off to
        // AppUpdater's dialog with AppUpdateCallback; an empty value or any other value uses the
        // local two-button dialog.
        if (result != null) {
            // 先检查版本号再进行升级
            boolean needUpdate = c.a.a.a_2.a().a(homeActivity, AppPaths.versionName, result.getVersion());
            if (needUpdate) {
                if (!StringUtils.isEmpty(result.getForceUpdate())) {
                    if (result.getForceUpdate().equals("1")) {
                        AppUpdater.getInstance(homeActivity).showUpdateDialog(result, homeActivity, new AppUpdateCallback(this));
                    } else {
                        showUpdateDialog(result);
                    }
                } else {
                    showUpdateDialog(result);
                }
            }
        }
    }

    public void checkNotifyAndNavigate(AppPubDto pub) {
        // The prompts are skipped only when both overlay drawing and notifications are allowed;
        // otherwise checkPermissionsBeforeService decides whether to prompt or continue.
        boolean isGrantSystemNotify = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (FloatWindowUtils.canDrawOverlays(getActivity()) && isGrantSystemNotify) {
            handleNetRevisitService(pub);
        } else {
            // 权限检查和处理
            checkPermissionsBeforeService(pub);
        }
    }

    private void showUpdateDialog(AppVersion result) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("版本更新");
        builder.setMessage("版本更新功能展示：\n\n" + result.getUpdateMsg());
        // "Later" still starts a download on Wi-Fi when the surecheckwlan preference is true,
        // passing false as the update flag; "update now" passes true.
        builder.setCancelButton("稍后", view -> {
            updateDialog.dismiss();
            if (NetworkUtils.isWifi() && SpUtils.getDefault().getBoolean("surecheckwlan")) {
                downloadUpdate(getActivity(), result, false);
            }
        });
        builder.setEnsureButton("立即更新", view -> {
            updateDialog.dismiss();
            downloadUpdate(getActivity(), result, true); // 立即下载
        });
        updateDialog = builder.buildTwoButtonDialog();
        updateDialog.show();
    }

    @Override
    public void showPubNotice(AppPubDto result) {
        requestCameraAndOpen(result);
    }

    @Override
    public void showWelcome(String msg) {
        // The message is ignored; the target URL comes from selectedService, so a service must
        // have been tapped first.
        Intent intent = new Intent(homeActivity, InitialConsultListActivity.class);
        intent.putExtra("targetUrl", selectedService.getTargetUrl());
        startActivity(intent);
    }

    // 设置宫格列表
    private void setupBusinessGrid(List<AppPubDto> pubDto, int columnNumber, int rowNumber) {
        // 初始化列表数据
        businessList = pubDto;

        // columnNumber becomes the span count, which for a horizontal GridLayoutManager is the
        // number of rows on screen.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), columnNumber, LinearLayoutManager.HORIZONTAL, false);
            mRcvBusiness.setLayoutManager(gridLayoutManager);
        }

        // 分页引擎
        if (pagerHelper == null) {
            // The snap helper pages by columnNumber rows of rowNumber items; two rows of 4 give
            // pages of 8 tiles.
            pagerHelper = new GridPagerSnapHelper();
            pagerHelper.setRow(columnNumber);
            pagerHelper.setColumn(rowNumber);
            pagerHelper.attachToRecyclerView(mRcvBusiness);
        }

        // Each tile gets an equal share of the inner width: 1080 px with 30 px padding on each
        // side gives 1020 / 4 = 255 px per tile, and integer division drops any remainder.
        int totalWidth = mRcvBusiness.getWidth() - mRcvBusiness.getPaddingLeft() - mRcvBusiness.getPaddingRight();
        Log.e("sam--->",totalWidth+"");
        //分割分页列表
        List list;
        if (columnNumber == 1) {
            // The GridPagerUtils transform reorders the services for horizontal page-by-page
            // layout and fills the last page with empty entries, so list can be longer than
            // pubDto.
            list = GridPagerUtils.transformAndFillEmptyData(new OneRowDataTransform<>(rowNumber), pubDto);
        } else {
            list = GridPagerUtils.transformAndFillEmptyData(new TwoRowDataTransform<>(rowNumber), pubDto);
        }

        // 创建适配器实例
        businessAdapter = new HomeBusinessAdapter(getContext(), totalWidth / rowNumber);
        // A new adapter on each call, with tile width taken from the current measured width.
        mRcvBusiness.setAdapter(businessAdapter);

        mRcvBusiness.refresh();

        // Items are handed over after the adapter is attached to the grid.
        businessAdapter.replaceItems(list);

        // 设置点击事件
        businessAdapter.setItemClickListener(new AdClickCallback(this));

        //如果数据长度小于单屏 不显示页码
        if (list.size() > columnNumber * rowNumber) {
            // With pages filled to full size, 10 services in two rows of 4 become 16 entries, more
            // than 8, so the indicator shows; 6 services become 8, so it stays hidden.
            mLineIndicator.setVisibility(View.VISIBLE);
            mLineIndicator.setRecyclerView(mRcvBusiness);
            mLineIndicator.setPageColumn(rowNumber);
        } else {
            mLineIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(String message) {
        // Any message is shown through the login-expired dialog; exceptions from it are printed
        // and swallowed.
        try {
            AppHelper.showLoginExpiredDialog(homeActivity, null, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDoctorPer(DoctorPer result) {
        // A null code does nothing. Code "0" continues by the stored servemodule: consult and
        // pharconsult pass the returned type to handleConsultType, and net revisit forces type
        // "3". "5" opens OpenRevisitTipActivity, "3" and "4" show the no-permission dialog, and
        // "1" and "2" open HisTipActivity, each tip screen receiving the code.
        if (result.getCode() != null) {
            switch (result.getCode()) {
                case "0":
                    String serveModule = SpUtils.getDefault().getString("servemodule");
                    switch (serveModule) {
                        case "servemodule_consult":
                            handleConsultType(result.getType());
                            break;
                        case "servemodule_pharconsult":
                            handleConsultType(result.getType());
                            break;
                        case "servemodule_netrevisit":
                            handleConsultType("3");
                            break;
                        default:
                            break;
                    }
                    return;
                case "5":
                    Intent openIntent = new Intent(getContext(), OpenRevisitTipActivity.class);
                    openIntent.putExtra("code", result.getCode());
                    startActivity(openIntent);
                    break;
                case "3":
                case "4":
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setTitle("");
                    builder.setMessage("未开通互联网医院出诊权限，请联系信息科");
                    builder.setSingleButton("确定", view -> hospitalDialog.dismiss());
                    hospitalDialog = builder.buildSingleButtonDialog();
                    hospitalDialog.show();
                    break;
                case "1":
                case "2":
                    Intent hisIntent = new Intent(getContext(), HisTipActivity.class);
                    hisIntent.putExtra("code", result.getCode());
                    startActivity(hisIntent);
                    break;
                default:
                    break;
            }
        }
    }

    // 更新
    public void downloadUpdate(FragmentActivity activity, AppVersion result, boolean update) {
        // Asks for WRITE_EXTERNAL_STORAGE through RxPermissions; UpdateConsumer handles the result
        // and UpdateErrorConsumer the errors, each given the activity and version.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new UpdateConsumer(this, activity, result),
                        new UpdateErrorConsumer(this, activity, result));
    }

    @Override
    public void showDoctorCaSdk(DoctorCaSdk data) {
        // The profile is cached for later CA calls, and caFlg is stored as IS_BJCA_FLAG. With
        // caFlg "1" a local certificate is needed: if present, net revisit opens through
        // openConsult; if absent, BJCASDK downloads one with CaCallback. Any other flag opens net
        // revisit directly.
        caSdk = data;
        SpUtils.getDefault().putString2("IS_BJCA_FLAG", data.getCaFlg());
        if (data.getCaFlg().equals("1")) {
            boolean existsCert = BJCASDK.getInstance().existsCert(homeActivity);
            if (existsCert) {
                SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
                presenter.openConsult(loginInfo);
            } else {
                BJCASDK.getInstance().certDown(homeActivity, caSdk.getClientId(), caSdk.getMobile(), new CaCallback(this));
            }
        } else {
            SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
            presenter.openConsult(loginInfo);
        }
    }

    @Override
    public void showPubDetail(AppPubDto pub) {
        checkNotifyAndNavigate(pub);
    }

    @Override
    public void showDepartments(List<DoctorDept> data) {
        // Only the first department is used, and an empty list opens nothing; consult type "3" is
        // stored before NetReVisitActivity starts.
        if (data.size() > 0) {
            SpUtils.getDefault().putString2("DoctorDeptList", data.get(0).getDeptCode());
            SpUtils.getDefault().putString2("DoctorDeptName", data.get(0).getDeptName());
            SpUtils.getDefault().putString2("consult_type", "3");
            Intent intent = new Intent(getContext(), NetReVisitActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        }
    }

    /**
     * Empty: home data loads through initData instead.
     */
    @Override
    protected void loadLazyData() {

    }
}
