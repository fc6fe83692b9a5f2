/*
 * Main screen after login. It shows a ViewPager of fragments alongside a bottom navigation bar,
 * plus a right-hand drawer for filtering patient visits, and it also replays a stored push
 * message, routes the user by hospital status and uploads a captured face image. onCreate loads
 * the cached user and prepares the filter views, and initView creates the fragments. Without a
 * "ticket_login" extra, initView builds the tabs at once. With the extra set to "0", initData logs
 * in with the stored ticket; onLoginSuccess then loads messages and calls setupTabs, which goes on
 * to routeByHospitalStatus because the extra is present. The fields loginDto, mFragments, the
 * three fragment references and the filter strings are shared by these paths and rebuilt or reset
 * by setupTabs and resetFilters.
 */
package com.landatro.doctormrb.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.base.core.app.AppManager;
import app.event.TaggedValue;
import app.model.KeyValue;
import lib.base.face.detect.FaceImageCache;
import lib.picker.view.builder.DatePickerBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.misc.EmptyMarker;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.netrevisit.NetReVisitActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.HomeFragment;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.mine.MineFragment;
import com.landatro.doctormrb.ui.main.news.NewsFragment;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;
import com.landatro.doctormrb.ui.main.patient.PatientFragment;
import com.landatro.doctormrb.ui.main.patient.PatientLoginApi;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.DateUtils;
import com.landatro.doctormrb.untils.HybridHelper;
import com.landatro.doctormrb.untils.WatermarkHelper;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.mvplib.base.BaseLazyFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.dorredor.baseframe.utils.RomUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseAppMvpActivity<LoginView, PatientLoginApi, HomePresenter> implements LoginView, EmptyMarker {

    /**
     * Request code matched in onActivityResult; only a result with this code that carries a
     * "bundle" extra leads to uploadFaceImage.
     */
    private static final int REQUEST_CODE = 10000;


    @BindView(R.id.vp_home)
    ViewPager mVpHome;


    @BindView(R.id.bottom_bar)
    BottomNavigationBar mBottomBar;

    @BindView(R.id.draw_out_frag)
    DrawerLayout mDrawOutFrag;

    //保存需要展示的fragment
    private ArrayList<BaseLazyFragment> mFragments = new ArrayList<>(4);

    /**
     * Set by HomeFragmentAdapter.setPrimaryItem to the page object the pager currently treats as
     * primary.
     */
    private BaseLazyFragment currentFragment;
    /**
     * Replaced with a new instance on every setupTabs run, which is why refreshHomeFragment and
     * routeByHospitalStatus null-check it before calling into it.
     */
    HomeFragment homeFragment;
    private PatientFragment patientFragment;
    private MineFragment mineFragment;
    /**
     * Built in setupTabs and attached to the home tab, so showMessageBadge, hideMessageBadge and
     * updateMessageBadge need setupTabs to have run first.
     */
    private ShapeBadgeItem messageBadge;

    //筛选
    @BindView(R.id.id_flowlayout_type)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.id_flowlayout_time)
    TagFlowLayout mFlowLayoutTime;

    private TagAdapter<String> typeAdapter;
    private TagAdapter<String> timeAdapter;

    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.line_examine)
    View lineExamine;
    @BindView(R.id.tv_examine)
    TextView tvExamine;

    /**
     * Chip labels for visit type; index 0 is preselected, and the apply click turns the chosen
     * label into a code: "不限" to empty, "门诊" to "0", "急诊" to "3", "住院" to "1", "体检" to "2".
     */
    String[] typeOptions = {"不限", "门诊", "急诊", "住院", "体检"};
    /**
     * Index 0 is preselected; "最近7天 " carries a trailing space, so any exact comparison against
     * that label has to include it.
     */
    String[] timeOptions = {"全部", "最近7天 ", "最近30天", "最近60天"};

    /**
     * Holds the chosen type label until the apply click rewrites it to its code; an empty value is
     * treated as "不限" at that point.
     */
    String selectedType = "";
    String selectedTimeRange = "";
    /**
     * Start and end of the date filter as formatted strings; empty means no bound, and
     * resetFilters empties both again.
     */
    String startDate = "";
    String endDate = "";

    /**
     * Placeholder date kept until initCurrentDate overwrites it with today at the end of
     * setupTabs; the month is stored 1-based.
     */
    private int currentYear = 2018;
    private int currentMonth = 12;
    private int currentDay = 8;

    private boolean typeSelected = false;
    private boolean timeSelected = false;
    int recentDays = 7;

    /**
     * Read from the hospital info in setupTabs; "4" leaves out the patient page and tab. It is
     * only overwritten when the new value is non-null, so an older value survives a rebuild
     * otherwise.
     */
    private String patientModuleFlag;
    private LoginDto loginDto;


    /**
     * Both listeners are created once per activity and handed to the pager and the bottom bar each
     * time setupTabs rebuilds them.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new HomePageChangeListener(this);

    BottomNavigationBar.OnTabSelectedListener onTabSelectedListener = new HomeBottomTabListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_layout;
    }

    /**
     * Uses the app's own event bus, separate from the greenrobot EventBus that delivers KeyValue;
     * TaggedValue events go to LogoutSubscriber for as long as the subscription lives.
     */
    private void subscribeRxEvents() {

        app.event.EventBus.getInstance()
                .observe(TaggedValue.class)
                .subscribe(new LogoutSubscriber(this));
    }

    //显示小红点
    private void showMessageBadge() {
        messageBadge.show();
    }

    //隐藏小红点
    private void hideMessageBadge() {
        messageBadge.hide();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: in March it returns 2 and currentMonth becomes
     * 3.
     */
    private void initCurrentDate() {

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Locking the drawer closed stops the user from swiping it open, while openFilterDrawer and
     * closeFilterDrawer still work. A max select count of 1 makes each chip group single-choice,
     * and selecting index 0 matches the state resetFilters restores.
     */
    private void initFilterViews() {

        LayoutInflater mInflater = LayoutInflater.from(this);
        mDrawOutFrag.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayoutTime.setMaxSelectCount(1);
        typeAdapter = new TypeTagAdapter(this, typeOptions, mInflater);
        mFlowLayout.setAdapter(typeAdapter);
        typeAdapter.setSelectedList(0);
        timeAdapter = new TimeTagAdapter(this, timeOptions, mInflater);
        mFlowLayoutTime.setAdapter(timeAdapter);
        timeAdapter.setSelectedList(0);
        mFlowLayout.setOnTagClickListener(new TypeTagClickListener(this));
        mFlowLayoutTime.setOnTagClickListener(new TimeTagClickListener(this));
        mFlowLayout.setOnSelectListener(new TypeSelectionListener(this));
        mFlowLayoutTime.setOnSelectListener(new TimeSelectionListener(this));
    }


    /**
     * Posts a signed JSON body asking for page 1 with 20 messages of the current user. The URL
     * path and "api-version" header come from the two entries of ApiEndpoints.pushMessageByPage.
     * The call runs on the io scheduler and delivers to MessageListSubscriber on the main thread.
     * loginDto must be set before this runs.
     */
    private void loadAppPubData() {

        String cd = loginDto.getUserId();

        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("userId", cd);

        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.pushMessageByPage[0]))
                .headers("api-version", ApiEndpoints.pushMessageByPage[1]))
                .upJson(RequestParams.buildSignedParams(params))).converter(new NewsPageObserver(this))).adapt(new NewsPageSubscriber(this)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(HomeActivity.this, HomeActivity.this));
    }


    @Override
    public void initData() {
        // Only a "ticket_login" value of exactly "0" starts a login with the stored "ticket";
        // other values and an absent extra skip it.
        String ticketLogin = getIntent().getStringExtra("ticket_login");
        if (!TextUtils.isEmpty(ticketLogin) && ticketLogin.equals("0")) {
            String ticket = SpUtils.getDefault().getString("ticket");
            presenter.login(ticket);
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {

        ImManager.registerIMEventListener();

        WatermarkHelper.addWatermark(this);

        String ticketLogin = getIntent().getStringExtra("ticket_login");

        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        patientFragment = new PatientFragment();
        // The bar stays hidden until setupTabs has added its items; on the ticket-login path the
        // tabs are built only after login succeeds.
        mBottomBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(ticketLogin)) {
            setupTabs();
        }

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onLoginSuccess(LoginDto loginDto) {
        // loadAppPubData reads loginDto, so the login result is stored first.
        this.loginDto = loginDto;
        // Runs before setupTabs, which then rereads the user from CacheManager and overwrites the
        // loginDto field stored just above.
        loadAppPubData();
        setupTabs();
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        AppHelper.showLoginExpiredDialog(this, null, errorMsg);
    }


    @Override
    public void onLoginFinished() {

        // Acts only when the app was opened from a push ("push_launcher" true) and a "pushMsg" is
        // stored. The message is parsed and dispatched by ROM type: "sys_miui" and "sys_else" go
        // to handleOtherPush, "sys_emui" to handleEmuiPush, and any other type is ignored.
        boolean push_launcher = SpUtils.getDefault().getBoolean("push_launcher");
        if (push_launcher) {
            String pushMsg = SpUtils.getDefault().getString("pushMsg");
            if (StringUtils.isEmpty(pushMsg)) {
                return;
            }

            //判断系统
            String romType = RomUtils.getRomType();
            switch (romType) {
                case "sys_miui":
                    JSONObject miuiJsonObject = JSON.parseObject(pushMsg);
                    handleOtherPush(miuiJsonObject);
                    break;
                case "sys_else":
                    JSONObject elseJsonObject = JSON.parseObject(pushMsg);
                    handleOtherPush(elseJsonObject);
                    break;
                case "sys_emui":
                    JSONObject emuiJsonObject = (JSONObject) JSON.parse(pushMsg);
                    handleEmuiPush(emuiJsonObject);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * emui系统
     */
    private void handleEmuiPush(JSONObject jsonObject) {
        // Handles types "20", "86" and "87"; type "118" is handled only in handleOtherPush. Every
        // handled type first clears "push_launcher" so the same push is not replayed after the
        // next login, while an unhandled type leaves the flag set.
        String type = jsonObject.getString("type");
        if (!StringUtils.isEmpty(type)) {

            switch (type) {
                case "20":
                    SpUtils.getDefault().putBoolean2("push_launcher", false);
                    String pushUrl = SpUtils.getDefault().getString("pushMsg");
                    String NurseServiceUrl = SpUtils.getDefault().getString("NurseServiceUrl");
                    // Passes the whole stored "pushMsg" string, together with the stored
                    // "NurseServiceUrl", to the hybrid page.
                    HybridHelper.getInstance().openHybridPage(HomeActivity.this, "20", "", NurseServiceUrl, "10185", pushUrl);
                    break;
                // 积分管理
                case "86":
                case "87":
                    SpUtils.getDefault().putBoolean2("push_launcher", false);
                    SpUtils.getDefault().putString2("moduleName", "Integral_Manage");
                    Intent intent2 = new Intent(this, ReactNativeActivity.class);
                    startActivity(intent2);
                    break;
            }
        }

    }

    /**
     * 其他机型
     */
    private void handleOtherPush(JSONObject jsonObject) {
        // Same dispatch as handleEmuiPush, with one extra type: "118" clears the flag and opens
        // NetReVisitActivity.
        String type = jsonObject.getString("type");
        if (!StringUtils.isEmpty(type)) {

            switch (type) {
                case "20":
                    SpUtils.getDefault().putBoolean2("push_launcher", false);
                    String pushUrl = SpUtils.getDefault().getString("pushMsg");
                    String NurseServiceUrl = SpUtils.getDefault().getString("NurseServiceUrl");
                    HybridHelper.getInstance().openHybridPage(HomeActivity.this, "20", "", NurseServiceUrl, "10185", pushUrl);
                    break;
                case "118":
                    SpUtils.getDefault().putBoolean2("push_launcher", false);
                    Intent intent1 = new Intent(this, NetReVisitActivity.class);
                    startActivity(intent1);
                    break;
                case "86":
                case "87":
                    SpUtils.getDefault().putBoolean2("push_launcher", false);
                    SpUtils.getDefault().putString2("moduleName", "Integral_Manage");
                    Intent intent2 = new Intent(this, ReactNativeActivity.class);
                    startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Writes its preferences before startActivity so they are already stored when
     * ReactNativeActivity starts. It differs from startHisBinding in is_patient_type "3" versus
     * "2" and in moduleName "BindEmr" versus "BindHis".
     */
    private void startEmrBinding() {
        SpUtils.getDefault().putString2("is_patient_type", "3");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("BindFrom", "2");
        SpUtils.getDefault().putString2("moduleName", "BindEmr");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        Intent intent2 = new Intent(this, ReactNativeActivity.class);
        startActivity(intent2);
    }

    private void startHisBinding() {
        SpUtils.getDefault().putString2("is_patient_type", "2");
        SpUtils.getDefault().putString2("moduleName", "BindHis");
        SpUtils.getDefault().putString2("BindFrom", "2");
        SpUtils.getDefault().putString2("bindFlag", "2");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        Intent intent2 = new Intent(this, ReactNativeActivity.class);
        startActivity(intent2);
    }


    /**
     * A result for REQUEST_CODE without the "bundle" extra, such as a cancelled one, is ignored.
     * With it, a non-empty cached face image is required. Otherwise a RuntimeException is thrown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null && data.getBundleExtra("bundle") != null) {
                    AppPubDto result = (AppPubDto) data.getBundleExtra("bundle").getSerializable(AppPubDto.TAG);

                    if (StringUtils.isEmpty(FaceImageCache.base64Image)) {
                        throw new RuntimeException("camera2 face-detection return error bitmap of base64...");
                    }
                    // uploadFaceImage empties FaceImageCache.base64Image, so a later result
                    // without a new capture fails the emptiness check above.
                    uploadFaceImage(result, FaceImageCache.base64Image);
                }
                // 没有返回数据时忽略
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The cached user is loaded here, before anything else in the activity reads loginDto. The
        // EventBus registration is undone in onDestroy, so handleMessageEvent is delivered only
        // while the activity exists.
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        SpUtils.getDefault().putString2("is_loading", "");
        EventBus.getDefault().register(this);
        this.loginDto = CacheManager.getInstance().getUser();
        subscribeRxEvents();
        initFilterViews();
    }

    @Override
    protected void onDestroy() {
        Log.e("mqtt", "----onDestroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImManager.unregisterIMEventListener();
    }

    /**
     * Runs on the main thread because resetFilters touches views; only the key "RESECT_TYPE" acts,
     * and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue event) {

        if (TextUtils.equals(event.key, "RESECT_TYPE")) {
            resetFilters();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. Because lastBackPressTime starts at 0, the
        // first press always shows the toast. With a press at t=0, a second press at 1500 gives a
        // gap of 1500, which is not over 2000, so the app exits; a second press at 2500 shows the
        // toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackPressTime = 0;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 calls handleLocationGranted without looking at grantResults.
        if (requestCode == 100) {
            AppHelper.handleLocationGranted(this);
        }
    }


    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_replace, R.id.tv_select_type})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // The chosen dates come back through HomeStartTimeListener and HomeEndTimeListener.
            case R.id.ll_start_time:
                DatePickerBuilder builder = new DatePickerBuilder(HomeActivity.this, new HomeStartTimeListener(this));
                builder.build().show();
                break;
            case R.id.ll_end_time:
                DatePickerBuilder builder2 = new DatePickerBuilder(HomeActivity.this, new HomeEndTimeListener(this));
                builder2.build().show();
                break;

            case R.id.tv_replace:
                resetFilters();
                break;

            case R.id.tv_select_type:
                // Nothing picked counts as the first option of each group; selectedTimeRange is
                // only defaulted here, while the dates actually sent come from startDate and
                // endDate.
                if (TextUtils.isEmpty(selectedType)) {
                    selectedType = "不限";
                }

                if (TextUtils.isEmpty(selectedTimeRange)) {
                    selectedTimeRange = "全部";
                }

                // Maps the label to its code in place, so selectedType holds the code, for example
                // "急诊" becomes "3", when it is saved and sent below.
                if (selectedType.equals("不限")) {
                    selectedType = "";
                } else if (selectedType.equals("门诊")) {
                    selectedType = "0";
                } else if (selectedType.equals("急诊")) {
                    selectedType = "3";
                } else if (selectedType.equals("住院")) {
                    selectedType = "1";
                } else if (selectedType.equals("体检")) {
                    selectedType = "2";
                }

                closeFilterDrawer();
                // The filter is stored in prefs before loadVisitPatients is called, with the same
                // values passed to it.
                SpUtils.getDefault().putString2("screen_type", selectedType);
                SpUtils.getDefault().putString2("screen_start_time", startDate);
                SpUtils.getDefault().putString2("screen_end_time", endDate);
                patientFragment.loadVisitPatients(selectedType, startDate, endDate);

                break;

            default:
                break;
        }
    }

    public void closeFilterDrawer() {
        mDrawOutFrag.closeDrawer(GravityCompat.END);
    }

    /**
     * Copies the field to a local first, then null-checks it, because setupTabs replaces the
     * field.
     */
    public void refreshHomeFragment() {
        HomeFragment homeFragment = this.homeFragment;
        if (homeFragment != null) {
            homeFragment.reloadPresenterData();
        }
    }


    /**
     * Rebuilds the whole tab setup from scratch: it clears the page list and bar items and
     * replaces all three fragment references, so earlier instances are dropped. The page order
     * matches the tab order, so tab i shows page i. With flag "4" the pages are home, mine, news
     * under tabs 首页/我的/消息; otherwise they are home, patient, mine, news under four tabs.
     */
    public void setupTabs() {

        String ticketLogin = getIntent().getStringExtra("ticket_login");
        this.loginDto = CacheManager.getInstance().getUser();
        mFragments.clear();
        mBottomBar.clearAll();

        homeFragment = null;
        patientFragment = null;
        mineFragment = null;
        homeFragment = new HomeFragment();
        patientFragment = new PatientFragment();
        mineFragment = new MineFragment();


        LoginDto userDto = this.loginDto;
        if (userDto != null) {
            if (userDto.getOpenHospitalInfo() != null) {
                if (this.loginDto.getOpenHospitalInfo().getPatientModuleFlag() != null) {
                    patientModuleFlag = this.loginDto.getOpenHospitalInfo().getPatientModuleFlag();
                }
            }
        }

        if (patientModuleFlag != null && patientModuleFlag.equals("4")) {
            mFragments.add(0, homeFragment);
            mFragments.add(1, mineFragment);
        } else {
            mFragments.add(0, homeFragment);
            mFragments.add(1, patientFragment);
            mFragments.add(2, mineFragment);
        }
        // The message list is the last page; its items refresh the unread dot through this activity.
        mFragments.add(new NewsFragment());

        // The old views are removed and a fresh adapter is set only after mFragments is filled,
        // because the adapter reads the list directly.
        mVpHome.removeAllViews();
        FragmentManager fm = getSupportFragmentManager();
        PagerAdapter adapter = new HomeFragmentAdapter(fm);
        mVpHome.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mVpHome.addOnPageChangeListener(onPageChangeListener);

        //底部导航栏
        // The unread-message dot sits on the home tab; updateMessageBadge shows or hides it.
        messageBadge = new ShapeBadgeItem().setHideOnSelect(false);
        mBottomBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mBottomBar.setBarBackgroundColor(R.color.home_navigation_color);

        SpUtils.getDefault().putString2("", "0");
        // These two flags are reset to "0" on every rebuild.
        SpUtils.getDefault().putString2("patient_home", "0");
        SpUtils.getDefault().putString2("is_patient_list", "0");
        if (patientModuleFlag != null && patientModuleFlag.equals("4")) {

            mBottomBar.addItem(new BottomNavigationItem(R.drawable.tabbar_home_pre, "首页").setBadgeItem(messageBadge))
                    .addItem(new BottomNavigationItem(R.drawable.tabbar_me_pre, "我的"))
                    .addItem(new BottomNavigationItem(R.drawable.main_tabs_tabbar_news, "消息"))
                    .setActiveColor(AppHelper.getPrimaryColorRes()).setInActiveColor(R.color.txt_main_tab).initialise();

        } else {

            mBottomBar.addItem(new BottomNavigationItem(R.drawable.tabbar_home_pre, "首页").setBadgeItem(messageBadge))
                    .addItem(new BottomNavigationItem(R.drawable.tabbar_patient_pre, "患者"))
                    .addItem(new BottomNavigationItem(R.drawable.tabbar_me_pre, "我的"))
                    .addItem(new BottomNavigationItem(R.drawable.main_tabs_tabbar_news, "消息"))
                    .setActiveColor(AppHelper.getPrimaryColorRes()).setInActiveColor(R.color.txt_main_tab).initialise();
        }

        // Hidden once bound (without animation), until the unread count says otherwise.
        messageBadge.hide(false);

        //tab监听
        mBottomBar.setTabSelectedListener(onTabSelectedListener);
        // 显示
        mBottomBar.setVisibility(View.VISIBLE);

        // Refreshes the stored date on each rebuild; routing runs only on the ticket-login path,
        // that is when the extra is non-empty.
        initCurrentDate();
        if (!TextUtils.isEmpty(ticketLogin)) {
            routeByHospitalStatus();
        }
    }

    /**
     * Routing rules: with no hospital info, go to hospital selection and finish this screen.
     * Status "1" with user type "2" is verified directly. For user type "1", a bound EMR account
     * must be valid, otherwise EMR binding opens; then a bound HIS account must be valid,
     * otherwise HIS binding opens. An unbound account is skipped. Status "2" shows the disabled
     * dialog and "3" shows a toast. Any other status or user type does nothing beyond
     * refreshHospitalName.
     */
    public void routeByHospitalStatus() {

        if (homeFragment != null) {
            homeFragment.refreshHospitalName();
        }
        // A null hospital info takes the else branch at the bottom, which opens hospital selection
        // and finishes this activity.
        if (loginDto.getOpenHospitalInfo() != null) {

            if (loginDto.getOpenHospitalInfo().getStatus().equals("1")) {

                if (loginDto.getUserType().equals("1")) {

                    // The EMR account is checked before the HIS account, so an invalid EMR account
                    // opens EMR binding without the HIS account being checked at all.
                    if (loginDto.getBindEmrStatus().equals("1")) {

                        if (loginDto.getEmrAccountInfo().getValidFlag().equals("1")) {

                            if (loginDto.getBindHisStatus().equals("1")) {

                                if (loginDto.getHisAccountInfo().getValidFlag().equals("1")) {

                                    if (homeFragment != null) {
                                        homeFragment.loadHomeData();
                                    }
                                } else {

                                    startHisBinding();
                                }
                            } else {

                                if (homeFragment != null) {
                                    homeFragment.loadHomeData();
                                }
                            }
                        } else {

                            startEmrBinding();
                        }

                    } else {

                        // With no EMR binding, only the HIS account decides between loading home
                        // data and opening HIS binding.
                        if (loginDto.getBindHisStatus().equals("1")) {
                            if (loginDto.getHisAccountInfo().getValidFlag().equals("1")) {
                                if (homeFragment != null) {
                                    homeFragment.loadHomeData();
                                }

                            } else {

                                startHisBinding();
                            }
                        } else {

                            if (homeFragment != null) {
                                homeFragment.loadHomeData();
                            }
                        }
                    }

                } else if (loginDto.getUserType().equals("2")) {

                    if (homeFragment != null) {
                        homeFragment.loadHomeData();
                    }

                }
            } else if (loginDto.getOpenHospitalInfo().getStatus().equals("2")) {

                showDisabledDialog(loginDto);

            } else if (loginDto.getOpenHospitalInfo().getStatus().equals("3")) {
                ToastUtils.showLong("医院过期");
            }
        } else {

            SpUtils.getDefault().putString2("sl_hospital", "3");
            SpUtils.getDefault().putString2("is_hospital_login", "1");
            Intent intent = new Intent(HomeActivity.this, SelectHospitalAvtivity.class);
            intent.putExtra("userId", loginDto.getUserId());
            startActivity(intent);
            finish();
        }
    }


    /**
     * Restores the state initFilterViews sets up: the first chip of each group, the placeholder
     * texts, and empty type and dates.
     */
    public void resetFilters() {
        typeAdapter.setSelectedList(0);
        timeAdapter.setSelectedList(0);
        tvStartTime.setText("自定义开始时间");
        tvEndTime.setText("自定义结束时间");
        selectedType = "";
        startDate = "";
        endDate = "";
        typeSelected = false;
        timeSelected = false;
    }


    public void openFilterDrawer() {
        mDrawOutFrag.openDrawer(GravityCompat.END);
    }


    /**
     * 显示停用对话框
     */
    private void showDisabledDialog(LoginDto loginDto) {
        // Falls back to "系统已禁用" when the hospital gives no disable reason.
        String reason = loginDto.getOpenHospitalInfo().getDisableReason();
        if (StringUtils.isEmpty(reason)) {
            reason = "系统已禁用";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(HomeActivity.this);
        builder.setTitle("提示");
        builder.setMessage(reason);
        builder.create().show();
    }


    /**
     * Counts messages whose isRead is exactly "0"; null, empty and any other value count as read.
     * For example, ["0", "1", null] gives 1, so the dot shows, and an empty list gives 0, so it
     * hides.
     */
    public void updateMessageBadge(List<MessageVo> messageDtos) {

        int noReadCount = 0;
        for (MessageVo vo : messageDtos) {

            String isRead = vo.getIsRead();
            if (!TextUtils.isEmpty(isRead) && "0".equals(isRead)) {
                noReadCount++;
            }
        }

        if (noReadCount > 0) {
            showMessageBadge();
        } else {
            hideMessageBadge();
        }
    }


    /**
     * Sets the start date to the given number of days before now and the end date to today, for
     * example 7 for the last week. The fields and the text views are updated together, so the
     * apply click sends exactly what the drawer shows.
     */
    public void setDateRangeByDays(int days) {
        String daysAgo = DateUtils.formatDaysBefore(new Date(), days);

        startDate = daysAgo;
        endDate = DateUtils.getToday();
        tvStartTime.setText(daysAgo + "");
        tvEndTime.setText(DateUtils.getToday() + "");
    }


    /**
     * Reads mFragments live, so the list must only change together with a new adapter, which is
     * what setupTabs does. Both branches of getCount return the list size.
     */
    class HomeFragmentAdapter extends FragmentPagerAdapter {

        HomeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size() == 0 ? 0 : mFragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records which page the pager has made primary, so currentFragment follows paging and
            // tab switches.
            currentFragment = (BaseLazyFragment) object;
        }
    }

    /**
     * Builds an encrypted request body, unlike the signed one in loadAppPubData, and falls back to
     * empty strings when hospital info or the doctor id is missing. The cached image is cleared
     * before sending, and the boolean result goes to AppPubSubscriber along with the returned
     * appPubDto.
     */
    private void uploadFaceImage(AppPubDto appPubDto, String imageBase64) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("image", imageBase64);
        params.put("hospitalNo", loginDto.getOpenHospitalInfo() != null ? loginDto.getOpenHospitalInfo().getHospitalNo() : "");
        params.put("doctorId", loginDto.getHisAccountInfo() != null && loginDto.getHisAccountInfo().getDoctorId() != null ? loginDto.getHisAccountInfo().getDoctorId() : "");
        FaceImageCache.base64Image = "";
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.checkDoctorFaceIdentifyInfo[0]))
                .headers("api-version", ApiEndpoints.checkDoctorFaceIdentifyInfo[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new BooleanObserver(this))).adapt(new BooleanSubscriber(this)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppPubSubscriber(HomeActivity.this, HomeActivity.this, appPubDto));
    }

}
