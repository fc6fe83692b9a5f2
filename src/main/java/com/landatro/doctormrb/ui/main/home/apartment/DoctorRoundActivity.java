/*
 * Drives the ward-round screen, which lists in-hospital patients for one department and ward.
 * Loading runs as a chain: initData asks for departments in mode "0", showDeptCodes picks a cached
 * or default department and asks for its wards, showWardCodes picks a cached or first ward and
 * asks for page 1 of patients, and showPatientList fills the list. Tapping either header label
 * opens the shared panel relayWard, showing departments in rcvWard or wards in rcvCode, loaded in
 * mode "1", whose callbacks only dismiss the dialog and fill an adapter. The listener classes in
 * this package read and write the package-private fields directly, so pageNum, totalPage,
 * currentWard, the lists and loadingDialog are shared state.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.patient.adapter.DeptCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.landatro.doctormrb.ui.main.patient.inhospital.adapter.PatientInfoAdapter;
import com.landatro.doctormrb.untils.WatermarkHelper;
import com.landatro.doctormrb.view.CommonAlertDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查房
 */
public class DoctorRoundActivity extends BaseAppMvpActivity<DoctorRoundView, DoctorRoundModel, DoctorRoundPresenter> implements DoctorRoundView {

    /*---------------------------------------------------绑定---------------------------------------------------*/

