/*
 * Shows a paged, pull-to-refresh list of consultation orders of type "0" inside
 * PieceConsultActivity's pager. It asks FinishPresenter for page 1 each time the page becomes
 * visible once its view exists, and on a pull-to-refresh from either the list or the empty view.
 * Load-more asks for currentPage + 1 until totalPages is reached. The presenter answers through
 * FinishView: showOrderList replaces or appends items depending on the returned page number,
 * showEmpty clears the list, and showError shows a login dialog. Each of these callbacks ends by
 * stopping the refresh and load-more spinners.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseButterKnifeView;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.services.piececonsult.PieceConsultActivity;
import com.landatro.doctormrb.services.piececonsult.unfinish.adapter.UnfinishAdapter;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FinishFragment extends BaseButterKnifeView<FinishView, FinishModel, FinishPresenter> implements FinishView {

    @BindView(R.id.recycler_finish)
    XRecyclerView recyclerFinish;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.no_data_view)
    SwipeRefreshLayout noDataView;

    /**
     * Page numbers as last reported by the server, both starting at 1; LoadMoreListener compares
     * them to decide whether to stop paging.
     */
    int currentPage = 1;
    int totalPages = 1;

    /**
     * An UnfinishAdapter reused for this list; it is created in initData and is null before that,
     * a case updateEmptyState allows for.
     */
    private UnfinishAdapter adapter;

    private PieceConsultActivity activity;

    /**
     * Set once onViewCreated runs; the pager can call setUserVisibleHint before the view exists,
     * when the list views are not yet bound.
     */
    private boolean viewCreated;

    @Override
    protected void initData() {
        // The list starts empty; rows arrive only through showOrderList.
        ArrayList<OrderViewVo> finilist = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerFinish.setLayoutManager(layoutManager);
        adapter = new UnfinishAdapter(activity, finilist);
        adapter.setOnItemClickListener(new OrderClickListener(this));
        recyclerFinish.setAdapter(adapter);
        recyclerFinish.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The list's own pull and load-more gestures and the swipe on the empty view below all end
        // in presenter.loadOrders.
        recyclerFinish.setLoadingListener(new LoadMoreListener(this));
        noDataView.setColorSchemeColors(ResourceUtils.getColor2(AppHelper.getPrimaryColorRes()));
        noDataView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Stops every spinner that may be running, whichever gesture started the request.
     */
    private void finishRefresh() {
        if (noDataView.isRefreshing()) {
            noDataView.setRefreshing(false);
        }
        recyclerFinish.refreshComplete();
        recyclerFinish.loadMoreComplete();
    }


    /**
     * Either the list or the empty view is shown, never both. A null adapter, a null item list or
     * zero items shows the empty view, which keeps its own swipe-to-refresh so the user can try
     * again.
     */
    private void updateEmptyState() {
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            noDataView.setVisibility(View.GONE);
            recyclerFinish.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            recyclerFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Clearing first means a refresh that returns nothing removes the old rows instead of
        // leaving them on screen.
        adapter.clearItems();
        updateEmptyState();
        finishRefresh();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any activity other than
        // PieceConsultActivity.
        activity = (PieceConsultActivity) context;
    }

    @Override
    protected void loadLazyData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finish;
    }

    Unbinder unbinder2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can release these view fields.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    private boolean loaded = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads page 1 every time the page is shown, not only the first time; the viewCreated
        // check skips calls made before the views are bound.
        if (viewCreated && isVisibleToUser) {
            presenter.loadOrders(buildParams(false));
        }
    }

    @Override
    public void showOrderList(ConsultOrderList orders) {
        // If either paging field is empty, the items are left unchanged but the spinners still
        // stop. For example, pages "3" with pageNum "1" replaces the items and allows two more
        // loads, and pageNum "2" appends.
        if (!StringUtils.isEmpty(orders.getPages()) && !StringUtils.isEmpty(orders.getPageNum())) {
            totalPages = Integer.parseInt(orders.getPages());
            currentPage = Integer.parseInt(orders.getPageNum());
            if (currentPage == 1) {
                adapter.setItems(orders.getList());
            } else {
                adapter.addItems(orders.getList());
            }
        }
        updateEmptyState();
        finishRefresh();
    }

    @Override
    public FinishPresenter createPresenter() {
        return new FinishPresenter(this);
    }

    /**
     * pageNo is 1 for a fresh load and currentPage + 1 for load-more, so currentPage 2 gives "3";
     * the page size is fixed at 10. The hospital number and user id come from the user held by
     * CacheManager.
     */
    protected HashMap<String, Object> buildParams(boolean isLoadMore) {
        HashMap<String, Object> dataMap = new HashMap<>();
        LoginDto dto = CacheManager.getInstance().getUser();
        dataMap.put("hospitalNo", dto.getOpenHospitalInfo().getHospitalNo());
        dataMap.put("pageNo", String.valueOf(isLoadMore ? currentPage + 1 : 1));
        dataMap.put("pageSize", "10");
        // Read from orderType, so a subclass can request another order type.
        dataMap.put("type", orderType());
        dataMap.put("serviceCode", "10126");
        dataMap.put("userId", dto.getUserId());
        return dataMap;
    }

    /**
     * Order type sent with every request: "0" for finished orders.
     */
    protected String orderType() {
        return "0";
    }

    @Override
    public void showError(String message) {
        // Any exception from the dialog is caught and printed, so the spinners below are stopped
        // anyway.
        try {
            AppHelper.showLoginExpiredDialog(getActivity(),null, message);
        }catch (Exception e){
            e.printStackTrace();
        }
        finishRefresh();
    }
}
