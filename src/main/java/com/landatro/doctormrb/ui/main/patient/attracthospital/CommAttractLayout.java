/*
 * A custom layout that shows the user's attention groups in a pull-to-refresh list. In place of
 * the list it can show a placeholder panel for empty data, a load failure, or a missing HIS
 * binding or phone registration. Construction inflates item_patient_attract into itself, binds
 * views with ButterKnife, reads the logged-in user from CacheManager and wires GroupAdapter onto
 * allGroups. Loading and group creation go through presenterPatient from the base layout.
 * showGroups, showBindingState, showLoadFailed and onGroupAdded then switch which views are
 * visible. Buttons that open other screens first write keys into SpUtils, and their intents carry
 * no extras.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.Register.RegisterActitity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.patient.BaseBusinessLayout;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.view.dialog.AddGroupDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommAttractLayout extends BaseBusinessLayout {

    @BindView(R.id.add_group)
    TextView addGroup;
    @BindView(R.id.filter_group)
    TextView filterGroup;
    @BindView(R.id.attract_groups)
    XRecyclerView attractGroups;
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
    @BindView(R.id.iv_data_abnormal)
    ImageView ivDataAbnormal;
    @BindView(R.id.attract_title_group)
    ConstraintLayout attractTitleGroup;

    private GroupAdapter groupAdapter;
    /**
     * The list GroupAdapter was built on; its setData clears and refills this object, so it
     * mirrors what the adapter shows, and GroupItemClickListener reads rows from it.
     */
    List<AllGroup> allGroups=new ArrayList<>();
    /**
     * Points at the last list passed to showGroups, so onGroupAdded appends to the caller's list;
     * it stays this empty list if showGroups was never called.
     */
    private List<AllGroup> displayedGroups =new ArrayList<>();
    /**
     * Read once at construction; the userId in every request built here comes from it.
     */
    private LoginDto loginDto;
    private Context context;
    /**
     * Set by showAddGroupDialog and read by the dialog's cancel and confirm listeners.
     */
    AddGroupDialog groupNameDialog;
    EditText groupNameInput;
    String groupName;

    public CommAttractLayout(Context context) {
        this(context,null);
    }

    public CommAttractLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommAttractLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.item_patient_attract, this, true);
        // Must run before any bound field is used; the lines below touch attractGroups, which
        // stays null until binding.
        ButterKnife.bind(this);
        loginDto = CacheManager.getInstance().getUser();
        attractGroups.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new GroupAdapter(context,allGroups);
        attractGroups.setAdapter(groupAdapter);
        // GroupItemClickListener gets this layout to read allGroups; GroupRefreshListener gets it
        // to reach the presenter and the list.
        groupAdapter.setOnItemClickListener(new GroupItemClickListener(this,context));
        attractGroups.setLoadingListener(new GroupRefreshListener(this));
    }

    public Map<String, Object> getAllGroupParms(){
        Map<String, Object> params = new HashMap<>();
        params.put("groupName","");
        params.put("userId",loginDto.getUserId());
        return params;
    }

    @OnClick({R.id.add_group, R.id.filter_group,R.id.tv_afresh_register,R.id.tv_data,R.id.tv_afresh_load,R.id.tv_afresh_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_group:
                showAddGroupDialog();
                break;
            case R.id.filter_group:
                // The intent carries no extras; the SpUtils values written just before it are the
                // only state this code leaves for the started screen.
                SpUtils.getDefault().putString2("moduleName","Attention_GroupSort");
                SpUtils.getDefault().putString2("is_water_mark","1");
                context.startActivity(new Intent(context, ReactNativeActivity.class));
                break;
            case R.id.tv_afresh_register:
                SpUtils.getDefault().putString2("is_water_mark","0");
                getContext().startActivity(new Intent(getContext(), RegisterActitity.class));
                break;
            case R.id.tv_afresh_bind:
                // Five keys are written before the bind screen opens; is_water_mark is "0" here,
                // while the group screens use "1".
                SpUtils.getDefault().putString2("is_patient_type", "4");
                SpUtils.getDefault().putString2("bindFlag", "1");
                SpUtils.getDefault().putString2("BindFrom", "0");
                SpUtils.getDefault().putString2("moduleName", "BindHis");
                SpUtils.getDefault().putString2("is_water_mark","0");
                getContext().startActivity(new Intent(getContext(), ReactNativeActivity.class));
                break;
            case R.id.tv_afresh_load:
                // Same request as refreshGroups, but without closing a refresh header.
                presenterPatient.loadOutHospitalList(getAllGroupParms());
                break;
        }
    }

    private void showAddGroupDialog() {
        groupNameDialog = new AddGroupDialog(getContext());
        // The dialog's views are fetched before show so both listeners and groupNameInput are in
        // place when it appears.
        TextView quireBtn=(TextView) groupNameDialog.getQuireView();
        TextView confirmBtn=(TextView) groupNameDialog.getConfirmView();
        groupNameInput=(EditText) groupNameDialog.getGroupEditText();
        quireBtn.setOnClickListener(new DialogCancelListener(this));
        confirmBtn.setOnClickListener(new DialogConfirmListener(this));
        groupNameDialog.show();
    }

    public void showGroups(List<AllGroup> list) {
        displayedGroups =list;
        // Non-empty: the placeholder and retry and bind buttons are hidden, and the title and list
        // are shown. Empty: the adapter is still cleared, and the placeholder shows the no-data
        // text and image with the list hidden.
        if(list.size()>0){
            attractTitleGroup.setVisibility(VISIBLE);
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(GONE);
            tvAfreshBind.setVisibility(GONE);
            attractGroups.setVisibility(VISIBLE);
            groupAdapter.setData(list);
        }else {
            groupAdapter.setData(list);
            tvData.setText("暂无数据");
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_datais_null);
            tvAfreshRegister.setVisibility(GONE);
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(VISIBLE);
            tvAfreshBind.setVisibility(GONE);
            attractGroups.setVisibility(GONE);
            attractTitleGroup.setVisibility(VISIBLE);
        }
    }

    public void showBindingState(String type){
        // type must be non-null since equals is called on it. "1" shows the bind prompt, "2" the
        // register prompt, and any other value leaves every view unchanged.
        if (type.equals("1")){
            tvData.setText("需要绑定HIS账号才能使用该功能");
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(VISIBLE);
            tvAfreshBind.setVisibility(VISIBLE);
            tvAfreshRegister.setVisibility(GONE);
            attractTitleGroup.setVisibility(GONE);
            attractGroups.setVisibility(GONE);
            ivDataAbnormal.setBackgroundResource(R.drawable.iv_binding);
        } else if (type.equals("2")){
            tvData.setText("需要注册手机号才能使用该功能");
            attractTitleGroup.setVisibility(GONE);
            tvAfreshLoad.setVisibility(GONE);
            re_commonality.setVisibility(VISIBLE);
            tvAfreshBind.setVisibility(GONE);
            tvAfreshRegister.setVisibility(VISIBLE);
            attractGroups.setVisibility(GONE);
            ivDataAbnormal.setBackgroundResource(R.drawable.clickreg_istration);
        }
    }
    public void showLoadFailed(){
        // Shows the reload button with the placeholder; tvAfreshRegister's visibility is left as
        // it was.
        tvData.setText("加载失败");
        tvAfreshLoad.setVisibility(VISIBLE);
        re_commonality.setVisibility(VISIBLE);
        tvAfreshBind.setVisibility(GONE);
        attractGroups.setVisibility(GONE);
        attractTitleGroup.setVisibility(VISIBLE);
        ivDataAbnormal.setBackgroundResource(R.drawable.iv_reload_load);
    }

    public void refreshGroups(){
        presenterPatient.loadOutHospitalList(getAllGroupParms());
        // refreshComplete runs right after loadOutHospitalList returns, not from showGroups.
        attractGroups.refreshComplete();
    }

    public Map<String, Object> buildAddGroupParams(String groupName){
        Map<String, Object> params = new HashMap<>();
        // Only groupName and userId carry values; the other four keys are sent as empty strings.
        params.put("describeTxt","");
        params.put("groupName",groupName);
        params.put("groupOrder","");
        params.put("groupid","");
        params.put("uiColor","");
        params.put("userId",loginDto.getUserId());
        return params;
    }


    public void onGroupAdded(AllGroup retGroup) {
        // groupNameInput is set only by showAddGroupDialog, so this needs the dialog to have been
        // opened at least once.
        groupNameInput.setText("");
        groupName="";
        // Appending to displayedGroups and passing it to setData copies the grown list into
        // allGroups; for example, three shown groups plus the new one gives four rows.
        displayedGroups.add(retGroup);
        groupAdapter.setData(displayedGroups);
        ToastUtils.showLong( "分组关注");
    }


    public void hideCommonality() {
        // Hides only the placeholder panel; the list's visibility is untouched.
        re_commonality.setVisibility(View.GONE);
    }
}
