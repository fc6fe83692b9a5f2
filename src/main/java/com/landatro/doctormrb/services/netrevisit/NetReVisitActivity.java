/*
 * Shows one tab of the doctor's revisit consults and keeps it current. switchTab and refreshList
 * ask NetReVisitPresenter for the tab, using buildListParams, and the presenter answers through
 * the NetReVisitView callbacks. showFurthConsult flattens the grouped result into consults and
 * hands it to the adapter, while the action callbacks mark a row, reload the list or open a chat.
 * All of them share currentTab, so every reload stays on the tab that is shown. The IM
 * conversation listener and the EventBus subscription are set up in initView and released in
 * onDestroy.
 */
package com.landatro.doctormrb.services.netrevisit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.services.netrevisit.adapter.NetRevisitAdapter;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultVot;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.services.netrevisit.bean.NetRevisitVot;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.KeyValue;

/**
 * 网络复诊: the doctor's revisit work list in three tabs (waiting, in progress, finished) for the
 * department stored under "DoctorDeptList". Rows follow the IM messages of their group chats, and a
 * row opens the chat; the buttons remind, accept or send back a visit, or open the patient's
 * history. Extra "orderEnd" = 1 opens the finished tab.
 */
public class NetReVisitActivity extends BaseAppMvpActivity<NetReVisitView, NetReVisitModel, NetReVisitPresenter> implements NetReVisitView {

    /**
     * The rows of the current tab. The adapter keeps its own list, which updateData refills from
     * this one.
     */
    List<ListFurthConsult> consults = new ArrayList<>();
    /**
     * Built in initView with its own empty list; rows reach it through updateData.
     */
    NetRevisitAdapter consultAdapter;
    int currentTab = NetReVisitModel.TAB_WAIT;
    /**
     * Unread count of the conversation of the latest message, set by UnreadCountCallback.
     */
    int unreadCount;
    /**
     * Dot on the waiting tab, shown on a tips message 712 until that tab is opened.
     */
    View redPoint;

    XRecyclerView schedules;
    View noDataView;
    /**
     * Indexed as tab - 1: wait, finish and ongoing match TAB_WAIT 1, TAB_FINISH 2 and TAB_ONGOING
     * 3, so the array order must follow those values.
     */
    private TextView[] tabTexts;
    private LoginDto loginUser;

    @Override
    public NetReVisitPresenter createPresenter() {
        return new NetReVisitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_netrevisit;
    }

