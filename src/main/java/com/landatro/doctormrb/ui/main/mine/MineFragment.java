/*
 * Shows the signed-in doctor's profile page and sends each menu tap to its target screen, dialog
 * or network request. Name, hospital and avatar come from the cached LoginDto in initData, and
 * later changes arrive as EventBus IndexedValue events while the fragment is registered. Most menu
 * entries write a module name and flags into shared preferences and then start
 * ReactNativeActivity. Version checks go through MinePresenter and return through the
 * UpdateCheckCallback methods, which pick a forced or optional update dialog and then, after a
 * storage permission request, a download service. Logout shows a confirm dialog that must exist
 * before logout() runs.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseButterKnifeView;
import com.landatro.doctormrb.common.ApiParams;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.untils.ConsultLauncher;
import com.landatro.doctormrb.untils.IndexedValue;
import com.landatro.doctormrb.untils.UpdateVersionService;
import com.landatro.doctormrb.untils.WatermarkHelper;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.doctormrb.view.dialog.QuitLoginDialog;
import com.landatro.mociredoctor.AppUpdateManager.AppUpdater;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.dorredor.baseframe.utils.DiskCache;
import com.dorredor.baseframe.utils.NetworkUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import app.storage.AppPaths;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.Register.bean.PageConf;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的界面
 */
public class MineFragment extends BaseButterKnifeView<UpdateCheckCallback, MineModel, MinePresenter> implements UpdateCheckCallback {

