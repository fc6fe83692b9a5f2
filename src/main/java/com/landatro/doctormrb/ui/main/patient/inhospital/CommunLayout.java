/*
 * Shows a ward's in-hospital patients in a pull-to-refresh, paged list, with an overlay for the
 * empty, failed-load and EMR-binding states. Page requests go through the inherited
 * presenterPatient using maps from buildPageParams. showPatients shows a first page and
 * appendPatients adds later ones; both dismiss the loading dialog and push the shared patients
 * list into the adapter. Row clicks, long presses and paging are delegated to handler objects that
 * receive this layout, and showPopupMenu requires anchorView to be set first. Opening a patient or
 * the binding screen writes values through SpUtils and then starts ReactNativeActivity.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.patient.BaseBusinessLayout;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.ui.main.patient.inhospital.adapter.PatientInfoAdapter;
import com.landatro.doctormrb.view.CommonAlertDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunLayout extends BaseBusinessLayout {
    @BindView(R.id.tv_afresh_load)
    TextView tvAfreshLoad;//重新加载
    @BindView(R.id.tv_afresh_bind)
    TextView tvAfreshBind;//马上绑定
    @BindView(R.id.tv_data)
    TextView tvData;//数据
    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;//异常数据状态
    @BindView(R.id.resource_commonality)
    ConstraintLayout re_commonality;
    @BindView(R.id.rcy_out_view)
    XRecyclerView rcyOutView;
    /**
     * Index of the row that addFavorite and removeFavorite change; nothing in this class updates
     * it after its initial value.
     */
    int selectedIndex = 1;
    /**
     * Shared with the adapter through updateData; showPatients replaces this reference with the
     * list it receives.
     */
    List<PatientInfo> patients = new ArrayList<>();
    private PatientInfoAdapter adapter;
    private WardCode wardCode = new WardCode();
    /**
     * Page last requested; every request path in this class resets it to 1.
     */
    int pageNum = 1;
    /**
     * Page count from the latest showPatients call.
     */
    int totalPages = 1;
    private Context context;


    PatientInfo selectedPatient;
    CommonAlertDialog loadingDialog;
    PopupWindow popupWindow;
    View anchorView;
    LoginDto loginInfo;

    /**
     * All constructors chain to the three-argument one, which runs initView.
     */
    public CommunLayout(Context context) {
        this(context, null);
    }

    @OnClick({2131296940, 2131297956, 2131297955})
    public void onViewClicked(View view) {
        // Only the bind and reload buttons are handled; other ids fall through without effect.
        switch (view.getId()) {
            // The SpUtils values are written before the activity is started.
            case R.id.tv_afresh_bind:
                SpUtils.getDefault().putString2("moduleName", "BindEmr");
                SpUtils.getDefault().putString2("BindFrom", "0");
                SpUtils.getDefault().putString2("bindFlag", "1");
                SpUtils.getDefault().putString2("is_water_mark", "0");
                getContext().startActivity(new Intent(getContext(), ReactNativeActivity.class));
                break;
            // Reload starts again from page 1 with flag "0", the same request reload() sends.
            case R.id.tv_afresh_load:
                pageNum = 1;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                presenterPatient.loadPatientsByWard("0", buildPageParams(pageNum));
                break;
        }
    }

    public CommunLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 绑定提示
     */
    public void showBindPrompt() {
        // The "1" stored under is_patient_type is written each time the prompt is shown.
        SpUtils.getDefault().putString2("is_patient_type", "1");
        tvData.setText("需要绑定EMR账号才能使用该功能");
        tvAfreshBind.setText("马上绑定");
        tvAfreshBind.setVisibility(View.VISIBLE);
        re_commonality.setVisibility(VISIBLE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_binding);
    }

    /**
     * 显示加载失败
     */
    public void showLoadError() {
        // The dialog is dismissed before the error overlay appears, so no spinner stays on top of
        // it.
        CommonUtils.dismissIfAlive(loadingDialog, context);
        tvData.setText("加载失败");
        tvAfreshLoad.setText("重新加载");
        tvAfreshLoad.setVisibility(View.VISIBLE);
        re_commonality.setVisibility(VISIBLE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_reload_load);
    }


    public CommunLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context is stored before initView because initView and the later dialog dismissals use
        // it.
        this.context = context;
        initView(context);
    }

    /**
     * 病人取消收藏
     */
    public void removeFavorite() {
        CommonUtils.dismissIfAlive(loadingDialog, context);
        // Only the entry at selectedIndex is cleared; an index outside the list changes nothing,
        // but the adapter is still refreshed.
        for (int i = 0; i < patients.size(); i++)
            if (i == selectedIndex)
                patients.get(i).setIsFavorite("0");
        adapter.updateData(patients);
    }

    /**
     * 打开患者详情页
     *
     * @param position
     */
    void openPatientDetail(int position) {
        // position must be a valid index into patients; the whole patient is serialized to JSON
        // with fastjson and stored under InHospital_Params.
        String params = JSON.toJSONString(patients.get(position));
        SpUtils.getDefault().putString2("InHospital_Params", params);
        SpUtils.getDefault().putString2("moduleName", "InHospital");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        getContext().startActivity(new Intent(getContext(), ReactNativeActivity.class));
    }

    /**
     * 显示可操作的弹框
     *
     * @param patient
     */
    final void showPopupMenu(PatientInfo patient) {
        // The menu label depends on isFavorite: "0" offers to add, "1" offers to remove, and any
        // other value keeps the layout's own text.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.operate_chat, null);
        TextView tvFavoriteDiagnose = popupView.findViewById(R.id.approve_thre);

        if (patient.getIsFavorite().equals("0"))
            tvFavoriteDiagnose.setText("收藏");
        else if (patient.getIsFavorite().equals("1")) {
            tvFavoriteDiagnose.setText("取消收藏");
        }

        // The secondary action is hidden, so this menu offers only the favorite toggle.
        TextView tv_attracth = popupView.findViewById(R.id.tv_attracth);
        tv_attracth.setVisibility(View.GONE);

        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with UNSPECIFIED gives the content its natural size before it is shown.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setTouchable(true);
        // A background drawable is set so that, with outside touches enabled, tapping outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        // anchorView must be set before this call or these lookups fail.
        anchorView.getLocationInWindow(location);
        // 获取控件的高度
        final int anchorHeight = anchorView.getHeight();
        int measuredHeight = popupView.getMeasuredHeight();
        // 获取控件的宽度
        int anchorWidth = anchorView.getWidth();
        // Offsets are fractions of the anchor size using integer division; for a 330 by 110
        // anchor, x = 330*3/11 = 90 and y = -110*3/11 = -30, so the popup shows 90 px right of and
        // 30 px above the anchor's bottom-left corner.
        int x = anchorWidth * 3 / 11;
        int y = -anchorHeight * 3 / 11;
        int popW_Y = measuredHeight + anchorHeight;
        int hvblock = anchorHeight * 2 / 11;
        // 屏幕高度减去控件在窗口中的纵坐标
        int heightBelowAnchor = new DisplayMetrics().heightPixels - location[1];

        // 弹窗以偏移量显示在控件下方
        popupWindow.showAsDropDown(anchorView, x, y);
        // The dismiss listener is attached after the popup is shown and runs however the popup
        // closes.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        LinearLayout llManage = popupView.findViewById(R.id.ll_patient_dialog);
        // The whole menu row acts on the patient this popup was built for.
        llManage.setOnClickListener(new FavoriteClickListener(this, patient));

    }

    private void initView(Context context) {
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the @BindView ids among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.fragment_outhospital, this, true);

        loginInfo = CacheManager.getInstance().getUser();
        // The dialog is created once here and reused for every load; later calls only show or
        // dismiss it.
        loadingDialog = CommonAlertDialog.createDialog(context, "数据加载中...", new ProgressBar(context));
        ButterKnife.bind(this);
        rcyOutView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // setLayoutManager runs after ButterKnife.bind, which is what assigns rcyOutView.
        rcyOutView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The adapter receives the same patients list that this class later changes and passes
        // back through updateData.
        adapter = new PatientInfoAdapter(patients, context);
        rcyOutView.setAdapter(adapter);
        // Click, long-click and paging handlers each get this layout so they can reach its fields
        // and methods.
        adapter.setOnItemClickListener(new ConfidentialClickHandler(this));

        adapter.setOnItemLongClickListener(new ItemSelectHandler(this));


        rcyOutView.setLoadingListener(new PatientPagingListener(this));

    }


    public void showPatients(final List<PatientInfo> list, int totalPage) {
        CommonUtils.dismissIfAlive(loadingDialog, context);
        totalPages = totalPage;
        // A non-empty page hides the overlay and replaces patients with the given list; an empty
        // page shows the no-data overlay and leaves patients and the adapter as they were.
        if (list.size() > 0) {
            re_commonality.setVisibility(View.GONE);
            // From here on patients is the caller's list, so appendPatients adds to that same
            // list.
            patients = list;
            adapter.updateData(list);
        } else {
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshLoad.setVisibility(View.GONE);
            re_commonality.setVisibility(VISIBLE);
        }

    }

    /**
     * Resets paging to page 1 but requests nothing; the next load uses the new ward.
     */
    public void setWardCode(WardCode wardCode) {
        this.wardCode = wardCode;
        pageNum = 1;
    }

    /**
     * Reads the current user from CacheManager on each call, and that user must have hospital and
     * EMR account info. page goes in as an integer, while pageSize is always the string "10".
     */
    Map<String, Object> buildPageParams(int page) {
        loginInfo = CacheManager.getInstance().getUser();
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "APP_CODE_PLACEHOLDER");
        params.put("deptCode", wardCode.getDeptCode());
        params.put("groupMember", wardCode.getGroupMember());
        params.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        params.put("pageNum", page);
        params.put("pageSize", "10");
        params.put("rangType", wardCode.getRangeType());
        params.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        return params;
    }

    /**
     * Copies the patient's fields into a request map; "result" additionally holds the whole
     * patient as Gson JSON, and the EMR user id comes from the cached login.
     */
    Map<String, Object> buildPatientDetailParams(PatientInfo patient) {
        loginInfo = CacheManager.getInstance().getUser();
        String admissionTime = patient.getAdmissionDateTime();
        String age = patient.getAge();
        String bedNo = patient.getBedNo();
        String clinicNo = patient.getClinicNo();
        String deptCode = patient.getDeptCode();
        String diagnosisDesc = patient.getDiagnosisDesc();
        String dischargeTime = patient.getDischargeDateTime();
        String hospitalNo = patient.getHospitalNo();
        String idNo = patient.getIdNo();
        String inpNo = patient.getInpNo();
        String inpatientId = patient.getInpatientId();
        String name = patient.getName();
        String operatingDate = patient.getOperatingDate();
        String parentDoctor = patient.getParentDoctor();
        String patientCondition = patient.getPatientCondition();
        String patientId = patient.getPatientId();
        String requistDoctor = patient.getRequestDoctor();
        Gson gson = new Gson();
        String result = gson.toJson(patient);
        String sex = patient.getSex();
        String superDoctor = patient.getSuperDoctor();

        String visitId = patient.getVisitId();
        String wardCode = patient.getWardCode();

        Map<String, Object> params = new HashMap<>();
        params.put("admissionTime", admissionTime);
        params.put("age", age);
        params.put("bedNo", bedNo);
        params.put("clinicNo", clinicNo);
        params.put("deptCode", deptCode);
        params.put("diagnosisDesc", diagnosisDesc);
        params.put("dischargeTime", dischargeTime);
        params.put("hospitalNo", hospitalNo);
        params.put("idNo", idNo);
        params.put("inpNo", inpNo);
        params.put("inpatientId", inpatientId);
        params.put("name", name);
        params.put("operatingDate", operatingDate);
        params.put("parentDoctor", parentDoctor);
        params.put("patientCondition", patientCondition);
        params.put("patientId", patientId);
        params.put("requestDoctor", requistDoctor);
        params.put("result", result);
        params.put("sex", sex);
        params.put("superDoctor", superDoctor);
        params.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        params.put("visitId", visitId);
        params.put("wardCode", wardCode);
        return params;
    }

    /**
     * Adds the new rows to the end of the current patients list and then refreshes the adapter
     * with the whole list.
     */
    public void appendPatients(List<PatientInfo> list, int totalPages) {
        CommonUtils.dismissIfAlive(loadingDialog, context);
        for (int i = 0; i < list.size(); i++)
            patients.add(list.get(i));
        adapter.updateData(patients);
    }

    /**
     * Stops any pull-refresh indicator, shows the loading dialog and requests page 1 with flag
     * "0".
     */
    public void reload() {
        pageNum = 1;
        rcyOutView.refreshComplete();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        presenterPatient.loadPatientsByWard("0", buildPageParams(pageNum));

    }

    /**
     * Builds the minimal key set that identifies a patient visit, with the hospital number from
     * the cached login and not from the patient.
     */
    public Map<String, Object> buildPatientIdParams(PatientInfo patient) {
        loginInfo = CacheManager.getInstance().getUser();
        String visitId = patient.getVisitId();
        String patientId = patient.getPatientId();
        String hospitalNo = loginInfo.getOpenHospitalInfo().getHospitalNo();
        Map<String, Object> params = new HashMap<>();
        params.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        params.put("patientId", patientId);
        params.put("hospitalNo", hospitalNo);
        params.put("visitId", visitId);
        return params;
    }

    public void addFavorite() {
        CommonUtils.dismissIfAlive(loadingDialog, context);
        // Like removeFavorite, this changes only the entry at selectedIndex; an out-of-range index
        // changes nothing before the adapter refresh.
        for (int i = 0; i < patients.size(); i++)
            if (i == selectedIndex)
                patients.get(i).setIsFavorite("1");

        adapter.updateData(patients);

    }

    /**
     * Hides the overlay and the bind button; the reload button's visibility is left unchanged.
     */
    public void hideEmptyState() {
        tvAfreshBind.setVisibility(View.GONE);
        re_commonality.setVisibility(View.GONE);
    }


}
