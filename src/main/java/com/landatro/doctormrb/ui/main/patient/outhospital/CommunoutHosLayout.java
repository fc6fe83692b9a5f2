/*
 * Shows a paged list of outpatient records in a pull-to-refresh list, with an overlay panel for
 * empty, failed or access-restricted states. Through a popup and a dialog, it also lets a doctor
 * follow or unfollow a patient and manage that patient's groups. Loads go through the inherited
 * presenterPatient with parameter maps built here, filtered by the type and date range saved in
 * SpUtils. Results are applied through the public show, append and attention methods. The acted-on
 * row is kept in the patient and position fields, which the group and attention methods read, so
 * those fields must be set before those methods run.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.patient.BaseBusinessLayout;
import com.landatro.doctormrb.ui.main.patient.outhospital.adapter.ContentAdapter;
import com.landatro.doctormrb.ui.main.patient.outhospital.adapter.GroupAdapter;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OperateGroupDto;
import com.landatro.doctormrb.view.dialog.PatientDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;

import app.model.KeyValue;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门诊-公共布局
 */
public class CommunoutHosLayout extends BaseBusinessLayout {
    /**
     * Read by showOperatePopup for placement, so it must be set to the pressed row before that
     * call.
     */
    View anchorView;
    @BindView(R.id.rcy_out_view)
    XRecyclerView rcyInView;
    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;
    @BindView(R.id.tv_afresh_load)
    TextView tvAfreshLoad;
    @BindView(R.id.tv_afresh_bind)
    TextView tvAfreshBind;
    @BindView(R.id.tv_afresh_register)
    TextView tvAfreshRegister;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.resource_commonality)
    ConstraintLayout re_commonality;
    /**
     * Rows shown by the adapter. showContents replaces this reference with the list it receives,
     * and appendContents adds to whichever list is current.
     */
    List<Content> contents = new ArrayList<>();
    PopupWindow popupWindow;
    PatientDialog dialog;
    RelativeLayout popupLayout;
    EditText groupNameEdit;
    LoginDto loginInfo;
    //点击的患者
    Content patient;
    /**
     * Created once over the initial groups list; showGroupDialog and addGroup push later lists to
     * it through replaceGroups.
     */
    GroupAdapter groupAdapter;
    private ContentAdapter adapter;
    private List<AllGroup> groups = new ArrayList<>();

    String groupNameText = "";
    boolean loading = false;
    /**
     * Index of the row acted on. onAttentionSuccess and cancelAttention change only the content at
     * this index, and change nothing when it lies outside the list.
     */
    int position;
    /**
     * Sent as currentPage; reset to 1 on refresh and on reload.
     */
    int page = 1;
    private int pageSize = 10;
    int resultCount = 0;

    public CommunoutHosLayout(Context context) {
        this(context, null);
    }

    public CommunoutHosLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so every construction path inflates and binds the
     * views exactly once.
     */
    public CommunoutHosLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated into this layout before ButterKnife.bind, because the bound fields are looked
        // up among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_com_outhospital, this, true);
        ButterKnife.bind(this);
        loginInfo = CacheManager.getInstance().getUser();
        groupAdapter = new GroupAdapter(groups, getContext());
        rcyInView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new ContentAdapter(contents, context);
        rcyInView.setAdapter(adapter);
        // Paging, row taps and long presses are each handled by a separate listener object that
        // receives this layout.
        rcyInView.setLoadingListener(new PageLoadListener(this));
        adapter.setItemClickListener(new ReactNativeItemClickListener(this,context));
        adapter.setItemLongClickListener(new GroupItemSelectListener(this));
    }

    void showOperatePopup(Content patient) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.operate_chat, null);
        TextView tv_aggtrh = view.findViewById(R.id.approve_thre);
        tv_aggtrh.setText("调整分组");
        TextView tv_attr = view.findViewById(R.id.tv_attracth);

        // Flag "0" hides the group-adjust entry and gives the other entry the follow text. Flag
        // "1" shows both entries, with the unfollow text. Any other value keeps the inflated
        // layout's visibility.
        if (patient.getAttentionFlag().equals("0")) {
            tv_aggtrh.setVisibility(View.GONE);
            tv_attr.setVisibility(View.VISIBLE);
            tv_attr.setText("关注");
        } else if (patient.getAttentionFlag().equals("1")) {
            tv_aggtrh.setVisibility(View.VISIBLE);
            tv_attr.setVisibility(View.VISIBLE);
            tv_attr.setText("取消关注");
        }


        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The content has no parent yet, so it is measured explicitly to obtain its height.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setTouchable(true);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int itemHeight = anchorView.getHeight();
        int popupHeight = view.getMeasuredHeight();
        // Offsets are eleventh-parts of the anchor row. For a row 1100 px wide and 220 px tall,
        // the popup drops 300 px right and is pulled 60 px up. Integer division truncates, so a
        // 100 px tall row gives -300/11 = -27.
        int tipXoffset = anchorView.getWidth() * 3 / 11;
        int TipYoffset = -itemHeight * 3 / 11;
        int clearHeight = popupHeight + itemHeight;
        int offsetHeight = itemHeight * 2 / 11;
        DisplayMetrics dm = new DisplayMetrics();
        int yHeigth = dm.heightPixels - location[1];
        popupWindow.showAsDropDown(anchorView, tipXoffset, TipYoffset);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        LinearLayout llayout = view.findViewById(R.id.ll_patient_dialog);
        // Both actions capture the patient passed in, so they act on the row that opened this
        // popup.
        tv_aggtrh.setOnClickListener(new MoveGroupClickListener(this,patient));
        tv_attr.setOnClickListener(new AttentionToggleClickListener(this,patient));
    }

    /**
     * Reloads the login info from CacheManager on every call and reads the filter type and visit
     * date range saved in SpUtils. Numbers are sent as strings, and the page size is fixed at ten.
     */
    final Map<String, Object> buildPageParams(int currPage, String name, String type, String idType) {
        loginInfo = CacheManager.getInstance().getUser();
        String visitType = SpUtils.getDefault().getString("screen_type");

        String visitStartDate = SpUtils.getDefault().getString("screen_start_time");
        String visitEndDate = SpUtils.getDefault().getString("screen_end_time");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("content", "");
        stringObjectMap.put("currentPage", "" + currPage);
        stringObjectMap.put("doctorId", loginInfo.getHisAccountInfo().getDoctorId());
        stringObjectMap.put("groupId", "");
        stringObjectMap.put("hospitalNo", loginInfo.getOpenHospitalInfo().getHospitalNo());
        stringObjectMap.put("pageSize", "" + 10);
        stringObjectMap.put("serFlag", "0");
        stringObjectMap.put("userId", loginInfo.getUserId());
        stringObjectMap.put("visitEndDate", visitEndDate);
        stringObjectMap.put("visitStartDate", visitStartDate);
        stringObjectMap.put("visitType", visitType);
        return stringObjectMap;
    }

    /**
     * Uses the loginInfo loaded at init or by the latest buildPageParams call.
     */
    public Map<String, Object> buildPatientParams(String pid) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("pid", pid);
        stringObjectMap.put("userId", loginInfo.getUserId());
        return stringObjectMap;
    }

    /**
     * 清空筛选条件并刷新
     */
    public void refresh() {
        // The event is posted only when a filter type was set. This check must precede the
        // clearing below, which would otherwise make it always empty.
        if (!TextUtils.isEmpty(SpUtils.getDefault().getString("screen_type"))) {
            EventBus.getDefault().post(new KeyValue("RESECT_TYPE", ""));
        }
        SpUtils.getDefault().putString2("screen_type", "");
        SpUtils.getDefault().putString2("screen_start_time", "");
        SpUtils.getDefault().putString2("screen_end_time", "");
        page = 1;
        // The filters are cleared first, so this request carries an empty type and empty dates.
        presenterPatient.loadPatientsByCode("0", buildPageParams(page, "", "", ""));
        rcyInView.refreshComplete();
    }

    /**
     * Adds the new page to the current list in order, then hands the whole list to the adapter.
     */
    public void appendContents(List<Content> contentList, int resultCount) {
        for (int i = 0; i < contentList.size(); i++) {
            this.contents.add(contentList.get(i));
        }
        adapter.replaceContents(contents);
    }

    /**
     * groupName is sent empty; the patient is identified by pid alone.
     */
    public Map<String, Object> buildAddToGroupParams(Content patient) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("groupName", "");
        stringObjectMap.put("pid", patient.getPid());
        stringObjectMap.put("userId", loginInfo.getUserId());
        return stringObjectMap;
    }

    /**
     * Reads the patient field, so a row must have been chosen first. Group ids keep the order of
     * the selected groups, and an empty selection sends an empty list.
     */
    public Map<String, Object> buildPatientGroupParams(List<AllGroup> groupsSelect) {
        List<String> groupIds = new ArrayList<>();
        for (int i = 0; i < groupsSelect.size(); i++) {
            groupIds.add(groupsSelect.get(i).getGroupid());
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("birthday", patient.getBirthday());
        stringObjectMap.put("groupids", groupIds);
        stringObjectMap.put("hospitalNo", patient.getHosptalNo());
        stringObjectMap.put("idNo", patient.getIdNo());
        stringObjectMap.put("isNcd", patient.getIsNcd());
        stringObjectMap.put("medicalInstruanceNo", patient.getMedicalInstruanceNo());
        stringObjectMap.put("mobile", loginInfo.getMobile());
        stringObjectMap.put("patientId", patient.getPatientId());
        stringObjectMap.put("patientName", patient.getName());
        stringObjectMap.put("sex", patient.getSex());
        stringObjectMap.put("userId", loginInfo.getUserId());
        return stringObjectMap;
    }


    /**
     * 调整患者分组
     */
    public Map<String, Object> buildOperateGroupParams(List<OperateGroupDto> dtos) {
        // Each dto becomes one object holding groupId and operateType, in the same order; an empty
        // list sends an empty array.
        JSONArray operateGroups = new JSONArray();
        for (OperateGroupDto group : dtos) {
            JSONObject dto = new JSONObject();
            dto.put("groupId", group.getGroupId());
            dto.put("operateType", group.getOperateType());
            operateGroups.add(dto);
        }

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("operateGroups", operateGroups);
        stringObjectMap.put("pid", patient.getPid());
        stringObjectMap.put("userId", loginInfo.getUserId());
        return stringObjectMap;
    }

    /**
     * 创建分组
     */
    public Map<String, Object> buildCreateGroupParams(String groupName) {

        // Only the name and user are filled; id, order, colour and description are sent empty for
        // a new group.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("describeTxt", "");
        stringObjectMap.put("groupName", groupName);
        stringObjectMap.put("groupOrder", "");
        stringObjectMap.put("groupid", "");
        stringObjectMap.put("uiColor", "");
        stringObjectMap.put("userId", loginInfo.getUserId());
        return stringObjectMap;
    }

    /**
     * groupNameEdit and popupLayout are assigned in showGroupDialog, so this must run after that
     * dialog was opened. The new group is appended to the list last given to showGroupDialog.
     */
    public void addGroup(AllGroup group) {
        groupNameEdit.setText("");
        groupNameText = "";
        groups.add(group);
        groupAdapter.replaceGroups(groups);
        popupLayout.setVisibility(GONE);
    }

    public void showGroupDialog(List<AllGroup> groups) {
        // The caller's list becomes the adapter source, so a later addGroup appends into it.
        this.groups = groups;
        dialog = new PatientDialog(getContext());
        TextView patientName = (TextView) dialog.getNameView();
        TextView cancelBtn = (TextView) dialog.getQuireView();
        TextView confirmBtn = (TextView) dialog.getConfirmView();
        TextView groupManger = (TextView) dialog.getAddGroupView();
        TextView cancelGroup = (TextView) dialog.getAddQuireView();
        TextView createGroupBtn = (TextView) dialog.getAddConfirmView();
        XRecyclerView recyclerView = (XRecyclerView) dialog.getGroupRecycler();
        // Kept in fields so addGroup can reset the input and hide the create panel.
        popupLayout = (RelativeLayout) dialog.getAddGroupLayout();
        groupNameEdit = (EditText) dialog.getGroupEditView();
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        patientName.setText(patient.getName() + "");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLoadingListener(new XRecyclerViewLoadListener(this, recyclerView));
        createGroupBtn.setOnClickListener(new CreateGroupClickListener(this));
        cancelBtn.setOnClickListener(new DismissPopupClickListener(this));
        confirmBtn.setOnClickListener(new ConfirmGroupClickListener(this));
        groupManger.setOnClickListener(new AddGroupClickListener(this));
        cancelGroup.setOnClickListener(new HidePanelClickListener(this));
        groupAdapter.setItemClickListener(new EmptyGroupItemClickListener(this));
        dialog.show();
        // The adapter receives the list after show, so the dialog opens listing the groups passed
        // in.
        groupAdapter.replaceGroups(this.groups);
    }

    public void onAttentionSuccess(String pid) {
        // Dismissed only when present, since this can run before any group dialog was opened.
        if (dialog!=null){
            dialog.dismiss();
        }
        // Only the row at position is marked followed and given the pid passed in; all other rows
        // are untouched.
        for (int i = 0; i < contents.size(); i++) {
            if (i == position) {
                contents.get(i).setAttentionFlag("1");
                contents.get(i).setPid(pid);
            }
        }
        adapter.replaceContents(contents);
    }

    public void cancelAttention() {
        for (int i = 0; i < contents.size(); i++) {
            if (i == position) {
                contents.get(i).setAttentionFlag("0");
            }
        }
        adapter.replaceContents(contents);
    }

    /**
     * Shows the overlay with the reload action as the only action.
     */
    public void showLoadFailed() {
        tvData.setText("加载失败");
        tvAfreshLoad.setVisibility(View.VISIBLE);
        re_commonality.setVisibility(View.VISIBLE);
        tvAfreshBind.setVisibility(View.GONE);
        tvAfreshRegister.setVisibility(View.GONE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_reload_load);
    }

    /**
     * A non-empty result replaces the list, records the count and hides the overlay. An empty one
     * shows the no-data panel with no action and leaves the count and list unchanged.
     */
    public void showContents(List<Content> data, int count) {
        if (data.size() > 0) {
            re_commonality.setVisibility(View.GONE);
            resultCount = count;
            contents = data;
            adapter.replaceContents(contents);
        } else {
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshLoad.setVisibility(View.GONE);
            tvAfreshBind.setVisibility(View.GONE);
            tvAfreshRegister.setVisibility(View.GONE);
            re_commonality.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_afresh_load, R.id.tv_afresh_bind, R.id.tv_afresh_register, R.id.tv_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Writes five preference values, then opens ReactNativeActivity.
            case R.id.tv_afresh_bind:
                SpUtils.getDefault().putString2("is_patient_type", "2");
                SpUtils.getDefault().putString2("moduleName", "BindHis");
                SpUtils.getDefault().putString2("BindFrom", "0");
                SpUtils.getDefault().putString2("bindFlag", "1");
                SpUtils.getDefault().putString2("is_water_mark", "0");
                Intent intent = new Intent(getContext(), ReactNativeActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_afresh_load:
                // Reload starts over at the first page with the saved filters.
                page = 1;
                presenterPatient.loadPatientsByCode("0", buildPageParams(page, "", "", ""));
                break;
            case R.id.tv_afresh_register:
                Intent intent2 = new Intent(getContext(), RegisterActitity.class);
                getContext().startActivity(intent2);
                break;
            case R.id.tv_data:

                break;
        }
    }

    public void showAccessHint(String errcode) {
        // Code "1" shows the HIS-binding prompt and code "2" the phone-registration prompt, each
        // with its own action and image. Other codes leave the overlay as it was.
        if (errcode.equals("1")) {
            tvData.setText("需要绑定HIS账号才能使用该功能");
            tvAfreshLoad.setVisibility(View.GONE);
            re_commonality.setVisibility(View.VISIBLE);
            tvAfreshBind.setVisibility(View.VISIBLE);
            tvAfreshRegister.setVisibility(View.GONE);
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_binding);
        } else if (errcode.equals("2")) {
            tvData.setText("需要注册手机号才能使用该功能");
            tvAfreshLoad.setVisibility(View.GONE);
            re_commonality.setVisibility(View.VISIBLE);
            tvAfreshBind.setVisibility(View.GONE);
            tvAfreshRegister.setVisibility(View.VISIBLE);
            ivDataAbnormal.setBackgroundResource(R.drawable.clickreg_istration);
        }
    }

    /**
     * Hides the overlay and the bind action, but leaves the other actions' visibility as last set.
     */
    public void hideLoadError() {
        re_commonality.setVisibility(View.GONE);
        tvAfreshBind.setVisibility(View.GONE);
    }

    public void dismissDialog() {
        // Does nothing when the group dialog was never opened.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