    @Override
    public void initView() {
        // Marks the revisit module in the "servemodule" preference, which
        // ScheduleDetailActivity.loadOrders reads for its service code.
        SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
        AppHelper.applyPrimaryTint(findViewById(R.id.ll_constation));
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        redPoint = findViewById(R.id.netrevisit_red_point);
        noDataView = findViewById(R.id.no_data_view);
        schedules = findViewById(R.id.schedules);
        tabTexts = new TextView[]{findViewById(R.id.tv_tab_wait), findViewById(R.id.tv_tab_finish), findViewById(R.id.tv_tab_ongoing)};
        findViewById(R.id.tab_wait).setOnClickListener(view -> switchTab(NetReVisitModel.TAB_WAIT));
        findViewById(R.id.tab_finish).setOnClickListener(view -> switchTab(NetReVisitModel.TAB_FINISH));
        findViewById(R.id.tab_ongoing).setOnClickListener(view -> switchTab(NetReVisitModel.TAB_ONGOING));

        schedules.setLayoutManager(new LinearLayoutManager(this));
        // No page parameters are sent, so load-more is turned off and onLoadMore only closes its
        // spinner.
        schedules.setLoadingMoreEnabled(false);
        consultAdapter = new NetRevisitAdapter(new ArrayList<>(), context, "1");
        consultAdapter.setListener(new NetRevisitItemHandler(this));
        schedules.setAdapter(consultAdapter);
        schedules.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                schedules.loadMoreComplete();
            }
        });
        // Both are released in onDestroy; without that, IM messages and events would still reach
        // this screen after it is destroyed.
        ImManager.setConversationListener(new ConsultMessageListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        loginUser = CacheManager.getInstance().getUser();
        showDeptTitle();
        // Example: orderEnd 1 opens the finished tab; a missing extra reads as 0 and opens the
        // waiting tab.
        switchTab(getIntent().getIntExtra("orderEnd", 0) == 1 ? NetReVisitModel.TAB_FINISH : NetReVisitModel.TAB_WAIT);
    }

    @Override
    protected void onDestroy() {
        ImManager.setConversationListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The name is read from preferences each time, so a department switch shows after
     * DoctorRevisitList arrives; an empty name leaves the plain title.
     */
    private void showDeptTitle() {
        String deptName = SpUtils.getDefault().getString("DoctorDeptName");
        ((TextView) findViewById(R.id.netrevisit_title)).setText(StringUtils.isEmpty(deptName) ? "网络复诊" : "网络复诊(" + deptName + ")");
    }

    private void switchTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabTexts.length; i++) {
            // Example: tab 3 colours tabTexts[2], the ongoing text, in the primary colour and the
            // other two in the normal tab colour.
            tabTexts[i].setTextColor(i + 1 == tab ? getResources().getColor(AppHelper.getPrimaryColorRes()) : getResources().getColor(R.color.tab_bar_normal));
        }
        if (tab == NetReVisitModel.TAB_WAIT) {
            redPoint.setVisibility(View.GONE);
        }
        // Unlike refreshList, this goes through loadFurthConsult, which takes the tab as its first
        // argument.
        presenter.loadFurthConsult(currentTab, buildListParams());
    }

    /**
     * Reloads the current tab without the loading dialog.
     */
    public void refreshList() {
        presenter.loadFurthConsultDetail(buildListParams(), currentTab);
    }

    HashMap<String, Object> buildListParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("userId", loginUser.getUserId());
        // deptCode is the stored "DoctorDeptList" value, so changing the department there changes
        // what every reload returns.
        params.put("deptCode", SpUtils.getDefault().getString("DoctorDeptList"));
        return params;
    }

    /**
     * Parameters for an action on one consult: its order id plus the doctor's hospital and user
     * ids.
     */
    public HashMap<String, Object> buildConsultIdParams(String furthConsultOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsultOrderId);
        params.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("userId", loginUser.getUserId());
        return params;
    }

    /**
     * Puts the latest message of a group chat on the row of its consult (the group id is the
     * consult order id). msgTime is in seconds.
     */
    public void updateGroupMessage(MessageInfo messageInfo, int unread, String messageType, String content, long msgTime) {
        // A message without a TIM message has a null group id and matches no row, because the
        // check calls equals on the row's non-null id.
        String groupId = messageInfo.getTimMessage() == null ? null : messageInfo.getTimMessage().getGroupID();
        for (ListFurthConsult consult : consults) {
            // Every row with that id is updated, not just the first one.
            if (consult.getFurthConsultOrderId() != null && consult.getFurthConsultOrderId().equals(groupId)) {
                consult.setUnread(String.valueOf(unread));
                consult.setMessageType(messageType);
                consult.setLastMessage(content);
                // Example: msgTime 90 becomes 90000 ms before formatting.
                consult.setLastMessageTime(TimeUtils.formatTime(msgTime * 1000L));
            }
        }
        // The redraw is posted with runOnUiThread, so callers on another thread may use this
        // method.
        runOnUiThread(new NetReVisitLoader(this));
    }

    /**
     * The lists come grouped by reservation period; each row takes its group's period when it has
     * none of its own.
     */
    @Override
    public void showFurthConsult(FurthConsultVot data) {
        // Rows from the previous load or tab are dropped before the new groups are added.
        consults.clear();
        if (data != null && data.getListFurthConsult() != null) {
            for (NetRevisitVot group : data.getListFurthConsult()) {
                // A group with a null list adds no rows.
                if (group.getListFurthConsult() == null) {
                    continue;
                }
                for (ListFurthConsult consult : group.getListFurthConsult()) {
                    // Example: a row with an empty period in group P is shown with period P; a row
                    // with its own period keeps it.
                    if (StringUtils.isEmpty(consult.getReservationPeriod())) {
                        consult.setReservationPeriod(group.getReservationPeriod());
                    }
                    consults.add(consult);
                }
            }
        }
        // The adapter receives the tab along with the rows.
        consultAdapter.updateData(consults, currentTab);
        noDataView.setVisibility(consults.isEmpty() ? View.VISIBLE : View.GONE);
        schedules.setVisibility(consults.isEmpty() ? View.GONE : View.VISIBLE);
        schedules.refreshComplete();
    }

    @Override
    public void showConsultList(ListFurthConsult consult) {
        // Changes the row object in place and redraws, without a reload.
        consult.setRemindFlag(NetRevisitVot.REMINED);
        consultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showConsultListWithTitle(ListFurthConsult consult, String code) {
        refreshList();
        // Whatever the code, the list reloads; only code "2" also opens the consult's chat.
        if ("2".equals(code)) {
            NetRevisitItemHandler.openChat(consult);
        }
    }

    @Override
    public void finishLoading() {
        schedules.refreshComplete();
        // The doctor's first reply reached the server: the open revisit chat starts its clock, and
        // the list reloads so the order reads in progress and later messages are no first reply.
        EventBus.getDefault().post(new KeyValue("firstreplynetrevisit", ""));
        refreshList();
    }

    @Override
    public void showMessage(String message) {
        try {
            // Every message from the presenter is shown in the login-expired dialog; an exception
            // from that dialog is printed rather than thrown.
            AppHelper.showLoginExpiredDialog(this, null, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Events of the revisit chat that change a consult's state, and a department switch in the
     * React Native screen: reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue keyValue) {
        // Events with an empty key, or with a key not listed below, are ignored.
        if (StringUtils.isEmpty(keyValue.key)) {
            return;
        }
        switch (keyValue.key) {
            case "completenetrevisit":
            case "canclenetrevisit":
            case "breaknetrevisit":
            case "remindnextpatient":
            case "ObserionNetrevisitOrder":
                refreshList();
                break;
            case "DoctorRevisitList":
                // The department may have changed, so the title is rebuilt before the reload.
                showDeptTitle();
                refreshList();
                break;
        }
    }
}