    Unbinder unbinder4;

    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_hospital)
    TextView tvMineHospital;
    @BindView(R.id.tv_mine_version)
    TextView tvMineVersion;
    @BindView(R.id.tv_mine_edition)
    TextView tvMineEdition;
    @BindView(R.id.iv_page)
    ImageView ivPage;
    @BindView(R.id.tv_per_mater)
    TextView tvPerMater;
    @BindView(R.id.tv_mine_number)
    TextView tvMineNumber;
    @BindView(R.id.tv_mine_pwsd)
    TextView tvMinePwsd;
    @BindView(R.id.tv_mine_network)
    TextView tvMineNetwork;
    @BindView(R.id.tv_ca_download)
    TextView tvCaDownload;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    /**
     * Cached user, read again from CacheManager in initData, on every event and before the account
     * check, so it reflects the latest cached profile; getCaParams and getUserLoginInfoParams need
     * it to be set first.
     */
    LoginDto loginDto;
    @BindView(R.id.tv_mine_unsubscribe)
    TextView tvMineUnsubscribe;
    @BindView(R.id.tv_mine_contact)
    TextView tvMineContact;
    @BindView(R.id.tv_mine_feedback)
    TextView tvMineFeedback;
    @BindView(R.id.tv_mine_out_login)
    TextView tvMineOutLogin;
    /**
     * Host activity captured in onAttach; used for the watermark and the update dialogs, which
     * need a HomeActivity rather than a plain context.
     */
    HomeActivity homeActivity;
    @BindView(R.id.tv_mine_cur_version_bottom)
    TextView tvMineCurVersionBottom;
    @BindView(R.id.rel_mine_top)
    RelativeLayout relMineTop;
    /**
     * Created anew on each logout tap and kept here so logout() can dismiss it; logout() needs it
     * to be non-null, so it has to follow that tap.
     */
    QuitLoginDialog logoutDialog;
    /**
     * Starts as ApiParams.APP_KEY and is not reassigned in this class, so every branch that sets
     * the hospital label shows this same value.
     */
    private String hospitalName = ApiParams.APP_KEY;
    private CustomDialog updateDialog;//版本更新提示框
    private CustomDialog noPermissionDialog;  //无权限提醒框

    /**
     * 退出登录
     */
    final void logout() {
        // The dialog is dismissed before the preference and cache wipe and the activity switch, so
        // it is not left attached to the finishing activity.
        logoutDialog.dismiss();
        SpUtils.getDefault().putString2("rong_dis_bind", "0");
        SpUtils.getDefault().clear2();
        DiskCache.getInstance().clear();

        TUIKit.logout(new ImCallback(this));
        // Written after clear2() so the logged-out flag is not removed by the wipe; the login
        // screen is then started and the host finished, so Back cannot return to this page.
        SpUtils.getDefault().putString2("is_login", "0");
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    /**
     * 打开注销页面
     */
    private void openUnsubscribe() {

        // ReactNativeActivity is started with no extras, so the module name and watermark flag
        // written just before are the only things that choose the screen here.
        SpUtils.getDefault().putString2("moduleName", "Unsubscribe");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        startActivity(new Intent(getActivity(), ReactNativeActivity.class));
    }


    /**
     * 展示无权限提醒框
     */
    private void showNoPermissionDialog() {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(getContext());
        mBuilder.setTitle("");
        mBuilder.setMessage("未开通互联网医院出诊权限，请联系信息科");
        // The lambda reads the field when tapped, and the field is assigned on the next lines, so
        // by the time the button can be pressed it refers to the dialog it belongs to.
        mBuilder.setSingleButton("确定", v -> noPermissionDialog.dismiss());
        noPermissionDialog = mBuilder.buildSingleButtonDialog();
        noPermissionDialog.show();
    }


    /**
     * Builds a one-entry request map keyed by the cached user's login info id; loginDto must
     * already be loaded.
     */
    final HashMap<String, Object> getUserLoginInfoParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userLoginInfoId", loginDto.getUserLoginInfoId());
        return params;
    }

    private HashMap<String, Object> getAppVersionParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the installed version name with a fixed app code and platform "AD", so the version
        // check compares against this build.
        params.put("appVersion", AppPaths.versionName);
        params.put("app", "491005905_2");
        params.put("plat", "AD");
        return params;
    }

    /**
     * 消息接收处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(IndexedValue event) {
        // Every event reloads the cached user first, even for indexes that ignore it, so the field
        // stays current for the later click handlers.
        loginDto = CacheManager.getInstance().getUser();

        switch (event.index) {
            case 6:
                // Removing before adding keeps a single watermark on the host when index 6 arrives
                // more than once.
                WatermarkHelper.removeWatermark(homeActivity);
                WatermarkHelper.addWatermark(homeActivity);
                loginDto = CacheManager.getInstance().getUser();
                tvMineName.setText(loginDto.getRealName());

                tvMineHospital.setText(hospitalName);
                break;
            case 7:
                tvMineHospital.setText(hospitalName);
                break;
            case 19:
                // Index 19 carries the new avatar URL in event.value, which is cast to String; an
                // empty value leaves the current image in place.
                String headIcon = (String) event.value;
                if (!StringUtils.isEmpty(headIcon)) {
                    RequestOptions options = new RequestOptions();
                    // Memory and disk caching are both turned off, so a new picture at the same
                    // URL is fetched again instead of showing the old copy.
                    options.skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(getContext())
                            .load(headIcon)
                            .apply(options)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivPage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLogoutFinished() {
        // Completion of the update check path that ends a session reuses the same logout steps as
        // the confirm button.
        logout();
    }

    @Override
    public void initData() {

        // Registration happens here and unregistration in onDestroy, so events reach the views
        // only while the fragment exists; the handlers write to bound views and need onCreateView
        // to have run.
        EventBus.getDefault().register(this);

        loginDto = CacheManager.getInstance().getUser();

        // User type "2" shows the real name; type "1" depends on the EMR binding status; any other
        // type leaves the name and hospital labels unset.
        if (loginDto.getUserType().equals("2")) {
            tvMineName.setText("" + loginDto.getRealName());
            tvMineHospital.setText(hospitalName);
        } else if (loginDto.getUserType().equals("1")) {

            if (loginDto.getBindEmrStatus().equals("0")) {
                if (!StringUtils.isEmpty(loginDto.getRealName())) {
                    tvMineName.setText(loginDto.getRealName());
                } else if (!StringUtils.isEmpty(loginDto.getMobile())) {
                    String mobile = loginDto.getMobile();
                    // Masks the middle four digits, e.g. "12345678901" becomes "123****8901"; the
                    // substring calls assume the number has at least seven characters.
                    tvMineName.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
                }
                tvMineHospital.setText(hospitalName);

            } else if (loginDto.getBindEmrStatus().equals("1")) {
                tvMineName.setText("" + loginDto.getRealName());
                tvMineHospital.setText(hospitalName);
            }
        }

        if (!StringUtils.isEmpty(loginDto.getHeadIcon())) {
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(getContext())
                    .load(loginDto.getHeadIcon())
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivPage);
        }
        // 环境后缀：0 正式，1 开发，2 测试，3 灰度
        String apiType = "";
        int apiTypeIndex = -1;
        // The switched value is the literal "_online", so apiTypeIndex becomes 0; the next switch
        // has no case for 0, so apiType stays empty and the version shows without an environment
        // suffix.
        switch ("_online") {
            case "_online":
                apiTypeIndex = 0;
                break;
            default:
                break;
        }
        switch (apiTypeIndex) {
            case 1:
                apiType = "(开发环境)";
                break;
            case 2:
                apiType = "(测试环境)";
                break;
            case 3:
                apiType = "(灰度环境)";
                break;
            default:
                break;
        }
        tvMineVersion.setText(AppPaths.versionName + apiType);
        // The bottom label joins the version with a "check update" prompt; tapping tv_mine_edition
        // starts that check.
        tvMineCurVersionBottom.setText("当前版本_V" + AppPaths.versionName + " " + "检查更新");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be HomeActivity; any other host fails here with
        // ClassCastException.
        this.homeActivity = (HomeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the base class inflates the view and before any code writes to
        // the annotated fields.
        unbinder4 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, before onDestroy, clears the view references while EventBus can still
        // deliver events until onDestroy unregisters the fragment.
        unbinder4.unbind();
    }

    @Override
    protected void loadLazyData() {

    }

    @OnClick({R.id.tv_ca_download, R.id.tv_mine_account, R.id.tv_per_mater, R.id.tv_mine_pwsd,
            R.id.tv_mine_service_agree, R.id.tv_mine_network, R.id.tv_mine_number, R.id.tv_connect_us,
            R.id.tv_mine_private_policy, R.id.tv_mine_unsubscribe, R.id.tv_mine_feedback, R.id.tv_share_app,
            R.id.tv_mine_out_login, R.id.tv_mine_edition, R.id.tv_nurse_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_account:
                loginDto = CacheManager.getInstance().getUser();
                // Points management opens only for users whose HIS binding status is "1"; others
                // see the no-permission dialog.
                if (loginDto.getBindHisStatus().equals("1")) {
                    SpUtils.getDefault().putString2("moduleName", "Integral_Manage");
                    startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                } else {
                    showNoPermissionDialog();
                }
                break;
            case R.id.tv_per_mater:
                // Screens opened through ReactNativeActivity differ only in the preferences
                // written first; the agreement, privacy, feedback and points entries do not write
                // is_water_mark, so they keep whatever value an earlier entry left.
                SpUtils.getDefault().putString2("moduleName", "MyInfo");
                SpUtils.getDefault().putString2("is_water_mark", "1");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case R.id.tv_mine_pwsd:
                SpUtils.getDefault().putString2("moduleName", "ModifyPsw");
                SpUtils.getDefault().putString2("ModifyType", "4");
                SpUtils.getDefault().putString2("ModifyPswTitle", "修改密码");
                SpUtils.getDefault().putString2("is_water_mark", "0");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case R.id.tv_mine_network:
                startActivity(new Intent(getActivity(), NetConfig.class));
                break;
            case R.id.tv_mine_number:
                SpUtils.getDefault().putString2("moduleName", "AboutAccount");
                SpUtils.getDefault().putString2("BindFrom", "0");
                SpUtils.getDefault().putString2("is_water_mark", "0");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            //分享app
            case R.id.tv_share_app:
                // Sharing starts with a request for the static page list; the result is handled by
                // ShareAppSubscriber.
                postPageInfo(getPageParams());
                break;
            case R.id.tv_connect_us:
                Intent intent = new Intent(getActivity(), AdvertisActivity.class);

                String url = "https://api.mobile.example/patienthtml/public/showWeb/contactUs.html?app=491005905_2";
                // AdvertisActivity receives the page address and its title as intent extras.
                intent.putExtra("targeturl", url);
                intent.putExtra("targetName", "联系我们");
                startActivity(intent);
                break;
            case R.id.tv_mine_service_agree:
                SpUtils.getDefault().putString2("moduleName", "ServiceAgreement");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case R.id.tv_mine_unsubscribe:
                openUnsubscribe();
                break;
            case R.id.tv_mine_private_policy:
                SpUtils.getDefault().putString2("moduleName", "PrivacyPolicy");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case R.id.tv_mine_feedback:
                SpUtils.getDefault().putString2("moduleName", "MyFeedBack");
                startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                break;
            case R.id.tv_mine_edition:
                SpUtils.getDefault().putString2("is_loading", "");
                // Clears the loading flag and asks the presenter to check the version; an
                // available update comes back through onUpdateAvailable.
                presenter.checkAppVersion(getAppVersionParams());
                break;
            case R.id.tv_mine_out_login:
                SpUtils.getDefault().putString2("is_loading", "");
                logoutDialog = new QuitLoginDialog(getContext());
                TextView cancelView = (TextView) logoutDialog.getCancelView();
                TextView confirmView = (TextView) logoutDialog.getConfirmView();

                // Both dialog buttons get listeners that hold this fragment; the confirm path
                // leads to logout(), which dismisses the dialog stored above.
                cancelView.setOnClickListener(new DismissDialogListener(this));
                confirmView.setOnClickListener(new LogoutClickListener(this));
                logoutDialog.show();
                break;
            case R.id.tv_ca_download:
                postCaInfo(getCaParams());
                break;
            case R.id.tv_nurse_service:
                // The nurse service address is read from shared preferences, with an empty string
                // passed as the second argument.
                ConsultLauncher.launch(getActivity(), "", SpUtils.getDefault().getString("NurseServiceUrl"));
                break;
            default:
                break;
        }
    }


    public Map<String, Object> getCaParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appUseFlag", "1");
        paramsMap.put("caOrigin", "2");
        // Missing HIS account info or doctor id yields an empty doctorId, while a missing hospital
        // number leaves the hospitalNo key out of the map.
        paramsMap.put("doctorId", loginDto.getHisAccountInfo() != null && !StringUtils.isEmpty(loginDto.getHisAccountInfo().getDoctorId()) ? loginDto.getHisAccountInfo().getDoctorId() : "");
        if (loginDto.getOpenHospitalInfo() != null && !StringUtils.isEmpty(loginDto.getOpenHospitalInfo().getHospitalNo())) {
            paramsMap.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        }
        return paramsMap;
    }


    public Map<String, Object> getPageParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Fixed page version, app code and platform sent to the static page list request used for
        // sharing.
        paramsMap.put("pageVersion", "1.1.0");
        paramsMap.put("appCode", "491005905_1");
        paramsMap.put("plat", "AD");
        return paramsMap;
    }

    @Override
    public MinePresenter createPresenter() {
        // The fragment passes itself as the presenter's view, which is how update results reach
        // the callback methods below.
        return new MinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onUpdateAvailable(AppVersion appVersion) {
        // The result of this call on the installed and offered versions decides whether an update
        // is offered at all; false only shows a toast.
        boolean isNewer = c.a.a.a_2.a().a(
                homeActivity, AppPaths.versionName, appVersion.getVersion());
        if (isNewer) {
            // 有更新
            if (!StringUtils.isEmpty(appVersion.getForceUpdate()) && appVersion.getForceUpdate().equals("1")) {
                AppUpdater appUpdater = AppUpdater.getInstance(homeActivity);
                appUpdater.showUpdateDialog(appVersion, homeActivity, new UpdateListener(this));

            } else {
                showUpdateDialog(appVersion);
            }
        } else {
            ToastUtils.show("已是最新版本！");
        }
    }


    private void showUpdateDialog(AppVersion appVersion) {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(getContext());
        mBuilder.setTitle("版本更新");
        mBuilder.setMessage("版本更新功能展示：\n\n" + appVersion.getUpdateMsg());
        // "Later" still downloads quietly, with isForceUpdate false, when the device is on Wi-Fi
        // and the "surecheckwlan" preference is true; otherwise it only closes the dialog.
        mBuilder.setEnsureButton("稍后", (v) -> {
            updateDialog.dismiss();
            if (NetworkUtils.isWifi() && SpUtils.getDefault().getBoolean("surecheckwlan")) {
                downloadWithPermission(getActivity(), appVersion, false);
            }
        });

        // "Update now" always starts the download path, with isForceUpdate true.
        mBuilder.setCancelButton("立即更新", (v) -> {
            updateDialog.dismiss();
            downloadWithPermission(getActivity(), appVersion, true);
        });

        updateDialog = mBuilder.buildTwoButtonDialog();
        updateDialog.show();
    }


    public void downloadWithPermission(FragmentActivity activity, AppVersion appVersion,
                                       boolean isForceUpdate) {
        // Asks for write access to external storage; the granted/denied result goes to
        // UpdatePermissionConsumer and any error to UpdateErrorConsumer, both given this fragment,
        // the version and the activity.
        new RxPermissions(activity).request(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new UpdatePermissionConsumer(this, appVersion, activity),
                        new UpdateErrorConsumer(this, appVersion, activity)
                );
    }

    public void postCaInfo(Map<String, Object> paramsMap) {
        // Each ApiEndpoints entry holds the path at index 0 and the api-version header at index 1;
        // this call sends encrypted parameters, runs on the io scheduler, and delivers results to
        // CaSdkSubscriber on the main thread.
        OkGo.<BaseModel<DoctorCaSdk>>post(ApiEndpoints.buildUrl(ApiEndpoints.camanageAuthCode[0]))
                .headers("api-version", ApiEndpoints.camanageAuthCode[1])
                .upJson(RequestParams.buildEncryptedParams(paramsMap))
                .converter(new CaSdkFragmentSubscriber(MineFragment.this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaSdkSubscriber(this, getActivity())
                );
    }

    /**
     * 静态页面
     */

    public void postPageInfo(Map<String, Object> paramsMap) {
        // Same request pattern as postCaInfo, but the parameters are signed rather than encrypted
        // and the response is a list of page configs.
        OkGo.<BaseModel<List<PageConf>>>post(ApiEndpoints.buildUrl(ApiEndpoints.staticPageList[0]))
                .headers("api-version", ApiEndpoints.staticPageList[1])
                .upJson(RequestParams.buildSignedParams(paramsMap))
                .converter(new PageConfFragmentSubscriber(MineFragment.this))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareAppSubscriber(this, getActivity())
                );
    }


    /**
     * 后台启动下载Service
     *
     * @param appVersion versionBean
     */
    public void startUpdateService(AppVersion appVersion) {
        // An empty download URL stops here with a long toast, so the service is never started
        // without an address.
        if (StringUtils.isEmpty(appVersion.getUrl())) {
            ToastUtils.showLongMessage("未上传最新应用！");
            return;
        }

        Intent intent = new Intent(getActivity(), UpdateVersionService.class);
        // The service receives a string resource id for its title and the download URL as extras.
        intent.putExtra("titleId", io.rong.callkit.R.string.app_name);
        intent.putExtra("url", appVersion.getUrl());
        getActivity().startService(intent);
    }

}
