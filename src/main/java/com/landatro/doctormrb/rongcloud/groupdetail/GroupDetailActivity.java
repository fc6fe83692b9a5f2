/*
 * Shows a discussion group's details and actions. initData registers with EventBus and reads the
 * user and group from CacheManager. It decides admin status by comparing the group's admin id with
 * RongIMClient's current user id, shows either the dismiss or the quit button, then asks the
 * presenter to query the group by id and hospital number. The reply arrives in onGroupInfoLoaded,
 * while EventBus events for added or removed members and renamed groups keep the cached group,
 * member count and grid in step. Clicks open the rename screen (admins only), a confirmation
 * dialog for quitting or dismissing, or React Native pages set up through SpUtils values.
 */
package com.landatro.doctormrb.rongcloud.groupdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.groupdetail.members.GroupMemberAdapter;
import com.landatro.doctormrb.rongcloud.updategroup.UpdateGroupActivity;
import com.landatro.doctormrb.rongcloud.utils.ActivityUtil;
import com.landatro.doctormrb.rongcloud.utils.DemoGridView;
import com.landatro.doctormrb.rongcloud.utils.QuitGroupDialog;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 讨论组详情
 */

public class GroupDetailActivity extends BaseAppMvpActivity<GroupInfoCallback, GroupDetailModel, GroupDetailPresenter> implements GroupInfoCallback {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_about_msg)
    TextView tvAboutMsg;
    @BindView(R.id.gridview)
    DemoGridView gridview;
    @BindView(R.id.group_member_online_status)
    RelativeLayout groupMemberOnlineStatus;
    @BindView(R.id.tv_group_member_onlinestatus)
    TextView tvGroupMemberOnlinestatus;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.group_dismiss)
    Button groupDismiss;
    @BindView(R.id.group_quit)
    Button groupQuit;
    @BindView(R.id.re_ry_pentient)
    RelativeLayout reRyPentient;
    @BindView(R.id.re_complaint)
    RelativeLayout reComplaint;
    /**
     * Group shown by this screen; it is replaced by the presenter's result and edited in place by
     * member events, which save it back to CacheManager.
     */
    private GroupInfo groupInfo;
    private GroupMemberAdapter groupMemberAdapter;
    private LoginDto loginDto;
    /**
     * Chosen once in initData; it controls which of dismiss and quit is visible and whether
     * renaming is allowed, and it is passed to every member adapter.
     */
    private boolean isGroupAdmin = false;
    QuitGroupDialog confirmDialog;
    /**
     * Hospital number of the logged-in user, read in initData and sent with the group query.
     */
    private String hospitalNo;

    /**
     * 群组id与当前用户id参数
     */
    final HashMap<String, Object> buildGroupUserParams() {
        String groudId = groupInfo.getGroupId();
        String userId = loginDto.getUserId();
        HashMap<String, Object> groupParams = new HashMap<>();
        groupParams.put("groupId", groudId);
        groupParams.put("userId", userId);
        return groupParams;
    }


    /**
     * 设置查询群信息参数
     */
    private Map<String, Object> buildGroupHospitalParams() {
        String groudId = groupInfo.getGroupId();
        Map<String, Object> groupParams = new HashMap<>();
        groupParams.put("groupId", groudId);
        groupParams.put("hospitalNo", hospitalNo);
        return groupParams;
    }

    /**
     * 以当前用户为成员的群组参数
     */
    final HashMap<String, Object> buildCreateGroupParams() {
        List<SelectFriend> selectFriends = new ArrayList<>();
        SelectFriend selectFriend = new SelectFriend();
        selectFriend.setDoctorId(loginDto.getEmrAccountInfo().getEmrUserId());
        selectFriend.setDoctorName(loginDto.getRealName());
        selectFriend.setUserId(loginDto.getUserId());
        selectFriends.add(selectFriend);
        String groudId = groupInfo.getGroupId();
        String groupName = groupInfo.getGroupName();
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groudId);
        params.put("groupName", groupName);
        params.put("userGroupList", selectFriends);
        return params;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_group;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(NamedValue namedValue) {
        if (TextUtils.equals(namedValue.name, "ADD_GROUP_MEMBER")) {
            // Added members are appended as given, without checking for user ids already in the
            // list.
            List<SelectFriend> listAdd = (List<SelectFriend>) namedValue.value;
            List<SelectFriend> sourceList = (List<SelectFriend>) groupInfo.getDoctors();
            sourceList.addAll(listAdd);
            groupInfo.setDoctors(sourceList);
            CacheManager.getInstance().saveGroupInfo(groupInfo);
            tvAboutMsg.setText("讨论组(" + groupInfo.getDoctors().size() + ")");
            groupMemberAdapter = new GroupMemberAdapter(this, groupInfo, isGroupAdmin);
            gridview.setAdapter(groupMemberAdapter);
        } else if (TextUtils.equals(namedValue.name, "DELETE_GROUP_MEMBER")) {
            List<SelectFriend> listDel = (List<SelectFriend>) namedValue.value;
            List<SelectFriend> sourceList = groupInfo.getDoctors();
            for (SelectFriend delFriend : listDel) {
                // For each deleted member, only the first entry with the same user id is removed;
                // the break stops iterating a list that has just changed, which a for-each loop
                // may reject with ConcurrentModificationException.
                for (SelectFriend friend : sourceList) {
                    if (friend.getUserId().equals(delFriend.getUserId())) {
                        sourceList.remove(friend);
                        break;
                    }
                }
            }
            groupInfo.setDoctors(sourceList);
            CacheManager.getInstance().saveGroupInfo(groupInfo);
            tvAboutMsg.setText("讨论组(" + groupInfo.getDoctors().size() + ")");
            groupMemberAdapter = new GroupMemberAdapter(this, groupInfo, isGroupAdmin);
            gridview.setAdapter(groupMemberAdapter);
        }else if(TextUtils.equals(namedValue.name, "GROUP_DETAIL_NAME")){
            // A rename only updates the title; this event leaves the cached group unchanged.
            String group_name= (String) namedValue.value;
            tvGroupName.setText(group_name);
        }
    }

    @Override
    public void initData() {
        // Registering here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
        loginDto = CacheManager.getInstance().getUser();
        hospitalNo=loginDto.getOpenHospitalInfo().getHospitalNo();
        ActivityUtil.addActivity(this);
        groupInfo = CacheManager.getInstance().getGroupInfo();
        tvGroupName.setText(groupInfo.getGroupName());
        if (groupInfo.getGroupAdminId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            isGroupAdmin = true;
        } else {
            isGroupAdmin = false;
        }
        // Admins see only the dismiss button, and other members see only the quit button.
        if (!isGroupAdmin) {
            groupDismiss.setVisibility(View.GONE);
            groupQuit.setVisibility(View.VISIBLE);
        } else {
            groupDismiss.setVisibility(View.VISIBLE);
            groupQuit.setVisibility(View.GONE);
        }
        // The result comes back through onGroupInfoLoaded, which fills the member count and grid.
        presenter.queryGroupInfo(buildGroupHospitalParams());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_group_name, R.id.group_dismiss, R.id.group_quit,R.id.re_ry_pentient,R.id.re_complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_group_name:
                // Non-admins get a toast and stay on this screen.
                if (!isGroupAdmin) {
                    ToastUtils.showLong("您没有修改群名称权限");
                    return;
                }
                // The group is re-read from the cache before its id and name are passed to
                // UpdateGroupActivity.
                groupInfo = CacheManager.getInstance().getGroupInfo();
                Intent intent = new Intent(this, UpdateGroupActivity.class);
                intent.putExtra("group_id", groupInfo.getGroupId());
                intent.putExtra("group_name", groupInfo.getGroupName());
                startActivity(intent);
                break;
            case R.id.group_dismiss:
                // The dialog text speaks of dismissing for index 2 and quitting for index 1; the
                // index itself is handed to DialogClickListener.
                showConfirmDialog("确定解散并退出群组？", 2);
                break;
            case R.id.group_quit:
                showConfirmDialog("确定删除并退出群组？", 1);
                break;
            case R.id.re_ry_pentient:
                openInHospitalPage();
                break;
            case R.id.re_complaint:
                // ReactNativeActivity is started with no extras; the module name and its options
                // are written to SpUtils first.
                SpUtils.getDefault().putString2("moduleName","MyFeedBack");
                SpUtils.getDefault().putString2("ComplaintReporting","0");
                Intent intent2 = new Intent(this, ReactNativeActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Both indexes set the same kind of message text; the index only reaches DialogClickListener,
     * and cancelling goes to CancelClickListener.
     */
    private void showConfirmDialog(String str, int index) {
        confirmDialog = new QuitGroupDialog(this);
        TextView approveThroughTextView = (TextView) confirmDialog.getApproveThrough();
        switch (index) {
            case 1:
                approveThroughTextView.setText(str);
                break;

            case 2:
                approveThroughTextView.setText(str);
                break;
        }
        confirmDialog.setPositiveClickListener(new DialogClickListener(this, index));
        confirmDialog.setNegativeClickListener(new CancelClickListener(this));
        confirmDialog.show();

    }

    @Override
    public GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    public void onGroupInfoLoaded(GroupInfo groupInfo) {
        this.groupInfo=groupInfo;
        tvAboutMsg.setText("讨论组(" + this.groupInfo.getDoctors().size() + ")");
        groupMemberAdapter = new GroupMemberAdapter(this, this.groupInfo, isGroupAdmin);
        gridview.setAdapter(groupMemberAdapter);
    }

    /**
     * 打开院内页面
     */
    private void openInHospitalPage() {
        //跳转至院内页面
        String paramStr = JSON.toJSONString(groupInfo.getPatientInfo()); //传入参数
        // The group's patient info is passed as a JSON string under InHospital_Params, with
        // moduleName set to InHospital and is_water_mark set to "1", all before the activity
        // starts.
        SpUtils.getDefault().putString2("InHospital_Params", paramStr);  //传入参数
        SpUtils.getDefault().putString2("moduleName", "InHospital");     //路由参数名
        SpUtils.getDefault().putString2("is_water_mark", "1");
        Intent intent = new Intent(this, ReactNativeActivity.class);
        startActivity(intent);
    }
}
