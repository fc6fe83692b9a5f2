/*
 * Pages through the orders of one schedule slot and opens a chat for a tapped order. initView
 * builds the list and wires refresh and load-more, and initData reads the cached user and the slot
 * id and makes the first request. Each request runs in loadOrders: its signed POST runs on the io
 * thread and is delivered on the main thread to ScheduleOrderObserver, which hands valid data to
 * showOrders. The loading listener and showOrders share pageNo and totalPages, which decide
 * whether a page replaces or extends the rows.
 */
package com.landatro.doctormrb.services.consult.schedules;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.services.consult.adapter.OrderAdapter;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.services.consult.bean.PhysicianOrderVo;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.ServiceModuleHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The orders booked in one schedule slot (extras "schedule_time", shown as the title, and
 * "schedule_configid"), paged; a row opens the order's chat. It always returns result code 1000,
 * so ConsultActivity reloads its slot counts.
 */
public class ScheduleDetailActivity extends BaseAppActivity {

    XRecyclerView orders;
    View noDataView;
    private OrderAdapter orderAdapter;
    /**
     * The adapter is built on this list, and showOrders reads it after updating the adapter to
     * choose between the list and the no-data view.
     */
    private final List<OrderViewVo> orderList = new ArrayList<>();
    private LoginDto loginUser;
    private String scheduleConfigId;
    int pageNo = 1;
    /**
     * Stays 0 until a response carries pages, so a load-more before then ends at once, since 1 >=
     * 0.
     */
    int totalPages = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    public void initView() {
        // Set first, so leaving by any path, the back button included, returns this code.
        setResult(1000);
        AppHelper.applyPrimaryTint(findViewById(R.id.ll_constation));
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("schedule_time"));
        noDataView = findViewById(R.id.no_data_view);
        orders = findViewById(R.id.schedules);
        orders.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(orderList, this);
        orderAdapter.setItemListener(this::openChat);
        orders.setAdapter(orderAdapter);
        orders.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to the first page makes showOrders replace the rows instead of
                // appending to them.
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Example: with 3 pages and pageNo 3 the spinner just stops; with pageNo 2, page 3
                // is requested.
                if (pageNo >= totalPages) {
                    orders.loadMoreComplete();
                } else {
                    pageNo++;
                    loadOrders();
                }
            }
        });
    }

    @Override
    public void initData() {
        loginUser = CacheManager.getInstance().getUser();
        // loadOrders dereferences loginUser, so the user must already be cached when this screen
        // opens.
        scheduleConfigId = getIntent().getStringExtra("schedule_configid");
        loadOrders();
    }

    void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("userId", loginUser.getUserId());
        params.put("scheduleConfigId", scheduleConfigId);
        // Paging values travel as strings, and the page size is fixed at 10.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        // The service code comes from the "servemodule" preference, which NetReVisitActivity sets
        // when it opens.
        params.put("serviceCode", ImManager.getServiceCode(SpUtils.getDefault().getString("servemodule")));
        // Picks one of the two endpoint arrays; element 0 is the path and element 1 goes out as
        // the api-version header.
        String[] url = ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultScheduleOrder,
                ApiEndpoints.pharScheduleOrder);
        // bindToLifecycle stops delivery when the activity's lifecycle ends, so the observer does
        // not touch the views of a closed screen.
        OkGo.<BaseModel<PhysicianOrderVo>>post(ApiEndpoints.buildUrl(url[0]))
                .headers("api-version", url[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new JsonResponseConverter<BaseModel<PhysicianOrderVo>>() {
                })
                .adapt(new ObservableBody<BaseModel<PhysicianOrderVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<PhysicianOrderVo>>bindToLifecycle())
                .subscribe(new ScheduleOrderObserver(this));
    }

    /**
     * Page 1 replaces the rows, later pages are appended; an empty first page shows the no-data
     * view.
     */
    void showOrders(PhysicianOrderVo data) {
        // A missing body or list counts as an empty page.
        ConsultOrderList list = data == null ? null : data.getConsultOrderList();
        if (list != null && !list.isDataNull()) {
            if (!StringUtils.isEmpty(list.getPages())) {
                // Only a non-empty pages value updates totalPages; a non-numeric one makes
                // Integer.parseInt throw NumberFormatException.
                totalPages = Integer.parseInt(list.getPages());
            }
            if (pageNo > 1) {
                orderAdapter.appendOrders(list.getList());
            } else {
                orderAdapter.replaceOrders(list.getList());
            }
        } else if (pageNo == 1) {
            // An empty later page leaves the shown rows as they were; only an empty first page
            // clears them.
            orderAdapter.replaceOrders(new ArrayList<>());
        }
        boolean empty = orderList.isEmpty();
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        orders.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Both spinners are closed, because showOrders cannot tell whether a refresh or a
        // load-more started the request.
        orders.refreshComplete();
        orders.loadMoreComplete();
    }

    /**
     * Same keys and title as the other order lists: ongoing orders (status "20"/"40") open as
     * consult_order_type "1".
     */
    private void openChat(OrderViewVo order) {
        SpUtils.getDefault().putString2("hisuserid", order.getUserId());
        SpUtils.getDefault().putString2("medical_pid", order.getPid());
        // Example: status "40" stores "1", and status "30" stores "0".
        SpUtils.getDefault().putString2("consult_order_type", "20".equals(order.getStatus()) || "40".equals(order.getStatus()) ? "1" : "0");
        SpUtils.getDefault().putString2("consult_order_statue", order.getStatus());
        SpUtils.getDefault().putString2("consult_billid", order.getConsultBillId());
        SpUtils.getDefault().putString2("issueFlag", order.getIssueFlag());
        // Example: sex "1" and age "35" give the chat name patientName,男,35. Any other non-empty
        // sex gives ,女, and an empty sex or age adds nothing.
        String sex = StringUtils.isEmpty(order.getSex()) ? "" : ("1".equals(order.getSex()) ? ",男" : ",女");
        String age = StringUtils.isEmpty(order.getAge()) ? "" : "," + order.getAge();
        ChatInfo info = new ChatInfo();
        info.setChatName(order.getPatientName() + sex + age);
        info.setType(2);
        info.setdUserId(order.getDoctorUserId());
        info.setpUserId(order.getUserId());
        // The chat is keyed by the consult bill id, the same value stored as "consult_billid"
        // above.
        info.setId(order.getConsultBillId());
        ImManager.openConversation(info);
    }

    /**
     * Static nested class with an explicit activity field, so it holds no hidden reference to an
     * outer instance.
     */
    static class ScheduleOrderObserver extends LoadingObserver<BaseModel<PhysicianOrderVo>> {
        final ScheduleDetailActivity activity;

        ScheduleOrderObserver(ScheduleDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onNext(BaseModel<PhysicianOrderVo> model) {
            super.onNext(model);
            // Only a valid response reaches showOrders. A token error shows the re-login dialog,
            // and an exception from that dialog is printed rather than passed on.
            if (model.isDataRight()) {
                activity.showOrders(model.getData());
            } else if (model.isTOKENError()) {
                try {
                    AppHelper.showLoginExpiredDialog(activity, null, "token失效，请重新登录");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
