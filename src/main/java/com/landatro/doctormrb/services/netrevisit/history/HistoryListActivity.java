/*
 * Screen listing a patient's past follow-up consultations. initData reads the hospital and user
 * ids from the launching intent, wires the list to an adapter, a row-action handler and a
 * pull-to-refresh listener, and then asks the presenter to load. The presenter's subscriber calls
 * showList or showError back on the main thread. buildParams rebuilds the request from the stored
 * ids, so a refresh sends the same query as the first load. The consults list, adapter and list
 * view are package-visible because the handler and refresh listener in this package use them.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.services.netrevisit.adapter.NetRevisitAdapter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.untils.AppHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.callkit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryListActivity extends BaseAppMvpActivity<HistoryView, HistoryModel, HistoryPresenter> implements HistoryView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(com.JXZLDoctor.hessian.R.id.ll_back)
    LinearLayout llBack;
    @BindView(com.JXZLDoctor.hessian.R.id.ll_constation)
    RelativeLayout llConstation;
    @BindView(com.JXZLDoctor.hessian.R.id.schedules)
    XRecyclerView schedules;
    @BindView(com.JXZLDoctor.hessian.R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(com.JXZLDoctor.hessian.R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(com.JXZLDoctor.hessian.R.id.up_hospital)
    RelativeLayout upHospital;
    /**
     * Starts empty, and rows arrive through adapter.updateData rather than being added here.
     */
    ArrayList<ListFurthConsult> consults = new ArrayList<ListFurthConsult>();
    /**
     * ConsultItemHandler calls notifyDataSetChanged on this after a send-back click.
     */
    NetRevisitAdapter adapter;
    private String dUserId;
    private String pUserId;
    private String patientId;
    private String hospitalNo;

    @Override
    public void showList(List<ListFurthConsult> list) {

        // A null or empty list shows the no-data view and hides the list, and the adapter is not
        // updated, so it keeps any rows it had.
        if (list != null && list.size() > 0) {
            noDataView.setVisibility(View.GONE);
            schedules.setVisibility(View.VISIBLE);
            adapter.updateData(list, 1);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            schedules.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // A missing extra leaves its field null, and buildParams puts that null into the request
        // map.
        Intent in = getIntent();
        hospitalNo = in.getStringExtra("hospitalNo");//医院编号
        dUserId = in.getStringExtra("dUserId");
        pUserId = in.getStringExtra("pUserId");
        patientId = in.getStringExtra("patientId");

        schedules.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        schedules.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NetRevisitAdapter(consults, context, "2");
        adapter.setListener(new ConsultItemHandler(this));

        schedules.setAdapter(adapter);
        schedules.setLoadingListener(new RefreshLoadListener(this));
        // The first load is started only after the adapter and listeners are set, so showList can
        // rely on adapter being non-null.
        presenter.loadConsults(buildParams());
    }



    @Override
    public void initView() {
        llBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout, and until this runs they are null.
        ButterKnife.bind(this);
    }

    /**
     * Returns a new map on each call, holding the four intent ids plus fixed app and targetApp
     * values.
     */
    public HashMap<String, Object> buildParams() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("hospitalNo", hospitalNo);
        map.put("dUserId", dUserId);
        map.put("pUserId", pUserId);
        map.put("patientId", patientId);
        map.put("app", "YOUR_APP_ID_2");
        map.put("targetApp", "YOUR_APP_ID_1");
        return map;
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.JXZLDoctor.hessian.R.layout.activity_history_list;
    }

    @Override
    public void showError(String msg) {
        // Any exception from the dialog is printed and swallowed, so showError does not throw.
        try {
            AppHelper.showLoginExpiredDialog(this, null, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
