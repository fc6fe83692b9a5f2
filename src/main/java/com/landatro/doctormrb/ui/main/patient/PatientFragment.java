/*
 * Shows a doctor's patients in a tabbed pager and drives their loading through PatientPresenter.
 * The pages are in-hospital, out-hospital, collect and attention, and the login's patient module
 * flag chooses which of them appear. initData builds the pages and tabs, then starts either the
 * HIS visit query in setupHisView or the EMR chain in loadEmrData. In that chain, showDeptCodes
 * requests ward codes, showWardCodes requests that ward's patients, and those arrive in
 * showInHospitalPatients. The string mode "0" marks this first chain, and "1" marks a refresh of
 * the department or ward pick list opened from the header texts. State shared across calls is
 * loginDto, the department and ward choice cached in CacheManager, SpUtils keys, and dirty flags
 * set by EventBus bind events and cleared by the matching show callbacks.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseButterKnifeView;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.patient.adapter.DeptCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.adapter.DeptPagerAdapter;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.attracthospital.CommAttractLayout;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.collecthospital.CommCollectLayout;
import com.landatro.doctormrb.ui.main.patient.inhospital.CommunLayout;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.landatro.doctormrb.ui.main.patient.outhospital.CommunoutHosLayout;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.IndexedValue;
import com.landatro.doctormrb.view.CommonAlertDialog;
import com.landatro.doctormrb.view.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.DensityUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class creates the presenter through createPresenter and holds it as presenter, so every
 * request here casts it back to PatientPresenter before calling it.
 */
