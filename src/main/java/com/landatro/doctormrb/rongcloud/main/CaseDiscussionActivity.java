package com.landatro.doctormrb.rongcloud.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.base.BaseAppMvpActivity;
import com.landatro.doctormrb.chat.adapter.GroupListAdapter;
import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.ImNotifyMessage;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.searchpatient.SelectPatientActivity;
import com.landatro.doctormrb.rongcloud.server.NotificationCallback;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.rongcloud.utils.GroupIdUtil;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.DateUtils;
import com.landatro.doctormrb.untils.HashUtils;
import com.landatro.doctormrb.untils.NamedValue;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.callkit.R;
import io.rong.calllib.message.MultiCallEndMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's case-discussion groups in two tabs: groups the user administers and groups the
 * user only joined. Also answers RongIM's group, member and user-info lookups.
 */
public class CaseDiscussionActivity extends BaseAppMvpActivity<GroupListView, GroupModel, GroupPresenter> implements
        GroupListView, NotificationCallback, GroupListAdapter.OnItemClickListener,
        RongIM.GroupInfoProvider, RongIM.IGroupMembersProvider,
        RadioGroup.OnCheckedChangeListener, RongIM.UserInfoProvider {

    @BindView(com.JXZLDoctor.hessian.R.id.creat_group)
    ImageButton creatGroup;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(com.JXZLDoctor.hessian.R.id.mCreatGroup)
    RadioButton mCreatGroup;
    @BindView(com.JXZLDoctor.hessian.R.id.group_list_switch)
    RadioGroup groupListSwitch;
    @BindView(com.JXZLDoctor.hessian.R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(com.JXZLDoctor.hessian.R.id.discuss_title)
    TextView discussTitle;
    @BindView(com.JXZLDoctor.hessian.R.id.recycle_group_view)
    XRecyclerView recycleView;
    @BindView(com.JXZLDoctor.hessian.R.id.rl_null_data)
    RelativeLayout rlNullData;
    @BindView(R.id.toolbar_top)
    RelativeLayout toolbarTop;

    private GroupListAdapter groupListAdapter;
    private List<GroupInfo> adminGroups;
    private List<GroupInfo> joinedGroups;
    private List<GroupInfo> allGroups;
    String portraitUriTemplate;
    private String portraitUri;
    List<Conversation> conversations;
    private String tagMessage;
    private ArrayList<String> memberIds;
    LoginDto loginUser;
    private String userRealName;
    private List<SelectFriend> friends;
    private Message pendingMessage = null;
    private boolean joinedTab = false;

    /**
     * Sorts the list in place, then rebuilds the current tab's list from allGroups; the only
     * caller passes allGroups itself. When the tab has no groups, only the empty view is shown and
     * the adapter keeps its previous list.
     */
    private void filterGroups(List<GroupInfo> groups) {
        Collections.sort(groups, new GroupInfoComparator(this));
        if (!joinedTab) {
            adminGroups = new ArrayList<>();
            for (GroupInfo group : allGroups) {
                // A group counts as the user's own when its admin id equals the logged-in user id.
                // Every other group goes to the joined tab.
                if (group.getGroupAdminId().equals(loginUser.getUserId())) {
                    adminGroups.add(group);
                }
            }
            if (adminGroups.size() > 0) {
                rlNullData.setVisibility(View.GONE);
                groupListAdapter.updateGroups(adminGroups);
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        } else if (joinedTab) {
            joinedGroups = new ArrayList<>();
            for (GroupInfo group : allGroups) {
                if (group.getGroupAdminId().equals(loginUser.getUserId())) {
                    continue;
                } else {
                    joinedGroups.add(group);
                }
            }
            if (joinedGroups.size() > 0) {
                rlNullData.setVisibility(View.GONE);
                groupListAdapter.updateGroups(joinedGroups);
            } else {
                rlNullData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts signed search params with the api-version header. SelectFriendObserver parses the
     * reply, and FriendInfoObserver receives unionId, the user id that refreshUserInfo could not
     * resolve.
     */
    private void requestGroupList(String unionId) {
        OkGo.<BaseModel<List<SelectFriend>>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionDoctorList[0]))
                .headers("api-version", ApiEndpoints.discussionDoctorList[1])
                .upJson(RequestParams.buildSignedParams(buildSearchParams()))
                .converter(new SelectFriendObserver(this))
                .adapt(new ObservableBody<BaseModel<List<SelectFriend>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendInfoObserver(this, this, unionId));
    }


    private void loadConversations() {
        RongIM.getInstance().getConversationList(new ConversationListRefreshCallback(this), Conversation.ConversationType.GROUP);
    }

    final void fetchGroups() {
        presenter.loadGroupList(buildUserParams());
    }

    private HashMap<String, Object> buildUserParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo",
                loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("userId", loginUser.getUserId());
        return params;
    }

    private HashMap<String, Object> buildSearchParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo",
                loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("searchContent", "");
        params.put("userId", loginUser.getUserId());
        return params;
    }

    private void reloadConversations() {
        RongIM.getInstance().getConversationList(new ConversationListCallback(this), Conversation.ConversationType.GROUP);
    }

    /**
     * Copies each matching RongIM conversation's latest message, unread count and receive time
     * onto its GroupInfo, then re-filters the visible tab. Groups without a conversation keep
     * their fields.
     */
    final void updateLastMessages() {
        String msgContent = "";
        ListIterator<GroupInfo> iterator = allGroups.listIterator();
        while (iterator.hasNext()) {
            GroupInfo groupInfo = iterator.next();
            String groupId = groupInfo.getGroupId();
            if (conversations != null) {
                for (Conversation conversation : conversations) {
                    if (conversation.getTargetId().equals(groupId)) {
                        groupInfo.setGroupId(conversation.getTargetId());

                        // Only text messages show their own content; other types get fixed labels.
                        // Group notifications show their operation name, with Rename and Create
                        // translated.
                        if (conversation.getLatestMessage() instanceof TextMessage) {
                            TextMessage content = (TextMessage) conversation.getLatestMessage();
                            msgContent = content.getContent();
                        } else if (conversation.getLatestMessage() instanceof ImageMessage) {
                            msgContent = "[图片]";
                        } else if (conversation.getLatestMessage() instanceof VoiceMessage) {
                            msgContent = "您有一条语音消息";
                        } else if (conversation.getLatestMessage() instanceof MultiCallEndMessage) {
                            msgContent = "您有一条语音通话消息";
                        } else if (conversation.getLatestMessage() instanceof GroupNotificationMessage) {
                            GroupNotificationMessage content = (GroupNotificationMessage) conversation.getLatestMessage();
                            msgContent = content.getOperation();
                            if (msgContent.equals("Rename")) {
                                msgContent = "修改了群名称";
                            } else if (msgContent.equals("Create")) {
                                msgContent = "创建了群组";
                            }
                        } else {
                            msgContent = "您有一条未读消息";
                        }
                        if (groupInfo.getDoctors().size() > 0) {
                            for (SelectFriend doctor : groupInfo.getDoctors()) {
                                // The sender's name is prefixed only when the sender is a listed
                                // member of the group.
                                if (doctor.getUserId().equals(conversation.getSenderUserId())) {
                                    msgContent = doctor.getDoctorName() + ":" + msgContent;
                                }
                            }
                        }
                        // Unread count and receive time are stored as strings.
                        groupInfo.setUnRead(conversation.getUnreadMessageCount() + "");
                        Log.e("tag_unread==1=", conversation.getTargetId() + "");
                        groupInfo.setMsgcontent(msgContent);
                        groupInfo.setMsgtime(conversation.getReceivedTime() + "");
                    }
                }

            }
        }

        // 没有消息时间的群组按当前时间加序号补齐，以便排序
        long time = DateUtils.getCurrentTime();
        for (int i = 0; i < allGroups.size(); i++) {
            if (allGroups.get(i).getMsgtime() == null || TextUtils.isEmpty(allGroups.get(i).getMsgtime())) {
                // i + time is added as longs before the string conversion. With time 1000, the
                // third group (i = 2) gets "1002", so later groups always get larger values.
                allGroups.get(i).setMsgtime(i + time + "");
            }
        }

        filterGroups(allGroups);
    }

    @Override
    public int getLayoutId() {
        return com.JXZLDoctor.hessian.R.layout.activity_discussion;
    }

    /**
     * Returns null at once. The group arrives later in showGroupInfo with type "0", which pushes
     * it into RongIM's group cache.
     */
    @Override
    public Group getGroupInfo(String groupId) {
        presenter.loadGroupInfo(buildGroupIdParams(groupId), "0");
        return null;
    }

    @Override
    public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback callback) {
        Log.e("group_info", "+++++++++++++" + groupId);
        // Members come from the GroupInfo held in CacheManager, which onItemClick saves when a
        // group is opened; groupId is not used to look them up. Portraits are left empty.
        List<SelectFriend> doctors = CacheManager.getInstance().getGroupInfo().getDoctors();
        List<UserInfo> infoList = new ArrayList<>();
        for (int i = 0; i < doctors.size(); i++) {

            UserInfo userInfo = new UserInfo(doctors.get(i).getUserId(), doctors.get(i).getDoctorName(), Uri.parse(""));

            infoList.add(userInfo);
        }
        callback.onGetGroupMembersResult(infoList);
    }


    /**
     * Returns null. refreshUserInfo later pushes the user into RongIM's cache, or requests the
     * doctor list when the user is not among the cached friends.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        refreshUserInfo(s);
        return null;
    }

    /**
     * Runs on the main thread because every branch may touch views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(NamedValue namedValue) {
        boolean isFinish = false;
        if (TextUtils.equals(namedValue.name, "RONG_GROUP_INFO")) {
            tagMessage = SpUtils.getDefault().getString("is_tag_message");
            Message message = (Message) namedValue.value;
            // A message for a group that already has a conversation only needs the conversations
            // reloaded. For any other group the whole group list is fetched again.
            if (conversations != null && conversations.size() > 0) {
                for (Conversation conversation : conversations) {
                    if (message.getTargetId().equals(conversation.getTargetId())) {
                        isFinish = true;
                    }
                }
            }
            if (isFinish) {
                loadConversations();
            } else {
                presenter.loadGroupList(buildUserParams());
            }

            MessageContent messageContent = message.getContent();
            if (message.getContent() instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupInfoMessage = (GroupNotificationMessage) messageContent;
                String jsonDate = groupInfoMessage.getData();
                // The new name is written into the cached GroupInfo, then re-posted as
                // GROUP_DETAIL_NAME. This same method handles that event below to rename the row
                // in the visible tab.
                if (groupInfoMessage.getOperation().equals("Rename")) {
                    ImNotifyMessage entity = JSON.parseObject(jsonDate, ImNotifyMessage.class);
                    GroupInfo groupInfo = CacheManager.getInstance().getGroupInfo();
                    groupInfo.setGroupName(entity.getTargetGroupName());
                    CacheManager.getInstance().saveGroupInfo(groupInfo);
                    EventBus.getDefault().post(new NamedValue("GROUP_DETAIL_NAME", entity.getTargetGroupName(), message.getTargetId()));
                } else if (groupInfoMessage.getOperation().equals("Create")) {
                }
            }
        } else if (TextUtils.equals(namedValue.name, "RONG_CREATE_GROUP")) {
            reloadConversations();
        } else if (TextUtils.equals(namedValue.name, "DIS_MISS_GROUP")) {
            presenter.loadGroupList(buildUserParams());
            ToastUtils.showLong("解散群组成功");
        } else if (TextUtils.equals(namedValue.name, "QUIT_MISS_GROUP")) {
            presenter.loadGroupList(buildUserParams());
            ToastUtils.showLong("退出群组成功");
        } else if (TextUtils.equals(namedValue.name, "GROUP_DETAIL_NAME")) {
            // extra carries the group id and value carries the new name. Only the current tab's
            // list is updated.
            String tagId = (String) namedValue.extra;
            String grpName = (String) namedValue.value;
            if (!joinedTab) {
                for (GroupInfo groupInfo : adminGroups) {
                    if (groupInfo.getGroupId().equals(tagId)) {
                        groupInfo.setGroupName(grpName);
                    }
                }

                rlNullData.setVisibility(View.GONE);
                groupListAdapter.updateGroups(adminGroups);

            } else if (joinedTab) {
                for (GroupInfo groupInfo : joinedGroups) {
                    if (groupInfo.getGroupId().equals(tagId)) {
                        groupInfo.setGroupName(grpName);
                    }
                }

                rlNullData.setVisibility(View.GONE);
                groupListAdapter.updateGroups(joinedGroups);
            }
        }
    }

    @Override
    public void showEmpty() {
        rlNullData.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        // Cleared on every start; onItemClick sets it to "1" just before opening a conversation.
        SpUtils.getDefault().putString2("is_tag_message", "");

        Intent intent = getIntent();
        // finish() only schedules the close, so the setup below still runs.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")
                && intent.getData().getPath().contains("conversationlist")) {
            finish();
        }
        RongHelper.registerListeners();
        EventBus.getDefault().register(this);
        // Must exist before the adapter below is built on this list.
        allGroups = new ArrayList<>();
        loginUser = CacheManager.getInstance().getUser();
        userRealName = loginUser.getRealName();
        friends = CacheManager.getInstance().getFriends();
        tagMessage = SpUtils.getDefault().getString("is_tag_message");

        SpUtils.getDefault().putString2("serve_extra", Const.getExtraMessage(loginUser, "consult_billid"));

        RongHelper.setServerCallback(this);
        RongHelper.notifyReconnected(true);
        // The providers registered here are this activity, so RongIM's lookups go through
        // getGroupInfo, getGroupMembers and getUserInfo.
        RongIM.setGroupInfoProvider(this, true);
        RongIM.getInstance().setGroupMembersProvider(this);
        GroupIdUtil.init(this);
        refreshUserInfo(loginUser.getUserId());
        RongIM.getInstance().setSendMessageListener(new SendMessageListener(this));
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.GROUP};
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
        runOnUiThread(new SetUserInfoProviderTask(this));
        RongIM.setGroupUserInfoProvider(new GroupUserInfoProviderImpl(this), true);

        // The tab is checked before the listener is attached, so this does not call
        // onCheckedChanged. joinedTab already starts false, which matches this tab.
        mCreatGroup.setChecked(true);
        groupListAdapter = new GroupListAdapter(this, allGroups);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(groupListAdapter);
        recycleView.setLoadingListener(new RecycleViewListener(this));
        groupListAdapter.setOnItemClickListener(this);
        groupListSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this, toolbarTop);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Same split as filterGroups but without re-sorting, so allGroups keeps its last sorted
        // order.
        switch (checkedId) {
            case com.JXZLDoctor.hessian.R.id.mCreatGroup: {
                joinedTab = false;
                adminGroups = new ArrayList<>();
                for (GroupInfo group1 : allGroups) {
                    if (group1.getGroupAdminId().equals(loginUser.getUserId())) {
                        adminGroups.add(group1);
                    }
                }
                if (adminGroups.size() > 0) {
                    rlNullData.setVisibility(View.GONE);
                    groupListAdapter.updateGroups(adminGroups);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
            break;

            case com.JXZLDoctor.hessian.R.id.mJoinGroup: {
                joinedTab = true;
                joinedGroups = new ArrayList<>();
                for (GroupInfo group1 : allGroups) {
                    if (group1.getGroupAdminId().equals(loginUser.getUserId())) {
                        continue;
                    } else {
                        joinedGroups.add(group1);
                    }
                }
                if (joinedGroups.size() > 0) {
                    rlNullData.setVisibility(View.GONE);
                    groupListAdapter.updateGroups(joinedGroups);
                } else {
                    rlNullData.setVisibility(View.VISIBLE);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.JXZLDoctor.hessian.R.id.ll_go_back, com.JXZLDoctor.hessian.R.id.creat_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.JXZLDoctor.hessian.R.id.ll_go_back:
                finish();
                break;
            case com.JXZLDoctor.hessian.R.id.creat_group:
                startActivity(new Intent(this, SelectPatientActivity.class));
                break;
        }
    }

    /**
     * Looks up UserId among the cached friends, and the last match wins. With no friends cached or
     * no match, the doctor list is requested instead and RongIM's cache is left unchanged.
     */
    final void refreshUserInfo(String UserId) {
        if (TextUtils.isEmpty(UserId)) {
            return;
        }
        SelectFriend user_info = null;
        Log.e("tag_image===", UserId + "");
        friends = CacheManager.getInstance().getFriends();
        if (friends != null && friends.size() > 0) {
            for (SelectFriend doctor : friends) {
                if (doctor.getUserId().equals(UserId)) {
                    user_info = doctor;
                }
            }
        } else {
            requestGroupList(UserId);
            return;
        }
        if (user_info != null) {
            // The index comes from the logged-in RongIM user's id, not from UserId, so every
            // portrait built here uses the same index. A bucket of 36 gives 37, which is kept; 37
            // gives 38, which becomes 39, so 38 is never produced.
            int index = HashUtils.bucketIndex(RongIM.getInstance().getCurrentUserId(), 108) + 1;
            // 序号从 38 起顺延一位
            if (index >= 38)
                index += 1;
            portraitUriTemplate = GroupIdUtil.buildPortraitUri(user_info.getDoctorId(), user_info.getDoctorName(), UserId);
            Log.e("userInfoPortraitUri=", "----------" + portraitUriTemplate);
            // index is substituted with String.format, so a literal % in the template must appear
            // as %%.
            portraitUri = String.format(portraitUriTemplate, index);
            UserInfo userInfo = new UserInfo(UserId, user_info.getDoctorName(), Uri.parse(portraitUri));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } else {
            requestGroupList(UserId);
        }
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    /**
     * Replaces allGroups and fetches conversations; the adapter is not updated here.
     */
    @Override
    public void showGroupList(List<GroupInfo> data) {
        allGroups = data;
        loadConversations();
    }

    @Override
    public void showGroupInfo(GroupInfo data, String type) {
        // Type "0" answers getGroupInfo. Type "1" caches the group and collects its member ids.
        if (type.equals("0")) {
            Group grouUc = new Group(data.getGroupId(), data.getGroupName(), Uri.parse(""));
            RongIM.getInstance().refreshGroupInfoCache(grouUc);
        } else if (type.equals("1")) {
            CacheManager.getInstance().saveGroupInfo(data);
            List<SelectFriend> memberUsers = data.getDoctors();
            for (int i = 0; i < memberUsers.size(); i++) {
                memberIds.add(memberUsers.get(i).getUserId());
            }
        }
    }

    /**
     * Reloads the conversations so unread counts and last messages are current again.
     */
    @Override
    public void onAction() {
        Log.e("tag_reConnected+++", "======连接");
        reloadConversations();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the current tab's list, not allGroups.
        GroupInfo groupInfo = null;
        if (!joinedTab) {
            groupInfo = adminGroups.get(position);
        } else {
            groupInfo = joinedGroups.get(position);
        }
        // Saved before the conversation opens, so getGroupMembers and rename handling read this
        // group.
        CacheManager.getInstance().saveGroupInfo(groupInfo);
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                if (conversation.getTargetId().equals(groupInfo.getGroupId())) {
                    // Clears the unread count locally and re-renders the lists at once, before the
                    // conversation screen opens.
                    conversation.setUnreadMessageCount(0);

                    updateLastMessages();
                }
            }
        }

        SpUtils.getDefault().putString2("is_tag_message", "1");
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, groupInfo.getGroupId(), groupInfo.getGroupName());
    }

    private Map<String, Object> buildGroupIdParams(String groupId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("hospitalNo",
                loginUser.getOpenHospitalInfo().getHospitalNo());
        return params;
    }
}
