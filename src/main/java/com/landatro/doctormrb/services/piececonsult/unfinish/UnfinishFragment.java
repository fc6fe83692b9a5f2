package com.landatro.doctormrb.services.piececonsult.unfinish;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseButterKnifeView;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;
import com.landatro.doctormrb.services.piececonsult.finishorder.FinishModel;
import com.landatro.doctormrb.services.piececonsult.finishorder.FinishPresenter;
import com.landatro.doctormrb.services.piececonsult.finishorder.FinishView;
import com.landatro.doctormrb.services.piececonsult.finishorder.OrderClickListener;
import com.landatro.doctormrb.services.piececonsult.unfinish.adapter.UnfinishAdapter;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Unfinished consult list at pager position 0: the same order list and request as FinishFragment,
 * with request type "1" (ongoing) instead of "0". It loads once its view is set up and again each
 * time the page becomes visible.
 */
public class UnfinishFragment extends BaseButterKnifeView<FinishView, FinishModel, FinishPresenter> implements FinishView {

    XRecyclerView recyclerUnfinish;
    SwipeRefreshLayout noDataView;
    UnfinishAdapter adapter;

    /**
     * Last page number and page count reported by the server.
     */
    int currentPage = 1;
    int totalPages = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finish;
    }

    @Override
    public FinishPresenter createPresenter() {
        return new FinishPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recyclerUnfinish = view.findViewById(R.id.recycler_finish);
        noDataView = view.findViewById(R.id.no_data_view);
    }

    @Override
    protected void initData() {
        recyclerUnfinish.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UnfinishAdapter(getActivity(), new ArrayList<OrderViewVo>());
        adapter.setOnItemClickListener(new OrderClickListener(this));
        recyclerUnfinish.setAdapter(adapter);
        recyclerUnfinish.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerUnfinish.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrders(buildParams(false));
            }

            @Override
            public void onLoadMore() {
                if (currentPage >= totalPages) {
                    recyclerUnfinish.loadMoreComplete();
                    ToastUtils.showLongMessage("无更多数据！");
                } else {
                    presenter.loadOrders(buildParams(true));
                }
            }
        });
        noDataView.setColorSchemeColors(ResourceUtils.getColor2(AppHelper.getPrimaryColorRes()));
        noDataView.setOnRefreshListener(() -> presenter.loadOrders(buildParams(false)));
        presenter.loadOrders(buildParams(false));
    }

    /**
     * The first call comes before initData has built the list, which itself loads page 1; later
     * calls (the page shown again) reload page 1.
     */
    @Override
    protected void loadLazyData() {
        if (adapter != null) {
            presenter.loadOrders(buildParams(false));
        }
    }

    HashMap<String, Object> buildParams(boolean isLoadMore) {
        HashMap<String, Object> dataMap = new HashMap<>();
        LoginDto dto = CacheManager.getInstance().getUser();
        dataMap.put("hospitalNo", dto.getOpenHospitalInfo().getHospitalNo());
        dataMap.put("pageNo", String.valueOf(isLoadMore ? currentPage + 1 : 1));
        dataMap.put("pageSize", "10");
        dataMap.put("type", "1");
        dataMap.put("serviceCode", "10126");
        dataMap.put("userId", dto.getUserId());
        return dataMap;
    }

    private void finishRefresh() {
        if (noDataView.isRefreshing()) {
            noDataView.setRefreshing(false);
        }
        recyclerUnfinish.refreshComplete();
        recyclerUnfinish.loadMoreComplete();
    }

    private void updateEmptyState() {
        boolean hasItems = adapter.getItems().size() > 0;
        noDataView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        recyclerUnfinish.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrderList(ConsultOrderList orders) {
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
    public void showEmpty() {
        adapter.clearItems();
        updateEmptyState();
        finishRefresh();
    }

    @Override
    public void showError(String message) {
        try {
            AppHelper.showLoginExpiredDialog(getActivity(), null, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