public class PatientFragment extends BaseButterKnifeView<PatientView, PatientApi, PatientPresenter>
        implements PatientView {
    /**
     * Request body for the out-hospital group list, loaded on a HIS bind event in case 5; the
     * group name is sent empty and only the user id varies.
     */
    public Map<String, Object> buildGroupParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", "");
        params.put("userId", loginDto.getUserId());
        return params;
    }

    /**
     * inHosLayout, outHosLayout and currentOutHosLayout are taken from the page flippers, and most
     * PatientView callbacks below only forward to one of these four layouts.
     */
    CommAttractLayout attractLayout;
    CommCollectLayout collectLayout;
    CommunLayout inHosLayout;
    CommunoutHosLayout currentOutHosLayout;
    @BindView(R.id.tl_patient)
    TabLayout mTabLayout;
    @BindView(R.id.vp_emr)
    ViewPager mViewPager;
    @BindView(R.id.ll_inhospital)
    LinearLayout llInhospital;
    @BindView(R.id.re_ward_code)
    RelativeLayout reWardCode;
    @BindView(R.id.tv_patient_ward)
    TextView tvPatientWard;
    @BindView(R.id.relay_ward)
    RelativeLayout relayWard;
    @BindView(R.id.tv_patient_code)
    TextView tvPatientCode;
    /**
     * rcvCode holds the ward adapter and rcvWard the department adapter (see loadEmrData), so
     * tvPatientCode opens the ward list and tvPatientWard opens the department list.
     */
    @BindView(R.id.rcv_code)
    XRecyclerView rcvCode;
    @BindView(R.id.rcv_ward)
    XRecyclerView rcvWard;
    @BindView(R.id.fr_water_home)
    ConstraintLayout bringToFront;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_sift)
    LinearLayout llSift;
    CommunoutHosLayout outHosLayout;
    WardCodeAdapter wardAdapter;
    @BindView(R.id.ll_const_view)
    ConstraintLayout llConstView;
    /**
     * Each of these inflated roots is used as a ViewFlipper by getFlipper, whose first child is
     * the page's list layout.
     */
    private View inHosView, outHosView, collectView, attentionView;
    private DeptCodeAdapter deptAdapter;
    /**
     * Kept index-aligned with pageViews: DeptPagerAdapter receives both lists, and the tabs are
     * added in the same order.
     */
    List<String> tabTitles = new ArrayList<>();
    LoginDto loginDto;
    private String moduleFlag;
    /**
     * "1" until the ward list is opened for the first time, then "0"; it decides whether the
     * default department is worked out again or selectedDept is reused.
     */
    private String deptSelectMode = "1";
    Unbinder unbinder5;
    CommonAlertDialog loadingDialog;
    private HomeActivity homeActivity;
    /**
     * Default department picked the first time the ward list opens, used as the fallback when
     * CacheManager holds no department.
     */
    DeptCode selectedDept;

    /**
     * Prepares the out-hospital page that is page 0 when the module flag is "3". A bind status of
     * "0" hides the filter button and shows the access hint, while "1" shows the filter and loads
     * the first page with no visit type or dates; any other status leaves both untouched.
     */
    private void setupHisView() {
        ViewFlipper viewFlipper = getFlipper(0);
        viewFlipper.setDisplayedChild(0);
        currentOutHosLayout = (CommunoutHosLayout) viewFlipper.getCurrentView();
        currentOutHosLayout.setPresenterPatient(presenter);
        outHosLayout = getCurrentChildView(0);
        if (loginDto.getBindHisStatus().equals("0")) {
            llSift.setVisibility(View.GONE);
            currentOutHosLayout.showAccessHint("1");
        } else if (loginDto.getBindHisStatus().equals("1")) {
            llSift.setVisibility(View.VISIBLE);
            ((PatientPresenter) presenter).loadPatientsByCode("0", buildVisitQueryParams("", "", ""));
        }
    }
    
    /**
     * Starts the EMR chain. Both adapters are built on the current lists, the presenter is handed
     * to the page-0 CommunLayout, and the loading dialog stays up until a show callback dismisses
     * it. Department codes are requested with mode "0", so showDeptCodes goes on to pick a
     * department.
     */
    final void loadEmrData() {
        deptAdapter = new DeptCodeAdapter(deptCodes, getActivity());
        wardAdapter = new WardCodeAdapter(wardCodes, getActivity());
        rcvWard.setAdapter(deptAdapter);
        rcvCode.setAdapter(wardAdapter);
        ((CommunLayout) getFlipper(0).getCurrentView()).setPresenterPatient(presenter);
        inHosLayout = getCurrentChildView(0);
        inHosLayout.hideEmptyState();
        // Written as "1" whenever the EMR chain starts; the module "3" branch of initData writes
        // an empty string instead.
        SpUtils.getDefault().putString2("is_loading", "1");
        loadingDialog.show();
        ((PatientPresenter) presenter).loadDeptCodes("0", buildPatientQueryParams());
    }
    
    private int getCurrentTabPosition() {
        return mTabLayout.getSelectedTabPosition();
    }
    
    /**
     * Department query shared by loadEmrData and the department pick list: the fixed app code, the
     * hospital number and the EMR user id.
     */
    private Map<String, Object> buildPatientQueryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return params;
    }
    
    /**
     * Set true by showEmpty and showInHospitalPatients and false by finishRefresh.
     */
    boolean inHosUpToDate = true;
    private void initViewPagerListener() {
        // The listener receives this fragment, so it can reach the package-visible fields and
        // methods below.
        mViewPager.addOnPageChangeListener(new PatientPageChangeListener(this));
    }

    /**
     * Runs once per view setup. It builds the tab pages from the module flag, wires the pager and
     * tabs, and then chooses which loading path to start.
     */
    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);
        loginDto = CacheManager.getInstance().getUser();
        // Uses homeActivity, so onAttach must already have stored the host.
        loadingDialog = CommonAlertDialog.createDialog(homeActivity, "数据加载中...", new ProgressBar(homeActivity));
        moduleFlag = loginDto.getOpenHospitalInfo().getPatientModuleFlag();
        // Pages are inflated with no parent because the pager adapter attaches them.
        inHosView = getLayoutInflater().inflate(R.layout.frag_view_inhospital, null);
        outHosView = getLayoutInflater().inflate(R.layout.frag_view_outhospital, null);
        collectView = getLayoutInflater().inflate(R.layout.frag_view_collecthospital, null);
        attentionView = getLayoutInflater().inflate(R.layout.frag_view_attentionhospital, null);
        // Flag "2" gives in-hospital and collect, "1" gives all four pages, and "3" gives
        // out-hospital and attention. Any other value, including null, also gives all four pages.
        if (moduleFlag != null && moduleFlag.equals("2")) {
            pageViews.add(inHosView);
            pageViews.add(collectView);
            tabTitles.add("在院");
            tabTitles.add("收藏");
        } else if (moduleFlag != null && moduleFlag.equals("1")) {
            pageViews.add(inHosView);
            pageViews.add(outHosView);
            pageViews.add(collectView);
            pageViews.add(attentionView);
            tabTitles.add("在院");
            tabTitles.add("离院");
            tabTitles.add("收藏");
            tabTitles.add("关注");
        } else if (moduleFlag != null && moduleFlag.equals("3")) {
            // Module "3" has no in-hospital page, so the loading marker is cleared and the ward
            // header is hidden while the filter stays visible.
            SpUtils.getDefault().putString2("is_loading", "");
            pageViews.add(outHosView);
            pageViews.add(attentionView);
            tabTitles.add("离院");
            tabTitles.add("关注");
            llInhospital.setVisibility(View.VISIBLE);
            reWardCode.setVisibility(View.GONE);
            llSift.setVisibility(View.VISIBLE);
            relayWard.setVisibility(View.INVISIBLE);
        } else {
            pageViews.add(inHosView);
            pageViews.add(outHosView);
            pageViews.add(collectView);
            pageViews.add(attentionView);
            tabTitles.add("在院");
            tabTitles.add("离院");
            tabTitles.add("收藏");
            tabTitles.add("关注");
        }

        // Flag "4" first falls into the four-page branch above, then clears both lists, so no
        // tabs, adapter or loading are set up at all.
        if (moduleFlag != null && moduleFlag.equals("4")) {
            pageViews.clear();
            tabTitles.clear();
            llInhospital.setVisibility(View.GONE);
            reWardCode.setVisibility(View.GONE);
        } else {
            llInhospital.setVisibility(View.VISIBLE);
            // A null flag gets the four-page layout but leaves reWardCode at whatever visibility
            // the layout gives it.
            if (moduleFlag != null && !moduleFlag.equals("3")) {
                reWardCode.setVisibility(View.VISIBLE);
            }
            // "is_patient_type" becomes "2" for module "3" and "1" otherwise; the search click
            // reads it to choose the search module.
            SpUtils.getDefault().putString2("is_patient_type", moduleFlag != null && moduleFlag.equals("3") ? "2" : "1");
            for (int i = 0; i < tabTitles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
            }
            DeptPagerAdapter pagerAdapter = new DeptPagerAdapter(pageViews, tabTitles);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            TabLayoutHelper.setupTabs(mTabLayout, pagerAdapter);
            TabLayoutHelper.setTabMargin(mTabLayout, DensityUtils.dp2px(2.0F));

            // Added only after the adapter is set, and only outside module "4".
            initViewPagerListener();
            // Module "3" goes to the HIS path. Otherwise a user of type "1" without a bound EMR
            // account gets the bind prompt and no header, while a bound type "1" user or any type
            // "2" user gets the EMR chain.
            if (moduleFlag != null && moduleFlag.equals("3")) {
                setupHisView();
            } else if (loginDto.getUserType().equals("1")) {
                if (loginDto.getBindEmrStatus().equals("0")) {
                    ((CommunLayout) getFlipper(0).getCurrentView()).showBindPrompt();
                    reWardCode.setVisibility(View.GONE);
                } else if (loginDto.getBindEmrStatus().equals("1")) {
                    loadEmrData();
                }
            } else if (loginDto.getUserType().equals("2")) {
                loadEmrData();
            }
        }
    }

    /**
     * Casting the host to HomeActivity throws ClassCastException if the fragment sits in another
     * activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.homeActivity = (HomeActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Released in onDestroyView, so the bound views must not be used after that.
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * attractDirty marks the attention group list for another fetch: bind events, showTipMessage
     * and showGroup set it, and showOutHospitalGroups clears it. collectReload plays the same role
     * for the collect data and is cleared by showInHospitalMessage.
     */
    boolean attractDirty = true;
    boolean collectReload = true;

    /**
     * Handles bind results and refresh requests posted on EventBus, on the main thread because it
     * touches views. The user is re-read first, so bind status changes made elsewhere are seen
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(IndexedValue indexedValue) {
        loginDto = CacheManager.getInstance().getUser();
        switch (indexedValue.index) {
            case 2: {
                // Index 2 with "bindEmrBack" restarts the whole EMR chain right away.
                // "bindHisBack" only marks the out-hospital and attention data dirty.
                if (indexedValue.value.equals("bindEmrBack")) {
                    collectReload = true;
                    ((CommunLayout) getFlipper(0).getCurrentView()).setPresenterPatient(presenter);
                    inHosLayout = getCurrentChildView(0);
                    inHosLayout.hideEmptyState();
                    reWardCode.setVisibility(View.VISIBLE);
                    loadEmrData();
                } else if (indexedValue.value.equals("bindHisBack")) {
                    outhosDirty = true;
                    attractDirty = true;
                }
                break;
            }
            case 3: {
                // Index 3 with "bindEmrBack" only raises flags. "bindHisBack" clears the
                // out-hospital error view and reloads the visit list with no filters.
                if (indexedValue.value.equals("bindEmrBack")) {
                    emr_bind = true;
                    inHosDirty = true;
                    collectReload = true;
                } else if (indexedValue.value.equals("bindHisBack")) {
                    attractDirty = true;
                    outHosLayout.hideLoadError();
                    llSift.setVisibility(View.VISIBLE);
                    ((PatientPresenter) presenter).loadPatientsByCode("0", buildVisitQueryParams("", "", ""));
                }
                break;
            }
            case 4: {
                // Index 4 with "bindEmrBack" fetches the first page of collect messages right
                // away, and "bindHisBack" only marks data dirty.
                if (indexedValue.value.equals("bindEmrBack")) {
                    inHosDirty = true;
                    emr_bind = true;
                    collectLayout.hideStatusView();
                    ((PatientPresenter) presenter).loadJhMessage("0", buildPagedParams());
                } else if (indexedValue.value.equals("bindHisBack")) {
                    outhosDirty = true;
                    attractDirty = true;
                }
                break;
            }
            case 5: {
                // Index 5 with "bindEmrBack" only raises flags. "bindHisBack" refetches the group
                // list, whose reply goes to showOutHospitalGroups.
                if (indexedValue.value.equals("bindEmrBack")) {
                    inHosDirty = true;
                    emr_bind = true;
                    collectReload = true;
                } else if (indexedValue.value.equals("bindHisBack")) {
                    outhosDirty = true;
                    attractLayout.hideCommonality();
                    ((PatientPresenter) presenter).loadOutHospitalList(buildGroupParams());
                }
                break;
            }

            // Index 12 always refreshes the attention groups, and refreshes the out-hospital list
            // only when the last showMoreContents delivered at least one item.
            case 12: {
                attractLayout.refreshGroups();
                if (contents.size() > 0) {
                    outHosLayout.refresh();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set on EMR bind events and cleared by showInHospitalPatients; outhosDirty is cleared by
     * showMoreContents.
     */
    boolean emr_bind = false;
    boolean outhosDirty = true;

    /**
     * First page of ten, with page values sent as strings; used for the collect message request.
     */
    public Map<String, Object> buildPagedParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return params;
    }

    /**
     * Raised by EMR bind events and cleared once in-hospital patients arrive.
     */
    private boolean inHosDirty = true;

    /**
     * Unregisters only here, so events keep arriving after onDestroyView while the view bindings
     * are already released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder5.unbind();
    }

    /**
     * Mode "0" picks a department and requests its wards with mode "0"; an empty list ends the
     * chain by dismissing the dialog. Mode "1" only refills the department pick list. The received
     * list also replaces deptCodes, which the ward click checks.
     */
    @Override
    public void showDeptCodes(List<DeptCode> deptCodesList, String mode) {
        deptCodes = deptCodesList;
        if (mode.equals("0")) {
            if (deptCodes.size() > 0) {
                DeptCode deptCode = new DeptCode();
                // The loop keeps overwriting its pick, so the last flagged entry wins. For
                // example, with A flag "0", B flag "1" and C flag "1", C is chosen.
                for (int i = 0; i < deptCodes.size(); i++) {
                    if (deptCodes.get(i).getDefaultDeptFlag().equals("1")) {
                        deptCode = deptCodes.get(i);
                    }
                }
                // When nothing is flagged, the placeholder DeptCode has no code and the first
                // entry is used instead.
                if (deptCode.getDeptCode() == null) {
                    deptCode = deptCodes.get(0);
                }
                // A department cached by an earlier pick wins over the default, and the default is
                // cached only when the cache is empty.
                DeptCode deptCode2 = CacheManager.getInstance().getDeptCode();
                if (deptCode2 != null && deptCode2.getDeptName() != null) {
                    // Name and count are joined directly, so the name "Internal" with a count of
                    // "12" shows as "Internal12".
                    tvPatientWard.setText(deptCode2.getDeptName() + deptCode2.getPatientCount());
                    ((PatientPresenter) presenter).loadWardCodes("0", buildDeptParams(deptCode2));
                } else {
                    CacheManager.getInstance().saveDeptCode(deptCode);
                    tvPatientWard.setText(deptCode.getDeptName() + deptCode.getPatientCount());
                    ((PatientPresenter) presenter).loadWardCodes("0", buildDeptParams(deptCode));
                }
            } else {
                AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
            }

        } else if (mode.equals("1")) {
            // Mode "1" comes from the department pick list opened by tvPatientWard, so the list is
            // refilled here.
            AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
            deptAdapter.setData(deptCodes);
        }
    }

    /**
     * Ward query for one department: its code and name plus the hospital and EMR ids.
     */
    Map<String, Object> buildDeptParams(DeptCode deptCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("deptCode", deptCode.getDeptCode());
        params.put("deptName", deptCode.getDeptName());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return params;
    }

    List<WardCode> wardCodes = new ArrayList<>();

    /**
     * Mirrors showDeptCodes one level down. Mode "0" chooses a ward, shows it in the header and
     * requests the first ten patients; mode "1" refills the ward pick list.
     */
    @Override
    public void showWardCodes(List<WardCode> wardCodeList, String mode) {
        wardCodes = wardCodeList;
        if (mode.equals("0")) {
            if (wardCodes.size() > 0) {
                WardCode wardCode = CacheManager.getInstance().getWardCode();
                CommunLayout communLayout = (CommunLayout) getFlipper(0).getCurrentView();
                communLayout.setPresenterPatient(presenter);
                // A cached ward with a department name wins; otherwise the first ward is used and
                // cached, so later loads keep that choice.
                if (wardCode != null && wardCode.getDeptName() != null) {
                    communLayout.setWardCode(wardCode);
                    String nums = wardCode.getPatientCount();
                    // A non-empty count is wrapped in parentheses, so range "Ward 3" with count
                    // "12" shows "Ward 3(12)", and an empty count shows just "Ward 3".
                    if (!TextUtils.isEmpty(nums)) {
                        nums = "(" + nums + ")";
                    }
                    tvPatientCode.setText(wardCode.getRangeName() + nums);
                    ((PatientPresenter) presenter).loadPatientsByWard("0", buildWardParams(wardCode));

                } else {
                    String nums = wardCodes.get(0).getPatientCount();
                    if (!TextUtils.isEmpty(nums)) {
                        nums = "(" + nums + ")";
                    }
                    communLayout.setWardCode(wardCodes.get(0));
                    tvPatientCode.setText(wardCodes.get(0).getRangeName() + nums);
                    CacheManager.getInstance().saveWardCode(wardCodes.get(0));
                    ((PatientPresenter) presenter).loadPatientsByWard("0", buildWardParams(wardCodes.get(0)));
                }
            } else {
                // No wards means no patient request follows, so the dialog is closed here.
                AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
            }

        } else if (mode.equals("1")) {
            AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
            wardAdapter.setData(wardCodes);
        }
    }

    /**
     * Patient page request for a ward: first page of ten plus the ward's department, group member
     * and range type.
     */
    Map<String, Object> buildWardParams(WardCode wardCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("deptCode", wardCode.getDeptCode());
        params.put("groupMember", wardCode.getGroupMember());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("rangType", wardCode.getRangeType());
        params.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return params;
    }

    // child view at the given index of the flipper on the selected tab
    <T extends View> T getCurrentChildView(int i) {
        // The cast to T is unchecked; a wrong expected type only fails where the caller assigns
        // the result.
        ViewFlipper viewFlipper = getFlipper(getCurrentTabPosition());
        return (T) viewFlipper.getChildAt(i);
    }

    /**
     * The argument is a page index into pageViews; with module "4" the list is empty, so any call
     * fails.
     */
    ViewFlipper getFlipper(int mode) {
        return (ViewFlipper) pageViews.get(mode);
    }

    /**
     * Dispatches on view.getId() against the R.id constants; an id with no matching case does
     * nothing.
     */
    @OnClick({2131298095, 2131297040, 2131298064, 2131298063, 2131297063, 2131297703})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sift: {
                // Casts getActivity(), so this needs the fragment to be attached to a
                // HomeActivity.
                HomeActivity homeActivity = (HomeActivity) getActivity();

                homeActivity.openFilterDrawer();

                break;
            }
            // Tapping the overlay only hides it; the chosen department and ward stay as they were.
            case R.id.relay_ward: {
                relayWard.setVisibility(View.INVISIBLE);
                break;
            }

            // Toggles the ward pick list. Opening it requests ward codes with mode "1", shows
            // rcvCode over rcvWard and sets fresh click and refresh listeners.
            case R.id.tv_patient_code: {
                if (relayWard.getVisibility() == View.VISIBLE) {
                    relayWard.setVisibility(View.INVISIBLE);
                } else if (relayWard.getVisibility() == View.INVISIBLE) {
                    // With no departments loaded there is nothing to request, so a toast is shown
                    // and the overlay stays hidden.
                    if (deptCodes.size() <= 0) {
                        ToastUtils.showLong("暂无数据");
                        return;
                    }
                    // First opening: the default department is worked out as in showDeptCodes and
                    // kept in selectedDept, but a cached department still takes priority for the
                    // request.
                    if (deptSelectMode.equals("1")) {
                        DeptCode wardCode1 = new DeptCode();
                        for (int i = 0; i < deptCodes.size(); i++) {
                            if (deptCodes.get(i).getDefaultDeptFlag().equals("1")) {
                                wardCode1 = deptCodes.get(i);
                            }
                        }
                        if (wardCode1.getDeptCode() == null) {
                            wardCode1 = deptCodes.get(0);
                        }

                        selectedDept = wardCode1;
                        loadingDialog.show();
                        DeptCode wardCode = CacheManager.getInstance().getDeptCode();
                        if (wardCode != null && wardCode.getDeptName() != null) {
                            ((PatientPresenter) presenter).loadWardCodes("1", buildDeptParams(wardCode));
                        } else {
                            ((PatientPresenter) presenter).loadWardCodes("1", buildDeptParams(wardCode1));
                        }
                    } else if (deptSelectMode.equals("0")) {
                        // Later openings reuse selectedDept when the cache is empty.
                        DeptCode wardCode = CacheManager.getInstance().getDeptCode();
                        loadingDialog.show();
                        if (wardCode != null && wardCode.getDeptName() != null) {
                            ((PatientPresenter) presenter).loadWardCodes("1", buildDeptParams(wardCode));
                        } else {
                            ((PatientPresenter) presenter).loadWardCodes("1", buildDeptParams(selectedDept));
                        }
                    }
                    // Set on every opening, so only the first one computes the default department.
                    deptSelectMode = "0";
                    relayWard.setVisibility(View.VISIBLE);
                    rcvCode.setVisibility(View.VISIBLE);
                    rcvWard.setVisibility(View.INVISIBLE);
                    rcvCode.setLayoutManager(new LinearLayoutManager(getContext()));
                    wardAdapter.setOnItemClickListener(new WardItemClickListener(this));
                    rcvCode.setLoadingListener(new CodeRefreshListener(this));
                }
                break;

            }
            // Toggles the department pick list; opening it refetches departments with mode "1",
            // and showDeptCodes then refills deptAdapter.
            case R.id.tv_patient_ward: {
                if (relayWard.getVisibility() == View.VISIBLE) {
                    relayWard.setVisibility(View.INVISIBLE);
                } else if (relayWard.getVisibility() == View.INVISIBLE) {
                    loadingDialog.show();
                    ((PatientPresenter) presenter).loadDeptCodes("1", buildPatientQueryParams());
                    relayWard.setVisibility(View.VISIBLE);
                    rcvWard.setVisibility(View.VISIBLE);
                    rcvCode.setVisibility(View.INVISIBLE);
                    rcvWard.setLayoutManager(new LinearLayoutManager(getContext()));
                    deptAdapter.setOnItemClickListener(new DeptItemClickListener(this));
                    rcvWard.setLoadingListener(new WardRefreshListener(this));
                }
                break;
            }
            // Chooses the search screen from "is_patient_type" and stores its module name in
            // SpUtils before starting ReactNativeActivity; the watermark flag is set even when
            // only a toast follows.
            case R.id.tv_search: {
                String type = SpUtils.getDefault().getString("is_patient_type");
                SpUtils.getDefault().putString2("is_water_mark", "1");
                // In-hospital search needs a bound EMR account for user type "1"; type "2" goes
                // through directly.
                if (type.equals("1")) {
                    if (loginDto.getUserType().equals("1")) {
                        if (loginDto.getBindEmrStatus().equals("1")) {
                            SpUtils.getDefault().putString2("moduleName", "SearchInHos");
                            startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                        } else if (loginDto.getBindEmrStatus().equals("0")) {
                            ToastUtils.showLong("请先绑定EMR账号");
                        }
                    } else if (loginDto.getUserType().equals("2")) {
                        SpUtils.getDefault().putString2("moduleName", "SearchInHos");
                        startActivity(new Intent(getActivity(), ReactNativeActivity.class));

                    }
                } else if (type.equals("2")) {
                    // Out-hospital search needs a bound HIS account for user type "1", while type
                    // "2" always gets the bind toast.
                    if (loginDto.getUserType().equals("1")) {
                        if (loginDto.getBindHisStatus().equals("1")) {
                            SpUtils.getDefault().putString2("moduleName", "LeaveHospital_Search");
                            startActivity(new Intent(getActivity(), ReactNativeActivity.class));
                        } else if (loginDto.getBindHisStatus().equals("0")) {
                            ToastUtils.showLong("请先绑定HIS账号");
                        }
                    } else if (loginDto.getUserType().equals("2")) {
                        ToastUtils.showLong("请先绑定HIS账号");
                    }
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Appends a further page to the out-hospital list without touching contents.
     */
    @Override
    public void showContents(List<Content> list, int no_advise) {
        outHosLayout.appendContents(list, no_advise);
    }

    /**
     * Replaces the out-hospital list and remembers it in contents, which event 12 checks; it also
     * clears outhosDirty.
     */
    @Override
    public void showMoreContents(List<Content> list, int no_advise) {
        outhosDirty = false;
        contents = list;
        outHosLayout.showContents(list, no_advise);
    }

    /**
     * The group list has arrived, so attractDirty is cleared before the attention layout shows it.
     */
    @Override
    public void showOutHospitalGroups(List<AllGroup> list) {
        attractDirty = false;
        attractLayout.showGroups(list);
    }

    /**
     * The message argument is ignored; a fixed success toast is shown and the attention groups are
     * marked stale.
     */
    @Override
    public void showTipMessage(String msg) {
        ToastUtils.showLong("已调整成功");
        outHosLayout.dismissDialog();
        attractDirty = true;
    }

    /**
     * Passes the server message to the out-hospital layout's attention-success handler.
     */
    @Override
    public void showTip(String msg) {
        outHosLayout.onAttentionSuccess(msg);

    }

    /**
     * Forwards to the collect layout's load-failed handler.
     */
    @Override
    public void onLoadComplete() {
        collectLayout.showLoadFailed();
    }

    /**
     * Forwards to the out-hospital layout's cancel-attention handler.
     */
    @Override
    public void clearList() {
        outHosLayout.cancelAttention();
    }

    /**
     * Page roots in tab order; each one must be a ViewFlipper for getFlipper.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Last full out-hospital list from showMoreContents; empty until then.
     */
    private List<Content> contents = new ArrayList<>();

    /**
     * Called by the base class; the presenter reports back through this fragment's PatientView
     * methods.
     */
    @Override
    public PatientPresenter createPresenter() {
        return new PatientPresenter(this);
    }

    /**
     * An empty in-hospital result still ends the loading chain, so the dialog is closed and the
     * error view is shown.
     */
    @Override
    public void showEmpty() {
        AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
        inHosUpToDate = true;
        inHosLayout.showLoadError();
    }


    /**
     * Only closes the dialog; the lists keep their content.
     */
    @Override
    public void showNoData() {
        AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
    }

    /**
     * Out-hospital visit query: first page of ten, no search text or group, and the caller's visit
     * type and date range. setupHisView and the HIS bind event pass three empty strings.
     */
    final Map<String, Object> buildVisitQueryParams(String visitType, String visitStartDate, String visitEndDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "");
        params.put("currentPage", "1");
        params.put("doctorId", loginDto.getHisAccountInfo().getDoctorId());
        params.put("groupId", "");
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("pageSize", "10");
        params.put("serFlag", "0");
        params.put("userId", loginDto.getUserId());
        params.put("visitEndDate", visitEndDate);
        params.put("visitStartDate", visitStartDate);
        params.put("visitType", visitType);
        return params;
    }

    /**
     * Same first-page query as setupHisView, with the caller's visit type and date filters.
     */
    public void loadVisitPatients(String visitType, String visitStartDate, String visitEndDate) {
        ((PatientPresenter) presenter).loadPatientsByCode("0", buildVisitQueryParams(visitType, visitStartDate, visitEndDate));
    }

    /**
     * Marks collect data for reload and removes the favorite mark in the in-hospital layout.
     */
    @Override
    public void hideEmpty() {
        collectReload = true;
        inHosLayout.removeFavorite();
    }

    /**
     * Marks the in-hospital list as not up to date and tells the collect layout that an uncollect
     * succeeded.
     */
    @Override
    public void finishRefresh() {
        inHosUpToDate = false;
        collectLayout.onCancelCollectSuccess();
    }

    /**
     * Every error ends any pending load and is shown in the login-expired dialog with the server
     * message.
     */
    @Override
    public void showError(String msg) {
        AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
        AppHelper.showLoginExpiredDialog(homeActivity, null, msg);
    }

    /**
     * Marks collect data for reload and adds the favorite mark in the in-hospital layout.
     */
    @Override
    public void showPatientCount() {
        collectReload = true;
        inHosLayout.addFavorite();
    }

    /**
     * Forwards to the out-hospital layout's load-failed handler.
     */
    @Override
    public void resetSearch() {
        outHosLayout.showLoadFailed();
    }

    /**
     * Shows the returned groups in the out-hospital layout's group dialog.
     */
    @Override
    public void showGroupList(List<AllGroup> list) {
        outHosLayout.showGroupDialog(list);
    }

    /**
     * Adds the new group in the out-hospital layout and marks the attention group list stale.
     */
    @Override
    public void showGroup(AllGroup dto) {
        outHosLayout.addGroup(dto);
        ToastUtils.showLong("添加分组成功");
        attractDirty = true;
    }

    /**
     * Replaced as a whole by showDeptCodes; the department pick list checks its size before
     * opening.
     */
    List<DeptCode> deptCodes = new ArrayList<>();

    /**
     * Hands a newly created group to the attention layout.
     */
    @Override
    public void showGroupDetail(AllGroup allGroup) {
        attractLayout.onGroupAdded(allGroup);
    }

    /**
     * Adds a page of collect messages to the collect layout.
     */
    @Override
    public void showJhMessageDetail(JhMessage dto) {
        collectLayout.addPageData(dto);
    }

    /**
     * A further page of in-hospital patients also closes the dialog in case it is still showing.
     */
    @Override
    public void showMorePatients(List<PatientInfo> patientInfos, int column) {
        AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
        inHosLayout.appendPatients(patientInfos, column);
    }

    /**
     * Fresh collect data has arrived, so collectReload is cleared before the collect layout is
     * refreshed.
     */
    @Override
    public void showInHospitalMessage(JhMessage jhMessage) {
        collectReload = false;
        collectLayout.refreshPatients(jhMessage);
    }

    /**
     * Last step of the mode "0" chain started by loadEmrData, and the one that closes its dialog.
     */
    @Override
    public void showInHospitalPatients(List<PatientInfo> patientInfoList, int column) {
        // A successful in-hospital load clears the in-hospital and EMR-bind flags and marks the
        // in-hospital list up to date.
        AppHelper.dismissDialogSafely(loadingDialog, homeActivity);
        inHosUpToDate = true;
        inHosDirty = false;
        emr_bind = false;
        inHosLayout.showPatients(patientInfoList, column);
    }

    /**
     * Forwards to the attention layout's hideCommonality.
     */
    @Override
    public void hideProgress() {
        attractLayout.hideCommonality();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void loadLazyData() {
    }

    /**
     * Layout the base class inflates before onCreateView binds the views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_inhospital;
    }

    private boolean getDataByLazy = true;

}
