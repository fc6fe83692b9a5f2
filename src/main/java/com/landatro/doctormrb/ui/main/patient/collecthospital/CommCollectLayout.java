/*
 * Custom view that shows a user's collected patients in a paged XRecyclerView, plus a status panel
 * for load failure, a required EMR account binding or an empty result. Every constructor reaches
 * initViews, which inflates the layout, binds the views and wires the adapter and the click,
 * long-click and refresh bridge objects that call back into this layout. Pages are requested
 * through the inherited presenterPatient with buildPageParams; refreshPatients replaces the list
 * and addPageData appends to it. Cancelling a collection needs anchorView and selectedPatient set
 * first.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.patient.BaseBusinessLayout;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommCollectLayout extends BaseBusinessLayout{
    @BindView(R.id.collect_recycler)
    XRecyclerView rcyInView;

    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_afresh_load)
    TextView tvAfreshLoad;
    @BindView(R.id.tv_afresh_register)
    TextView tvAfreshRegister;
    @BindView(R.id.tv_afresh_bind)
    TextView tvAfreshBind;
    @BindView(R.id.resource_commonality)
    ConstraintLayout re_commonality;
    private LoginDto loginInfo;
    private CollectHospitalAdapter adapter;
    /**
     * Handed to the adapter at construction; refreshPatients later swaps in the result's list,
     * which addPageData then extends and onCancelCollectSuccess shrinks.
     */
    List<PatientInfo> patients = new ArrayList<>();
    /**
     * Reload resets currentPage to 1 and refreshPatients sets totalPages from the result; no other
     * method in this class changes either.
     */
    int currentPage = 1;
    int totalPages = 1;
    PopupWindow popupWindow;
    /**
     * Removed from the list by onCancelCollectSuccess; nothing in this class assigns it, so
     * whoever starts the cancel must set it first.
     */
    PatientInfo selectedPatient;
    /**
     * Read by showCancelCollectPopup for position and size; if it is unset there, that method
     * throws a NullPointerException.
     */
    View anchorView;
    int dataFlag;
    public CommCollectLayout(Context context) {
        this(context, null);
    }

    public CommCollectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommCollectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true the inflated views become children of this layout, which
        // ButterKnife.bind needs in order to find the ids.
        LayoutInflater.from(context).inflate(R.layout.item_com_collecthospital,this,true);
        ButterKnife.bind(this);

        // Cached here; the parameter builders reread the cache on each call and so pick up a later
        // login change.
        loginInfo = CacheManager.getInstance().getUser();

        rcyInView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectHospitalAdapter(context, patients);
        rcyInView.setAdapter(adapter);

        // Each bridge object receives this layout so it can call back into it.
        adapter.setOnItemClickListener(new ItemClickBridge(this));
        adapter.setOnItemLongClickListener(new ItemLongClickBridge(this));
        rcyInView.setLoadingListener(new PatientRefreshListener(this));
    }
    /**
     * 显示加载失败
     */
    public void showLoadFailed(){
        // Shows the reload button and the failure image and hides the bind button;
        // tvAfreshRegister's visibility is left as it was.
        tvData.setText("加载失败");
        tvAfreshLoad.setVisibility(VISIBLE);
        re_commonality.setVisibility(VISIBLE);
        tvAfreshBind.setVisibility(GONE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_reload_load);

    }
    /**
     * 需要绑定EMR账号
     */
    public void showBindEmrPrompt(){
        tvData.setText("需要绑定EMR账号才能使用该功能");
        tvAfreshLoad.setVisibility(GONE);
        re_commonality.setVisibility(VISIBLE);
        tvAfreshBind.setVisibility(VISIBLE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_binding);
    }

    void showCancelCollectPopup(PatientInfo patientInfo) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.operate_chat, null);
        TextView textCancel = contentView.findViewById(R.id.approve_thre);
        textCancel.setText("取消收藏");
        TextView textDetail = contentView.findViewById(R.id.tv_attracth);
        textDetail.setVisibility(GONE);
        // The last argument makes the window focusable; measuring with UNSPECIFIED specs makes the
        // measured height available before the window is shown.
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.getContentView().measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        popupWindow.setTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a tap outside
        // the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorY = location[1];
        int anchorHeight = anchorView.getHeight();
        int popupHeight = contentView.getMeasuredHeight();

        // For an anchor 1100 px wide and 220 px tall, xOff is 300 and yOff is -60, because the
        // unary minus applies before the integer division.
        int xOff = anchorView.getWidth() * 3 / 11;
        int yOff = -anchorHeight * 3 / 11;

        int totalHeight = popupHeight + anchorHeight;
        int bottomSpace = anchorHeight * 2 / 11;

        int screenHeight = new DisplayMetrics().heightPixels - anchorY;

        // Places the popup below the anchor's bottom-left corner, shifted right by xOff and, with
        // a negative yOff, upward over the anchor.
        popupWindow.showAsDropDown(anchorView, xOff, yOff);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        LinearLayout ll = contentView.findViewById(R.id.ll_patient_dialog);
        ll.setOnClickListener(new PopupItemClickListener(this, patientInfo));
    }
    @OnClick({R.id.tv_afresh_load, R.id.tv_afresh_bind, R.id.tv_afresh_register})
    public void onViewClicked(View view) {
        // tv_afresh_register is also bound to this method but matches no case, so its clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_afresh_bind:
                // Parameters for the launched screen are written as preference entries before
                // startActivity rather than as Intent extras.
                SpUtils.getDefault().putString2("is_patient_type","3");
                SpUtils.getDefault().putString2("bindFlag","1");
                SpUtils.getDefault().putString2("BindFrom","0");
                SpUtils.getDefault().putString2("moduleName","BindEmr");
                SpUtils.getDefault().putString2("is_water_mark","0");
                getContext().startActivity(new Intent(getContext(), ReactNativeActivity.class));
                break;
            case R.id.tv_afresh_load:
                // 重新加载逻辑
                currentPage = 1;
                presenterPatient.loadJhMessage("0", buildPageParams(currentPage));
                break;
        }
    }
    /**
     * The parameter shadows the field, so any page can be built; for page 2 the map holds
     * hospitalNo, pageNum 2 as an Integer, pageSize '10' as a String, and emrUserId. If the cached
     * user lacks hospital or EMR account info, it throws a NullPointerException.
     */
    public Map<String,Object> buildPageParams(int currentPage){
        loginInfo = CacheManager.getInstance().getUser();
        Map<String,Object> map = new HashMap<>();
        map.put("hospitalNo",loginInfo.getOpenHospitalInfo().getHospitalNo());
        map.put("pageNum",currentPage);
        map.put("pageSize","10");
        map.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        return map;
    }

    /**
     * 刷新收藏列表
     */
    public void refreshPatients(JhMessage jhMessage) {
        // The result's list is taken over, not copied, and a null list throws at size(); the empty
        // branch hides the reload button but leaves the bind button as it was.
        totalPages = jhMessage.getPages();
        patients = jhMessage.getList();
        if (patients.size() > 0) {
            re_commonality.setVisibility(GONE);
            adapter.updateItems(patients);
        } else {
            adapter.updateItems(patients);
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(VISIBLE);
        }
    }

    /**
     * 添加更多数据
     */
    public void addPageData(JhMessage jhMessage) {
        // Appends in result order into the current list; totalPages is not updated here.
        for (int i = 0; i < jhMessage.getList().size(); i++) {
            patients.add(jhMessage.getList().get(i));
        }
        adapter.updateItems(patients);
    }

    /**
     * 构建收藏参数
     */
    public Map<String, Object> buildCancelParams(PatientInfo patientInfo) {
        // Identifies the collected visit by EMR user, patient, hospital and visit id.
        loginInfo = CacheManager.getInstance().getUser();
        Map<String, Object> map = new HashMap<>();
        map.put("emrUserId", loginInfo.getEmrAccountInfo().getEmrUserId());
        map.put("patientId", patientInfo.getPatientId());
        map.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        map.put("visitId", patientInfo.getVisitId());
        return map;
    }

    /**
     * 取消收藏成功
     */
    public void onCancelCollectSuccess() {
        ToastUtils.showLong("取消收藏成功");
        // List.remove uses equals and drops only the first match; if selectedPatient is null or
        // absent, the list is unchanged but the toast still shows.
        patients.remove(selectedPatient);
        if (patients.size() > 0) {
            re_commonality.setVisibility(GONE);
            adapter.updateItems(patients);
        } else {
            adapter.updateItems(patients);
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏状态视图
     */
    public void hideStatusView(){
        re_commonality.setVisibility(GONE);
    }
    /**
     * 打开患者详情
     */
    void openPatientDetail(int position) {
        // position is a zero-based index into patients; a value out of range throws
        // IndexOutOfBoundsException.
        PatientInfo patientInfo = patients.get(position);
        // fastjson turns the whole patient record into one string so it fits in a single
        // preference entry.
        String patientJson = JSON.toJSONString(patientInfo);
        SpUtils.getDefault().putString2("InHospital_Params", patientJson);
        SpUtils.getDefault().putString2("moduleName","InHospital");
        SpUtils.getDefault().putString2("is_water_mark","1");
        getContext().startActivity(new Intent(getContext(), ReactNativeActivity.class));
    }

}
