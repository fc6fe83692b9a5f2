/*
 * Shows a doctor's consultation schedules in two tabs, type 0 and type 1, and loads them page by
 * page through ConsultPresenter. It also opens the detail, add and configuration screens. initData
 * switches on the orderType set in initView, and buildRequestParams needs the loginUser set in
 * initData, so initView must run before initData. The tab switch, the refresh listeners, the
 * EventBus handlers and onArrangeLoaded all share scheduleType, pageNo and totalPages.
 * onArrangeLoaded uses pageNo to decide whether to replace or append the list. Delete and pause go
 * through a confirmation dialog, and their observers call onArrangeFinished to reload from page
 * one.
 */
package com.landatro.doctormrb.services.consult;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.services.consult.adapter.AppointmentAdapter;
import com.landatro.doctormrb.services.consult.bean.DoctorAppointment;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;
import com.landatro.doctormrb.services.consult.schedules.ScheduleDetailActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.IndexedValue;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import app.model.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultActivity extends BaseAppMvpActivity<ArrangeView, RevisitPresenter, ConsultPresenter> implements ArrangeView {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_my_schedule)
    TextView tvMySchedule;
    @BindView(R.id.bg_line_my_schedule)
    ImageView bgLineMySchedule;
    @BindView(R.id.my_schedule)
    RelativeLayout mySchedule;
    @BindView(R.id.tv_complete_schedule)
    TextView tvCompleteSchedule;
    @BindView(R.id.bg_line_complete)
    ImageView bgLineComplete;
    @BindView(R.id.complete_schedule)
    RelativeLayout completeSchedule;
    @BindView(R.id.consult_config)
    ImageButton consultConfig;
    @BindView(R.id.ll_constation)
    RelativeLayout llConstation;
    @BindView(R.id.schedules)
    XRecyclerView schedules;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.tv2config)
    TextView tv2config;
    @BindView(R.id.rl_goodfield_set)
    RelativeLayout rl_goodfield_set;
    @BindView(R.id.up_hospital)
    RelativeLayout upHospital;
    /**
     * Backing list handed to AppointmentAdapter in initView.
     */
    List<DoctorAppointment> appointments = new ArrayList<>();
    @BindView(R.id.add_schedule)
    TextView addSchedule;
    private LoginDto loginUser;
    private AppointmentAdapter scheduleAdapter;
    /**
     * Holds -1 until the first switchTab, then 0 or 1; it is sent as the type request parameter
     * and drives the tab styling.
     */
    private int scheduleType = -1;
    /**
     * The starting tab, "0" or "1"; initData handles only those two values, so any other value
     * selects no tab and loads nothing.
     */
    String orderType;
    private CustomDialog dialog;
    /**
     * totalPages comes from the server's pages value. pageNo is the 1-based page sent with each
     * request, and tab switches and reloads reset it to 1.
     */
    int totalPages = 0;
    int pageNo = 1;

    /**
     * Passes its values to the React Native screen through shared preferences, so they are written
     * before startActivity. oppType is "1" from tv2config and "0" from consultConfig.
     */
    private void openConfigPage(String oppType) {
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_Doctor");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        SpUtils.getDefault().putString2("to_config_flag", oppType);
        Intent intent = new Intent(this, ReactNativeActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    /**
     * isRefresh true makes ConsultPresenter subscribe an ArrangeObserver; the other callers pass
     * false and get an ArrangeNextObserver.
     */
    final void reloadSchedules() {
        presenter.loadSchedules(true, buildRequestParams());
    }

    /**
     * Uses the same preference hand-off as openConfigPage, but sets addSheduling instead of a
     * config type.
     */
    final void openAddSchedulePage() {
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_Doctor");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        SpUtils.getDefault().putString2("addSheduling", "1");
        Intent intent = new Intent(this, ReactNativeActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {

        loginUser = CacheManager.getInstance().getUser();
        // A null orderType would throw here, which is why initView must have run first.
        switch (orderType) {
            case "0":
                switchTab(0);
                break;
            case "1":
                switchTab(1);
                break;
        }

    }

    /**
     * Besides styling, this resets paging so the newly chosen tab loads from page one. The
     * selected tab gets white text and a white underline; the other gets the normal color and a
     * transparent underline.
     */
    private void updateTabStyle() {

        pageNo = 1;
        totalPages = 0;
        int colorWhite = getResources().getColor(io.rong.callkit.R.color.white);
        int tabBarNormalColor = getResources().getColor(R.color.tab_bar_normal);

        Drawable white = getResources().getDrawable(io.rong.callkit.R.color.white);
        Drawable translate = getResources().getDrawable(io.rong.callkit.R.color.translate);
        // Any value other than 1, including 0, styles the completeSchedule tab as selected.
        boolean isMySchedule = scheduleType == 1;
        tvMySchedule.setTextColor(isMySchedule ? colorWhite : tabBarNormalColor);
        tvCompleteSchedule.setTextColor(isMySchedule ? tabBarNormalColor : colorWhite);
        bgLineMySchedule.setBackground(isMySchedule ? white : translate);
        bgLineComplete.setBackground(isMySchedule ? translate : white);
    }

    @Override
    public void initView() {
        // An empty stored value defaults to tab "1". The key is then written back as "1", so a
        // later opening starts on that tab unless something writes the key again.
        orderType = SpUtils.getDefault().getString("news_consult_order_type");
        if ("".equals(orderType)) {
            orderType = "1";
        }
        SpUtils.getDefault().putString2("news_consult_order_type", "1");
        tv2config.setOnClickListener(view -> openConfigPage("1"));
        llBack.setOnClickListener(view -> finish());
        // Tapping the tab that is already shown is ignored, so it neither resets paging nor
        // reloads.
        completeSchedule.setOnClickListener(view -> {
            if (scheduleType != 0) {
                switchTab(0);
            }
        });
        mySchedule.setOnClickListener(view -> {
            if (scheduleType != 1) {
                switchTab(1);
            }
        });
        schedules.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        schedules.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new AppointmentAdapter(appointments, context);

        // The detail screen receives the tab and the statuses through preferences, and the
        // formatted time and config id as intent extras.
        scheduleAdapter.setItemListener(appointment -> {
            SpUtils.getDefault().putString2("consult_order_type", scheduleType + "");
            SpUtils.getDefault().putString2("consult_order_statue", appointment.getStatus());
            SpUtils.getDefault().putString2("consult_order_ongoing_statue", appointment.getType());
            // Assumes timestamps shaped like "yyyy-MM-dd HH:mm:ss": characters 0–10 give the date
            // and 11–16 give "HH:mm". Shorter strings throw StringIndexOutOfBoundsException.
            String scheduleTimeDt = appointment.getScheduleTime().substring(0, 10);
            String scheduleTimeStart = appointment.getStartTime().substring(11, 16);
            String scheduleTimeEnd = appointment.getEndTime().substring(11, 16);
            Intent intent = new Intent(this, ScheduleDetailActivity.class);
            // The result is the date, two spaces, then start-end, for example "yyyy-MM-dd
            // HH:mm-HH:mm".
            intent.putExtra("schedule_time", scheduleTimeDt + "  " + scheduleTimeStart + "-" + scheduleTimeEnd);
            intent.putExtra("schedule_configid", appointment.getScheduleConfigId());
            startActivityForResult(intent, 1000);
        });
        scheduleAdapter.setOperationListener(appointment -> showConfirmDialog(appointment));
        schedules.setAdapter(scheduleAdapter);
        schedules.setLoadingListener(new ConsultRefreshListener(this));
        addSchedule.setOnClickListener(new ConsultRetryClickListener(this));

        consultConfig.setOnClickListener(view -> openConfigPage("0"));
        ImManager.setConversationListener(new ConsultTipsListener(this));
    }

    /**
     * Called by the delete and pause observers on success; it returns to page one and reloads the
     * current tab.
     */
    @Override
    public void onArrangeFinished() {
        pageNo = 1;
        reloadSchedules();
    }

    /**
     * Reacts only to result code 1000, whatever the request code, by reloading page one with the
     * non-refresh observer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            pageNo = 1;
            presenter.loadSchedules( false,buildRequestParams());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here pairs with unregistering in onDestroy; the two @Subscribe handlers
        // receive events only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs loginUser from initData. pageSize is fixed at 10, and type and pageNo are sent as
     * strings; for example, tab 1 on page 2 sends type "1" and pageNo "2".
     */
    public HashMap<String, Object> buildRequestParams() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        requestParams.put("userId", loginUser.getUserId());
        requestParams.put("type", "" + scheduleType);
        requestParams.put("pageNo", pageNo + "");
        requestParams.put("pageSize", "10");
        requestParams.put("serviceCode", ImManager.getServiceCode(SpUtils.getDefault().getString("servemodule")));
        return requestParams;
    }

    /**
     * Every load error is treated as an expired login and shows the re-login dialog; msg is not
     * displayed.
     */
    @Override
    public void onArrangeError(String msg) {
        try {
            AppHelper.showLoginExpiredDialog(this, null, "token失效，请重新登录");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ConsultPresenter createPresenter() {
        return new ConsultPresenter(this);
    }

    /**
     * Schedule status "1" leads to delete and "2" to pause. For any other status the message is
     * empty and confirming only dismisses the dialog.
     */
    private void showConfirmDialog(DoctorAppointment appointment) {
        String text = "";
        if ("1".equals(appointment.getScheduleStatus())) {
            text = "确定删除该时间段的排班?";
        } else if ("2".equals(appointment.getScheduleStatus())) {
            text = "该时间段已有患者预约确定调整为停诊状态?";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(text);
        // The button set with setEnsureButton only dismisses; the one set with setCancelButton
        // performs the action.
        builder.setEnsureButton("取消", v -> dialog.dismiss());
        builder.setCancelButton("确定", v -> {
            if ("1".equals(appointment.getScheduleStatus())) {
                presenter.deleteSchedule(buildScheduleParams(appointment));
            } else if ("2".equals(appointment.getScheduleStatus())) {
                presenter.pauseSchedule(buildScheduleParams(appointment));
            }
            dialog.dismiss();
        });
        // The button lambdas read the dialog field when tapped, so assigning it here, before show,
        // lets them close this dialog.
        dialog = builder.buildTwoButtonDialog();
        dialog.show();
    }

    /**
     * END_ORDER, CANCLE_ORDER and new_order reload page one of the current tab with the
     * non-refresh observer; other keys and empty keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue keyValue) {
        if (!StringUtils.isEmpty(keyValue.key)) {
            switch (keyValue.key) {
                case "END_ORDER":
                case "CANCLE_ORDER":
                case "new_order":
                    pageNo = 1;
                    presenter.loadSchedules( false,buildRequestParams());
                    break;
            }
        }
    }

    /**
     * Identifies the schedule to delete or pause by its config id together with the logged-in
     * user.
     */
    public HashMap<String, Object> buildScheduleParams(DoctorAppointment appointment) {
        //scheduleConfigId，userId
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("scheduleConfigId", appointment.getScheduleConfigId());
        requestParams.put("userId", loginUser.getUserId());
        return requestParams;

    }

    /**
     * Index 15 carries a JSON string with content and excelFieldFlag; a true flag hides
     * rl_goodfield_set. A missing key throws JSONException, which is printed and leaves both the
     * visibility and the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(IndexedValue event) {
        if (event.index == 15) {
            try {
                JSONObject jsonParams = new JSONObject((String) event.value);
                jsonParams.getString("content");
                boolean excelFlag = jsonParams.getBoolean("excelFieldFlag");
                rl_goodfield_set.setVisibility(excelFlag ? View.GONE : View.VISIBLE);
                reloadSchedules();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: updateTabStyle resets pageNo before reloadSchedules builds its parameters.
     */
    private void switchTab(int scheduleType) {
        this.scheduleType = scheduleType;
        updateTabStyle();
        reloadSchedules();
    }

    /**
     * addSchedule is shown only when the response flag is set, the tab is 1 and selfSchedule
     * equals "1".
     */
    @Override
    public void onArrangeLoaded(DoctorArrange data) {
        boolean selfScheduleVisiableflag = false;

        selfScheduleVisiableflag = data.isFlag() && scheduleType == 1 && "1".equals(data.getSelfSchedule());

        if (selfScheduleVisiableflag) {
            addSchedule.setVisibility(View.VISIBLE);
        } else {
            addSchedule.setVisibility(View.GONE);
        }

        // The list counts only when the flag is set and the list is non-null and non-empty.
        // Otherwise the no-data view replaces the list, even on a later page.
        boolean scheduleListFlag = false;
        if (data.isFlag()
                && data.getScheduleConfigList() != null
                && data.getScheduleConfigList().getList() != null
                && data.getScheduleConfigList().getList().size() > 0) {
            scheduleListFlag = true;
        }

        if (scheduleListFlag) {
            String pages = data.getScheduleConfigList().getPages();
            if (!StringUtils.isEmpty(pages)) {
                // pages must be numeric; any other text throws NumberFormatException.
                totalPages = Integer.parseInt(pages);
            }
            // Page 2 or later appends its rows after the ones already shown; page 1 replaces them.
            if (pageNo > 1) {
                scheduleAdapter.appendAppointments(data.getScheduleConfigList().getList());
            } else {
                scheduleAdapter.replaceAppointments(data.getScheduleConfigList().getList());
            }
            schedules.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            schedules.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        rl_goodfield_set.setVisibility(data.isExcelField() ? View.GONE : View.VISIBLE);

        // On page one this ends the pull-to-refresh header; on later pages it ends the load-more
        // footer.
        if (pageNo == 1) {
            schedules.refreshComplete();
        } else {
            schedules.loadMoreComplete();
        }
    }

}
