/*
 * Screen for renaming a chat group: it prefills the name from the launching intent and, on
 * confirm, sends the group id and edited name through the presenter. When the server reports
 * success, onGroupUpdated renames the cached group, posts a name-change event on the event bus,
 * sends a rename notification into the group conversation and closes the screen. groupId and
 * loginInfo are set only in initView, so the request and the rename message both rely on it having
 * run.
 */
package com.landatro.doctormrb.rongcloud.updategroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.NamedValue;
import com.landatro.doctormrb.untils.ToastUtils;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.message.GroupNotificationMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class UpdateGroupActivity extends BaseAppMvpActivity<UpdateGroupView, UpdateGroupModel, UpdateGroupPresenter> implements UpdateGroupView {
    @BindView(io.rong.callkit.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_update_group)
    TextView tvUpdateGroup;
    @BindView(R.id.et_grname)
    EditText etGrname;
    @BindView(R.id.iv_groupname)
    ImageView ivGroupname;
    @BindView(R.id.complete_upname)
    TextView completeUpname;

    /**
     * Cached group record, renamed in place and saved back after a successful update.
     */
    private GroupInfo groupInfo;

    private LoginDto loginInfo;

    private String groupId;
    private String groupName;

    /**
     * Reads the edit text at call time rather than groupName, e.g. {groupId=g1, groupName=New
     * Name}.
     */
    private HashMap<String, Object> buildParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("groupName", etGrname.getText().toString());
        return map;
    }
    /**
     * 发送修改群名称通知消息
     */
    public void sendRenameMessage(String newName) {
        // Rejects null, empty and whitespace-only names; for example "  " fails the trimmed check
        // and only logs an error, while an accepted name is sent untrimmed.
        if (!TextUtils.isEmpty(newName) && !TextUtils.isEmpty(newName.trim())) {
            // The message body is the name's bytes in the platform default charset; the JSON data
            // below carries the same name together with the operator's real name.
            GroupNotificationMessage contactNotificationMessage = new GroupNotificationMessage(newName.getBytes());
            contactNotificationMessage.setOperatorUserId(RongIM.getInstance().getCurrentUserId());
            contactNotificationMessage.setOperation("Rename");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetGroupName", newName);
            jsonObject.put("operatorNickname", loginInfo.getRealName());
            contactNotificationMessage.setData(jsonObject.toJSONString());
            contactNotificationMessage.setExtra(Const.getExtraMessage(loginInfo,"522"));
            // Collects any pending @-mentions the way a send-button press would; null means none,
            // and the message then goes out without mention info.
            MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();

            if (mentionedInfo != null) {
                contactNotificationMessage.setMentionedInfo(mentionedInfo);
            }
            // Sent to the GROUP conversation identified by groupId with no push content, push data
            // or callback, so this method gets no send result.
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, contactNotificationMessage, null, null, null);
        } else {
            RLog.e("IMConversationFragtment", "text content must not be null");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing group_name extra leaves the edit field empty.
        groupId = intent.getStringExtra("group_id");
        groupName = intent.getStringExtra("group_name");
        groupInfo = CacheManager.getInstance().getGroupInfo();
        loginInfo = CacheManager.getInstance().getUser();
        if (!TextUtils.isEmpty(groupName)) {
            etGrname.setText(""+groupName);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_group;
    }

    @OnClick({R.id.iv_groupname, R.id.complete_upname, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cancel id is taken from the call-kit R class, the same one the binding uses for
            // this view.
            case io.rong.callkit.R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_groupname:
                break;
            case R.id.complete_upname:
                // Only an empty field is refused; whitespace-only text passes and is sent to the
                // server.
                if (TextUtils.isEmpty(etGrname.getText().toString())) {
                    ToastUtils.showToastCenter("请输入修改群名称");
                } else
                    presenter.updateGroup(buildParams());
                break;
        }
    }

    @Override
    public UpdateGroupPresenter createPresenter() {
        return new UpdateGroupPresenter(this);
    }

    @Override
    public void onGroupUpdated() {
        // The raw field text, not a trimmed value, is written into the cached group and persisted
        // before others are notified.
        groupInfo.setGroupName(etGrname.getText().toString());
        CacheManager.getInstance().saveGroupInfo(groupInfo);
        // Subscribers keyed on GROUP_DETAIL_NAME receive the new name and the group id.
        EventBus.getDefault().post(new NamedValue("GROUP_DETAIL_NAME", etGrname.getText().toString(), groupInfo.getGroupId()));

        com.dorredor.baseframe.utils.ToastUtils.showLong("更新成功");
        // Read before finish so the notification carries the same name that was just saved.
        sendRenameMessage(etGrname.getText().toString());
        finish();
    }
}