    @BindView(R.id.rcv_code)
    XRecyclerView rcvCode;
    @BindView(R.id.iv_reset_back)
    ImageView ivResetBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_sift)
    LinearLayout llSift;
    @BindView(R.id.ll_inhospital)
    LinearLayout llInhospital;
    @BindView(R.id.tv_patient_ward)
    TextView tvPatientWard;
    @BindView(R.id.tv_patient_code)
    TextView tvPatientCode;
    @BindView(R.id.rcy_out_view)
    XRecyclerView rcyOutView;
    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_afresh_load)
    TextView tvAfreshLoad;
    @BindView(R.id.tv_afresh_bind)
    TextView tvAfreshBind;
    @BindView(R.id.tv_afresh_register)
    TextView tvAfreshRegister;
    @BindView(R.id.resource_commonality)
    ConstraintLayout re_commonality;
    @BindView(R.id.rcv_ward)
    XRecyclerView rcvWard;
    @BindView(R.id.relay_ward)
    RelativeLayout relayWard;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;

    /**
     * Adapter of the patient list in rcyOutView; it is handed patientList through updateData each
     * time the rows change.
     */
    private PatientInfoAdapter inHospitalAdapter;
    /**
     * Adapter over the ward list, shown in rcvCode rather than rcvWard; WardClickListener handles
     * its row taps.
     */
    WardCodeAdapter wardAdapter;
    private String loadMode = "1";                      //1：首次展开，需先确定默认科室；0：已确定科室
    /**
     * Department adapter, shown in rcvWard; its data changes only when a mode "1" department
     * response calls setData.
     */
    private DeptCodeAdapter deptAdapter;//科室
    /**
     * Replaced by each showDeptCodes response; listeners in this package read it by index, so an
     * index is only valid against the list held at that moment.
     */
    List<DeptCode> deptList = new ArrayList<>();
    /**
     * Replaced by each showWardCodes response; WardClickListener and DeptWardClickListener index
     * into it with the tapped row position.
     */
    List<WardCode> wardList = new ArrayList<>();
    /**
     * Ward used by refresh and load-more requests; set to the first ward of a mode "0" response
     * and to the tapped ward on a ward click.
     */
    WardCode currentWard;
    /**
     * Department used when the ward panel opens in mode "0" and no department is cached; first set
     * from the default department on the first opening.
     */
    DeptCode currentDept;
    /**
     * Read in initView; every params builder dereferences its hospital and EMR account info, so it
     * must be set before initData builds the first request.
     */
    LoginDto loginDto;
    /**
     * 1-based page last requested for the patient list; OutViewLoadingListener advances it and
     * rolls it back, and ward taps reset it.
     */
    int pageNum = 1;
    /**
     * 总页数
     */
    int totalPage = 1;

    /**
     * Rows shown in rcyOutView; a non-empty first-page response replaces it and
     * showPatientListByState appends to it.
     */
    List<PatientInfo> patientList = new ArrayList<>();
    /**
     * Shared loading dialog; shown before requests here and in the listeners, and dismissed by the
     * response and error callbacks.
     */
    CommonAlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Flag stored through SpUtils for as long as this screen exists; onDestroy clears it to an
        // empty string.
        SpUtils.getDefault().putString2("is_loading", "1");

        // Both adapters wrap the initial empty lists; later responses replace deptList and
        // wardList, so the adapters only see new data through setData.
        deptAdapter = new DeptCodeAdapter(deptList, this);
        wardAdapter = new WardCodeAdapter(wardList, this);
        // Wards go into rcvCode and departments into rcvWard; the header click branches below show
        // and hide the views according to this pairing.
        rcvCode.setAdapter(wardAdapter);
        rcvWard.setAdapter(deptAdapter);

        rcyOutView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        rcyOutView.setLayoutManager(new LinearLayoutManager(this));
        inHospitalAdapter = new PatientInfoAdapter(patientList, this);
        rcyOutView.setAdapter(inHospitalAdapter);
        loadingDialog = CommonAlertDialog.createDialog(context, "数据加载中...", new ProgressBar(context));
        // The dialog stays up across the whole department, ward and patient chain until a patient
        // response, an empty result or an error dismisses it.
        loadingDialog.show();

        // Mode "0" matches the main-screen branch of showDeptCodes.
        presenter.loadDeptCodes("0", buildBaseParams());
        setDeptClickListener();
        loadWards();
        setOutViewLoadingListener();
        setInHospitalClickListener();
    }

    @Override
    public void initView() {
        WatermarkHelper.addWatermark(this);
        tvTopTitle.setText("查房");
        // Needed here because every request map builder reads it.
        loginDto = CacheManager.getInstance().getUser();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_round_hospital;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in initData.
        SpUtils.getDefault().putString2("is_loading", "");
    }

    private void loadWards() {
        // Only attaches the ward-row tap handler; ward data arrives through showWardCodes.
        wardAdapter.setOnItemClickListener(new WardClickListener(this));
    }

    private void setInHospitalClickListener() {
        inHospitalAdapter.setOnItemClickListener(new PatientClickListener(this));
    }

    private void setOutViewLoadingListener() {
        rcyOutView.setLoadingListener(new OutViewLoadingListener(this));
    }

    private void setDeptClickListener() {
        deptAdapter.setOnItemClickListener(new DeptCodeItemClickListener(this));
    }


    /**
     * Minimal request body for the department list: the app code, plus the hospital number and EMR
     * user id taken from loginDto.
     */
    private Map<String, Object> buildBaseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        map.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return map;
    }

    @OnClick({R.id.tv_search, R.id.tv_patient_ward, R.id.tv_patient_code, R.id.ll_go_back})
    public void onViewClicked(View view) {
        // Each header label toggles relayWard: a tap while it is visible hides it, and a tap while
        // it is invisible requests data and shows it with the matching list.
        switch (view.getId()) {
            case R.id.ll_go_back: {
                finish();
            }
            break;

            case R.id.tv_patient_code:
                if (relayWard.getVisibility() == View.VISIBLE) {
                    relayWard.setVisibility(View.INVISIBLE);
                } else if (relayWard.getVisibility() == View.INVISIBLE) {
                    // With no departments loaded there is nothing to derive wards from, so the
                    // panel stays closed.
                    if (deptList.size() <= 0) {
                        ToastUtils.showLong("暂无数据");
                        return;
                    }
                    // First opening: the default department is chosen with the same rule as in
                    // showDeptCodes.
                    if (loadMode.equals("1")) {
                        DeptCode defaultDept = new DeptCode();
                        // The last department flagged "1" wins, so flags "0","1","1" select the
                        // third entry; if none is flagged, defaultDept stays the freshly built
                        // DeptCode and, when its code is null, the first department is taken.
                        for (int k = 0; k < deptList.size(); k++) {
                            if (deptList.get(k).getDefaultDeptFlag().equals("1")) {
                                defaultDept = deptList.get(k);
                            }
                        }
                        if (defaultDept.getDeptCode() == null) {
                            defaultDept = deptList.get(0);
                        }
                        currentDept = defaultDept;
                        loadingDialog.show();
                        // A department cached in CacheManager takes priority over the default for
                        // the ward request, although currentDept still holds the default.
                        DeptCode deptCode = CacheManager.getInstance().getDeptCode();
                        if (deptCode != null && deptCode.getDeptName() != null) {
                            presenter.loadWardCodes("1", buildDeptParams(deptCode));
                        } else {
                            presenter.loadWardCodes("1", buildDeptParams(defaultDept));
                        }
                    } else if (loadMode.equals("0")) {
                        DeptCode deptCode = CacheManager.getInstance().getDeptCode();
                        loadingDialog.show();
                        if (deptCode != null && deptCode.getDeptName() != null) {
                            presenter.loadWardCodes("1", buildDeptParams(deptCode));
                        } else {
                            presenter.loadWardCodes("1", buildDeptParams(currentDept));
                        }
                    }
                    // Later openings take the "0" branch and skip the default search.
                    loadMode = "0";
                    relayWard.setVisibility(View.VISIBLE);
                    rcvCode.setVisibility(View.VISIBLE);
                    rcvWard.setVisibility(View.INVISIBLE);
                    // A new layout manager and refresh listener are attached on every opening.
                    rcvCode.setLayoutManager(new LinearLayoutManager(this));
                    rcvCode.setLoadingListener(new CodeListRefreshListener(this));
                }
                break;
            case R.id.tv_patient_ward:
                if (relayWard.getVisibility() == View.VISIBLE) {
                    relayWard.setVisibility(View.INVISIBLE);
                } else if (relayWard.getVisibility() == View.INVISIBLE) {
                    // Mode "1" makes showDeptCodes only fill the department adapter instead of
                    // restarting the chain.
                    loadingDialog.show();
                    presenter.loadDeptCodes("1", buildBaseParams());
                    relayWard.setVisibility(View.VISIBLE);
                    rcvWard.setVisibility(View.VISIBLE);
                    rcvCode.setVisibility(View.INVISIBLE);
                    rcvWard.setLayoutManager(new LinearLayoutManager(this));
                    rcvWard.setLoadingListener(new WardListRefreshListener(this));
                }
                break;
            case R.id.tv_search:
                // Stored before startActivity, so both values already hold the search module and
                // watermark flag when the new screen starts.
                SpUtils.getDefault().putString2("moduleName", "SearchInHos");
                SpUtils.getDefault().putString2("is_water_mark", "1");
                startActivity(new Intent(DoctorRoundActivity.this, ReactNativeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 打开在院病历详情
     */
    final void openInHospital(int position) {
        // Serializes the whole tapped PatientInfo to JSON with fastjson; position must be a valid
        // index into the current patientList.
        String params = JSON.toJSONString(patientList.get(position));

        SpUtils.getDefault().putString2("InHospital_Params", params);
        SpUtils.getDefault().putString2("moduleName", "InHospital");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        startActivity(new Intent(DoctorRoundActivity.this, ReactNativeActivity.class));
    }

    @Override
    public void showErrorMessage(String error) {
        // Only dismisses the dialog; the error text is not shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public DoctorRoundPresenter createPresenter() {
        return new DoctorRoundPresenter(this);
    }

    @Override
    public void showLoadError() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDeptCodes(List<DeptCode> result, String loadMode) {
        // Replaced in both modes; in mode "0" the department adapter keeps its old data.
        deptList = result;
        if (loadMode.equals("0")) {//主界面
            DeptCode defaultDept = new DeptCode();
            // An empty main-screen response ends the chain here with a toast, leaving the ward and
            // patient lists as they were.
            if (result.size() < 1) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong("暂无科室数据");
                return;
            }
            for (int k = 0; k < result.size(); k++) {
                if (result.get(k).getDefaultDeptFlag().equals("1")) {
                    defaultDept = result.get(k);
                }
            }
            if (defaultDept.getDeptCode() == null) {
                defaultDept = result.get(0);
            }
            // A cached department wins and is not saved again; otherwise the default is saved so
            // later loads reuse it.
            DeptCode deptCode = CacheManager.getInstance().getDeptCode();
            if (deptCode != null && deptCode.getDeptName() != null) {
                // The count is appended without parentheses: name "A" with count "8" reads "A8".
                tvPatientWard.setText(deptCode.getDeptName() + deptCode.getPatientCount());
                // Mode "0" matches the main-screen branch of showWardCodes.
                presenter.loadWardCodes("0", buildDeptParams(deptCode));
            } else {
                CacheManager.getInstance().saveDeptCode(defaultDept);
                tvPatientWard.setText(defaultDept.getDeptName() + defaultDept.getPatientCount());
                presenter.loadWardCodes("0", buildDeptParams(defaultDept));
            }
        } else if (loadMode.equals("1")) {//筛选界面
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            deptAdapter.setData(result);
        }
    }

    @Override
    public void showWardCodes(List<WardCode> result, String loadMode) {
        // As with departments, only the mode "1" branch passes the new list to the adapter.
        wardList = result;
        if (loadMode.equals("0")) {//主界面
            // No wards: the chain stops and the patient list is not reloaded.
            if (result.size() < 1) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            // currentWard becomes the first ward even when a cached ward drives the request below,
            // and refresh and load-more use currentWard.
            currentWard = result.get(0);
            // A cached ward wins over the first one; otherwise the first ward is cached for the
            // next load.
            WardCode wardCode = CacheManager.getInstance().getWardCode();
            if (wardCode != null && wardCode.getDeptName() != null) {
                String patientCount = wardCode.getPatientCount();
                if (!TextUtils.isEmpty(patientCount)) {
                    patientCount = "(" + patientCount + ")";
                }
                tvPatientCode.setText(wardCode.getRangeName() + patientCount);
                // Requests the page held in pageNum, which is 1 unless a listener has moved it.
                presenter.loadPatientList("0", buildWardParams(pageNum, wardCode));
            } else {
                String patientCount = currentWard.getPatientCount();
                if (!TextUtils.isEmpty(patientCount)) {
                    patientCount = "(" + patientCount + ")";
                }
                tvPatientCode.setText(currentWard.getRangeName() + patientCount);
                CacheManager.getInstance().saveWardCode(result.get(0));
                presenter.loadPatientList("0", buildWardParams(pageNum, result.get(0)));
            }
        } else if (loadMode.equals("1")) {//筛选界面
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            wardAdapter.setData(result);
        }
    }

    @Override
    public void showPatientList(List<PatientInfo> patientInfos, int totalPage) {
        // Stored before the empty check, so an empty response still sets the load-more bound.
        this.totalPage = totalPage;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A non-empty page replaces patientList; an empty one shows the empty-state panel with the
        // reload button hidden.
        if (patientInfos.size() > 0) {
            re_commonality.setVisibility(View.GONE);
            patientList = patientInfos;
            inHospitalAdapter.updateData(patientList);
        } else {
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshLoad.setVisibility(View.GONE);
            re_commonality.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPatientListByState(List<PatientInfo> patientInfos, int totalPage) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Appends the later page's rows and leaves totalPage unchanged.
        for (int i = 0; i < patientInfos.size(); i++) {
            patientList.add(patientInfos.get(i));
        }
        inHospitalAdapter.updateData(patientList);
    }

    /**
     * Request body for one page of a ward's patients at ten rows per page; keys such as rangType
     * are sent as written, and pageNum goes as an int while pageSize is the string "10".
     */
    Map<String, Object> buildWardParams(int pageNum, WardCode code) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("deptCode", code.getDeptCode());
        map.put("groupMember", code.getGroupMember());
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("rangType", code.getRangeType());
        map.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return map;
    }

    /**
     * Request body for one department's ward list, keyed by its code and name plus the user's
     * hospital and EMR ids.
     */
    Map<String, Object> buildDeptParams(DeptCode deptCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("deptCode", deptCode.getDeptCode());
        map.put("deptName", deptCode.getDeptName());
        map.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        map.put("emrUserId", loginDto.getEmrAccountInfo().getEmrUserId());
        return map;
    }
}
