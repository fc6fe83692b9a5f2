/*
 * Screen for searching patients and picking one to create a group with. Typing toggles the search
 * button. A search or pull gesture sends buildSearchParams() to PatientPresenter, and the reply
 * comes back through showPatients (replace) or appendPatients (add a page). pageNum is paging
 * state shared with PatientLoadListener. Confirming passes the adapter's selected patient to
 * SelectFriendsActivity.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rongcloud.searchDoctor.SelectFriendsActivity;
import com.landatro.doctormrb.rongcloud.searchpatient.adapter.PatientSelectAdapter;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PatVisitVo;
import com.landatro.doctormrb.rongcloud.utils.ActivityUtil;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择会话患者界面
 */
public class SelectPatientActivity extends BaseAppMvpActivity<PatientListView, PatientRequest, PatientPresenter> implements PatientListView, TextWatcher, RightButtonView {
    @BindView(R.id.btn_left)
    ImageButton btnLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ed_chose_patient)
    EditText edChosePatient;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_seachr)
    ImageView ivSeachr;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.rong_lv_patient)
    XRecyclerView rongLvPatient;
    @BindView(R.id.im_hospital)
    ImageView imHospital;
    @BindView(R.id.re_hospital)
    RelativeLayout reHospital;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    private PatientSelectAdapter adapter;
    private LoginDto loginInfo;
    /**
     * Backs the adapter: showPatients replaces it and appendPatients adds to it, so it holds every
     * page loaded since the last fresh search.
     */
    private List<PatVisitVo> patients = new ArrayList<>();
    /**
     * One-based page to request; raised before load-more, reset to 1 on search or refresh, and
     * stepped back when an extra page comes back empty.
     */
    int pageNum = 1;
    @Override
    public int getLayoutId() {
        return R.layout.layout_select_patient;
    }

    @Override
    public PatientPresenter createPresenter() {
        return new PatientPresenter(this);
    }

    @Override
    public void initView() {
        ActivityUtil.addActivity(this);
        //刷新时间的显示
        rongLvPatient.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //使用ListView的布局
        rongLvPatient.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatientSelectAdapter(patients, this);
        rongLvPatient.setAdapter(adapter);

        adapter.setSelectListener(this);
        // Must be set before any search, because buildSearchParams reads the user's emrUserId and
        // hospitalNo from it.
        loginInfo = CacheManager.getInstance().getUser();
        edChosePatient.addTextChangedListener(this);

        rongLvPatient.setLoadingListener(new PatientLoadListener(this));
    }
    /**
     * Builds one page request from the current box text and pageNum. Numbers go as strings, so
     * pageNum 3 gives "3" with pageSize "10". A null text becomes an empty searchContent.
     */
    final HashMap<String, Object> buildSearchParams() {
        String keyword = (edChosePatient.getText() == null)?"":edChosePatient.getText().toString();
        HashMap<String,Object> params = new HashMap<>();
        params.put("appCode", "491005905_2");
        params.put("emrUserId",loginInfo.getEmrAccountInfo().getEmrUserId());
        params.put("hospitalNo",loginInfo.getOpenHospitalInfo().getHospitalNo());
        params.put("pageNum",""+pageNum);
        params.put("pageSize","10");
        params.put("searchContent",keyword);
        return params;
    }
    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners through
        // SelectPatientActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Every bound click ends here and is told apart by view id.
     */
    @OnClick({R.id.btn_left, R.id.tv_search, R.id.iv_seachr, R.id.iv_nodata, R.id.text_right, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.text_right:
                // Without a selected patient, a centered toast asks the user to pick one and
                // nothing opens.
                if(adapter.getSelectedPatient() != null){
                    Intent intent  = new Intent(this, SelectFriendsActivity.class);
                    intent.putExtra("createGroup",true);
                    intent.putExtra("selectPatient",adapter.getSelectedPatient());
                    startActivity(intent);
                }else{
                    ToastUtils.showToastCenter("请选择会诊患者！");
                    return;
                }
                break;
            case R.id.tv_search:
                // A new search starts again from page 1 with type "0", so the reply replaces the
                // list instead of being appended.
                pageNum = 1;
                ivSeachr.setVisibility(View.GONE);
                ivNodata.setVisibility(View.GONE);
                textRight.setVisibility(View.GONE);
                presenter.searchPatients(buildSearchParams(),"0");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When isBlankString reports the text blank, the search button is made INVISIBLE, which
        // keeps its space in the layout.
        if (ToastUtils.isBlankString(s.toString())) {
            tvSearch.setVisibility(View.INVISIBLE);
        } else {
            tvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void showMessage(String message) {

        // Reached for SSO errors from PatientSubscriber; the server's message is passed to
        // AppHelper.showLoginExpiredDialog.
        AppHelper.showLoginExpiredDialog(SelectPatientActivity.this,null,message);
    }

    @Override
    public void showPatients(List<PatVisitVo> patientList) {
        // A non-empty result hides both placeholder images and becomes the new patients list; an
        // empty one shows iv_nodata.
        if (patientList.size() > 0) {
            ivSeachr.setVisibility(View.GONE);
            ivNodata.setVisibility(View.GONE);
            patients = patientList;
            adapter.updateList(patients);
        } else {
            ivNodata.setVisibility(View.VISIBLE);
            adapter.updateList(patientList);
        }
    }

    @Override
    public void appendPatients(List<PatVisitVo> patientList) {
        if(patientList.size()>0){
            patients.addAll(patientList);
            adapter.updateList(patients);
        }else{
            // An empty extra page undoes onLoadMore's increment, so the next load-more asks for
            // the same page again. For example, if page 3 is empty, pageNum goes back to 2 and the
            // next try asks for 3.
            pageNum --;
        }

    }

    @Override
    public void setRightVisibility(int visibility) {
        // Only -1 hides the button; any other value, even View.GONE or View.INVISIBLE, makes it
        // VISIBLE.
        textRight.setVisibility(visibility == -1?View.GONE:View.VISIBLE);
    }

}
