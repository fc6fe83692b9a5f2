/*
 * Loading runs through the presenter and returns on the InitialConsultView callbacks.
 * onDeptListLoaded picks the first department and loads page 1. Scrolling past the last row asks
 * for the next page, and onConsultListLoaded or onMoreConsultsLoaded replace or append the rows.
 * The loading flag and pageNo and totalPages stop overlapping or extra page requests, and every
 * reply or failure callback clears loading. Opening an order takes two steps: createGroup first,
 * then onStatusChanged caches the row and opens the chat.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.initialconsult.adapter.InitialConsultAdapter;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.ToastUtils;
import com.landatro.doctormrb.untils.cache.ObjectCache;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.dorredor.baseframe.utils.SpUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * First-visit consult orders of the doctor, one department at a time: the doctor's departments
 * come first, the first one is shown, the department label switches to another one, the list
 * pages on as it is scrolled to the end, and a tap links the order's chat group and opens the chat.
 */
public class InitialConsultListActivity extends BaseMvpActivity<InitialConsultView, ConsultModel, ConsultPresenter>
        implements InitialConsultView {

    /**
     * Rows per request, so page n covers rows (n-1)*10+1 to n*10, e.g. page 3 holds rows 21 to 30.
     */
    private static final int PAGE_SIZE = 10;

    private TextView deptSelect;
    private RecyclerView consultListView;
    private TextView emptyView;
    private InitialConsultAdapter adapter;
    /**
     * The one list fed to the adapter; item click positions index straight into it.
     */
    private final List<InitialConsultList> rows = new ArrayList<>();
    private InitialDoctorDeptInfo dept;
    /**
     * The order clicked last, which onStatusChanged opens. A second click before the reply
     * replaces it.
     */
    private InitialConsultList selected;
    private LoginDto loginDto;
    /**
     * The 1-based page last requested. showEmptyState steps it back when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Stays 0 until the first reply, so loadNextPage does nothing before then.
     */
    private int totalPages = 0;
    /**
     * True while a list request is in flight.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_initial_consult_list;
    }

    @Override
    public ConsultPresenter createPresenter() {
        return new ConsultPresenter(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        deptSelect = findViewById(R.id.initial_dept_select);
        consultListView = findViewById(R.id.initial_consult_list);
        emptyView = findViewById(R.id.initial_empty);
        consultListView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows are pushed with updateList once they load.
        adapter = new InitialConsultAdapter(new ArrayList<>(), this);
        adapter.setOnItemClickListener((view, position) -> openOrder(rows.get(position)));
        consultListView.setAdapter(adapter);
        consultListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom. The guards in
                // loadNextPage drop repeats while a request runs.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        // Fetches the departments again on each tap and passes the label, so the menu is anchored
        // to it.
        deptSelect.setOnClickListener(view -> presenter.loadDeptListWithView(buildDeptParams(), view));
    }

    @Override
    public void initData() {
        // Must be set before buildDeptParams, which reads it.
        loginDto = CacheManager.getInstance().getUser();
        presenter.loadDeptList(buildDeptParams());
    }

    private HashMap<String, Object> buildDeptParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("dUserId", loginDto.getUserId());
        return params;
    }

    private HashMap<String, Object> buildListParams(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("dUserId", loginDto.getUserId());
        // dept must be chosen first; selectDept sets it before the first call.
        params.put("deptCode", dept.getDeptCode());
        params.put("serviceCode", dept.getServiceCode());
        params.put("pageNo", page);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    private void selectDept(InitialDoctorDeptInfo info) {
        dept = info;
        deptSelect.setText(info.getDeptName());
        // A new department restarts at page 1. The second argument is "0" here and "1" for later
        // pages in loadNextPage.
        pageNo = 1;
        loading = true;
        presenter.loadConsultInfo(buildListParams(pageNo), "0");
    }

    private void loadNextPage() {
        // Example: with totalPages 3 and pageNo 3, no request is made; with pageNo 2, page 3 is
        // requested.
        if (dept == null || loading || pageNo >= totalPages) {
            return;
        }
        loading = true;
        pageNo++;
        presenter.loadConsultInfo(buildListParams(pageNo), "1");
    }

    /** Links the order to its chat group; the chat opens once that is done (onStatusChanged). */
    private void openOrder(InitialConsultList order) {
        selected = order;
        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", order.getConsultBillId());
        params.put("hospitalNo", order.getHospitalNo());
        params.put("dUserId", loginDto.getUserId());
        presenter.createGroup(params);
    }

    @Override
    public void onStatusChanged(InitialConsultInfo info) {
        InitialConsultList order = selected;
        if (order == null) {
            return;
        }
        // The chat screen reads this row back under "initialInfo" to fill in the order details.
        ObjectCache.get().putObject("initialInfo", order);
        SpUtils.getDefault().putString2("servemodule", "servemodule_initial");
        SpUtils.getDefault().putString2("serve_extra", Const.getNetRevisitExtraMessage(loginDto));
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(order.getConsultBillId());
        chatInfo.setType(2);
        // Sex "1" shows 男 and any other value shows 女, e.g. a patient name, "1" and 45 give the
        // name, then " 男  45".
        chatInfo.setChatName(order.getPatientName() + " " + ("1".equals(order.getSex()) ? "男" : "女") + "  " + order.getAge());
        chatInfo.setdUserId(loginDto.getUserId());
        chatInfo.setpUserId(order.getPid());
        ImManager.openConversation(chatInfo);
    }

    @Override
    public void onConsultListLoaded(InitialConsultInfo info) {
        loading = false;
        // The page count is taken from each reply, so it follows changes on the server.
        totalPages = info.getPages();
        // A first-page reply replaces all rows; onMoreConsultsLoaded appends instead.
        rows.clear();
        if (info.getList() != null) {
            rows.addAll(info.getList());
        }
        adapter.updateList(rows, 1);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMoreConsultsLoaded(InitialConsultInfo info) {
        loading = false;
        totalPages = info.getPages();
        // A null list adds nothing but still clears loading.
        if (info.getList() != null) {
            rows.addAll(info.getList());
        }
        adapter.updateList(rows, 1);
    }

    @Override
    public void showToast(String message) {
        loading = false;
        ToastUtils.show(message);
    }

    @Override
    public void showEmptyState() {
        loading = false;
        // A failed later page only undoes the pageNo increment and keeps the shown rows, so the
        // next scroll retries that page.
        if (pageNo > 1) {
            pageNo--;
            return;
        }
        // On page 1 the list is emptied and the empty view is shown.
        rows.clear();
        adapter.updateList(rows, 1);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeptListLoaded(List<InitialDoctorDeptInfo> depts) {
        if (depts == null || depts.isEmpty()) {
            showEmptyState();
            return;
        }
        // The first department is selected automatically.
        selectDept(depts.get(0));
    }

    @Override
    public void onLoadFailed() {
        showEmptyState();
    }

    /** Lets the doctor pick another department under the label that asked for the list. */
    @Override
    public void onDeptListResult(List<InitialDoctorDeptInfo> depts, View view) {
        if (depts == null || depts.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(this, view);
        // Item ids are the list indices, so a click maps back with depts.get(itemId).
        for (int i = 0; i < depts.size(); i++) {
            menu.getMenu().add(0, i, i, depts.get(i).getDeptName());
        }
        menu.setOnMenuItemClickListener(item -> {
            selectDept(depts.get(item.getItemId()));
            return true;
        });
        menu.show();
    }
}
