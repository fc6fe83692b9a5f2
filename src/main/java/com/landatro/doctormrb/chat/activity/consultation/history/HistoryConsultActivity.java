/*
 * Shows a paged, pull-to-refresh list of consult orders for the consult cached under
 * "initialInfo". initData reads that cached selection and the logged-in user, wires the adapter,
 * the item listener and the loading listener, and then requests page 1 through
 * HistoryConsultPresenter. Replies come back through the ConsultView methods: showConsultInfo
 * replaces the list and appendConsultInfo adds to it. LoadMoreListener and ConsultItemListener
 * read and change pageNo, totalPages and loginDto directly, which is why those fields are
 * package-private.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.chat.activity.consultation.history.adapter.ConsultListAdapter;
import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.cache.ObjectCache;
import com.landatro.doctormrb.view.CommonAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.callkit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史单
 */
public class HistoryConsultActivity extends BaseAppMvpActivity<ConsultView,ConsultInfoModel,HistoryConsultPresenter> implements ConsultView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(com.JXZLDoctor.hessian.R.id.ll_back)
    RelativeLayout llBack;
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

    private ConsultListAdapter adapter;

    private String hospitalNo;
    private String doctorUserId;
    private String patientUserId;

    /**
     * The list behind the adapter. showConsultInfo swaps in the first page's list object, and
     * later pages are appended to that same object.
     */
    private List<InitialConsultList> dataList=new ArrayList<>();
    /**
     * Last page requested, counted from 1. LoadMoreListener raises it before a request, and
     * appendConsultInfo lowers it again when that page comes back empty.
     */
    int pageNo=1;
    private int pageSize=5;
    /**
     * Page count from the last reply. It stays 0 until the first reply arrives, so before then
     * load-more sends no request: 1 < 0 is false.
     */
    int totalPages=0;

    private InitialConsultList selectedConsult;

    LoginDto loginDto;
    private CommonAlertDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return com.JXZLDoctor.hessian.R.layout.activity_history_consult;
    }

    /**
     * Builds one page request from the cached selection, so selectedConsult must already be set,
     * which initData does before its first call.
     */
    public HashMap<String,Object> buildParams(int pageNo){
        HashMap<String,Object> params=new HashMap<>();
        params.put("consultBillId",selectedConsult.getConsultBillId());
        params.put("hospitalNo",selectedConsult.getHospitalNo());
        params.put("pageNo",pageNo);
        params.put("pageSize","10");
        return params;
    }

    @Override
    public void initData() {
        loginDto= CacheManager.getInstance().getUser();
        loadingDialog = CommonAlertDialog.createDialog(this, "数据加载中...", new ProgressBar(this));
        // This must come before the buildParams call at the end of initData, which reads this
        // consult's bill id and hospital number.
        selectedConsult= ObjectCache.get().getObject("initialInfo", InitialConsultList.class);
        hospitalNo = getIntent().getStringExtra("hospitalNo");
        doctorUserId = getIntent().getStringExtra("dUserId");
        patientUserId = getIntent().getStringExtra("pUserId");

        schedules.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        schedules.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ConsultListAdapter(dataList,context,"2");
        adapter.setOnItemClickListener(new ConsultItemListener(this));
        schedules.setAdapter(adapter);
        schedules.setLoadingListener(new LoadMoreListener(this));
        // Type "0" makes the reply replace the list instead of appending to it.
        presenter.loadConsultInfo(buildParams(pageNo),"0");
    }

    @Override
    public void initView() {
        AppHelper.applyPrimaryTint(llConstation);
        llBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's layout here.
        ButterKnife.bind(this);
    }

    @Override
    public HistoryConsultPresenter createPresenter() {
        return new HistoryConsultPresenter(this);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showConsultInfo(InitialConsultInfo info) {
        // The page count is taken before the list is checked, so an empty first page still sets
        // totalPages.
        totalPages=info.getPages();
        if (info!=null&&info.getList().size()>0){
            noDataView.setVisibility(View.GONE);
            schedules.setVisibility(View.VISIBLE);
            // Keeping the reply's list as dataList means appendConsultInfo adds to the same list
            // object that was passed to updateData.
            dataList=info.getList();
            adapter.updateData(info.getList());
        }else {
            noDataView.setVisibility(View.VISIBLE);
            schedules.setVisibility(View.GONE);
        }

    }

    @Override
    public void appendConsultInfo(InitialConsultInfo info) {
        totalPages=info.getPages();
        if (info.getList().size()>0){
            dataList.addAll(info.getList());
            // The adapter gets every page loaded so far.
            adapter.updateData(dataList);
        }else {
            // Undoes the increment LoadMoreListener made, so the next load-more asks for the same
            // page again. For example, pageNo 2 becomes 3, page 3 comes back empty, and pageNo
            // returns to 2.
            pageNo=pageNo-1;
        }
    }

    @Override
    public void hideLoading() {

    }

}
