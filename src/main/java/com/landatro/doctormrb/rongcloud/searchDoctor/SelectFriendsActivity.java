/*
 * Screen where a doctor picks other doctors in order to create a discussion group about a patient,
 * add members to an existing group, or remove members from one. onCreate reads the mode flags and
 * inputs from the intent. In create and add modes, loadFriends fetches the doctor list from the
 * server; in delete mode the list passed in the intent is used instead. The list is copied into
 * lettered entries by toLetteredFriends, sorted, and bound to FriendListAdapter, which keeps
 * checkbox state in checkedMap keyed by list position. The confirm button sends selectedFriends to
 * the submit method for the current mode, which posts signed JSON through OkGo and RxJava and
 * hands the result to a callback built with this activity.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.chat.adapter.SelectFriendAdapter;
import com.landatro.doctormrb.rongcloud.activity.JHSealBaseActivity;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.Patient_info;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PatVisitVo;
import com.landatro.doctormrb.rongcloud.utils.ActivityUtil;
import com.landatro.doctormrb.rongcloud.utils.CircleTextImage;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.rongcloud.utils.DialogUtils;
import com.landatro.doctormrb.rongcloud.utils.GroupIdUtil;
import com.landatro.doctormrb.rongcloud.utils.SelectFriendComparator;
import com.landatro.doctormrb.rongcloud.utils.SideBar;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.NamedValue;
import com.landatro.doctormrb.untils.ToastUtils;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.tools.CharacterParser;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.message.GroupNotificationMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 * 选择医生：建立讨论组、添加或删除讨论组成员
 *
 */
public class SelectFriendsActivity extends JHSealBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener, XRecyclerView.LoadingListener {

    private String                  nullText             = "null";
    /**
     * When true, onBindViewHolder gives checkboxes a click listener and a checked-change listener,
     * and updateSelection returns at once; when false, each checkbox gets one listener that
     * carries its friend.
     */
    private boolean                 readOnly             = false;
    SelectFriendsActivity.FriendListAdapter friendAdapter;
    /**
     * The list the adapter is bound to right now, set by its constructor and by setData;
     * checkedMap positions index into this list.
     */
    public List<SelectFriend> displayList;
    /**
     * Unfiltered list that searches run against; in delete mode it is the list of current members
     * passed in the intent.
     */
    List<SelectFriend>   sourceFriends = new ArrayList<>();
    /**
     * Sorted, lettered copies shown in the list; rebuilt by updateFriendList and pruned by
     * removeExistingMembers.
     */
    private List<SelectFriend> friendItems = new ArrayList<>();
    /**
     * Checked state per list position; onBindViewHolder unboxes the entry for each bound position,
     * so every shown position needs one.
     */
    public Map<Integer, Boolean> checkedMap;
    private LoginDto        loginUser;
    String groupName;
    private String groupId;
    private String groupTitle;
    private boolean createGroupMode;
    private LinearLayout screenLayout;
    LinearLayout selectedFriendsLayout;
    private GridView                selectedGrid;
    private EditText                searchEdit;
    /**
     * Current group members passed in for add mode; removeExistingMembers takes them out of the
     * list so they can't be picked twice.
     */
    private ArrayList<SelectFriend> addMembers;
    /**
     * Current members passed in for delete mode; initData uses them as the list source.
     */
    private ArrayList<SelectFriend> deleteMembers;
    /**
     * Scratch object reused by the member param builders; after a build it holds the last copy
     * made.
     */
    private SelectFriend            tempFriend;
    /**
     * Last friend tapped in the selected grid; initCheckedStates clears only that friend's
     * checkbox while others stay selected.
     */
    private SelectFriend            clickedFriend;
    private String                  operatorToken;
    XRecyclerView friendListView;
    private CharacterParser         characterParser;
    private SelectFriendComparator  pinyinComparator;
    private TextView                noFriendView;
    public  TextView                letterDialog;
    /**
     * Patient whose record the new group is about; submitNewGroup reads it with no null check, so
     * create mode needs the selectPatient extra.
     */
    private PatVisitVo              selectedPatient;
    private boolean                 addGroupMember;
    private boolean                 deleteGroupMember;

    /**
     * Doctors chosen so far; created in onCreate before initView, because the adapter constructor
     * reads its size.
     */
    List<SelectFriend> selectedFriends;

    /**
     * Delete mode lists the members passed in and needs no request; with no DeleteDiscuMember
     * extra, updateFriendList shows the empty view and the list stays empty.
     */
    private void initData() {
        if (deleteGroupMember) {
            sourceFriends = deleteMembers;
            updateFriendList(sourceFriends);
            refreshAdapter();
        } else {
            loadFriends();
        }
    }

    /**
     * Must run before initData, since updateFriendList needs characterParser, pinyinComparator and
     * noFriendView, and refreshAdapter needs friendAdapter.
     */
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = SelectFriendComparator.getInstance();
        friendListView = (XRecyclerView) findViewById(R.id.dis_friendlistview);
        noFriendView = (TextView) findViewById(R.id.dis_show_no_friend);
        SideBar sidebar = (SideBar) findViewById(R.id.dis_sidrbar);
        letterDialog = (TextView) findViewById(R.id.dis_dialog);
        searchEdit = (EditText) findViewById(R.id.ed_chose_doctoe);
        selectedGrid = (GridView) findViewById(R.id.grid);
        screenLayout = (LinearLayout) findViewById(R.id.ll_screen);
        sidebar.setTextView(letterDialog);
        selectedGrid.setOnItemClickListener(this);
        sidebar.setOnTouchingLetterChangedListener(new SelectFriendsSideBarListener(this));
        searchEdit.setOnEditorActionListener(this);
        friendListView.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new SelectFriendsActivity.FriendListAdapter(context, friendItems);
        friendListView.setAdapter(friendAdapter);
        friendListView.setLoadingListener(this);
    }

    /**
     * setData also resets checkbox states through initCheckedStates, so each refresh clears the
     * checks except in the clicked-friend case.
     */
    final void refreshAdapter() {
        friendAdapter.setData(friendItems);
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * Add mode is tested before delete mode, and any other case gets the create title, whatever
     * createGroupMode holds.
     */
    private void setTitle() {
        if (addGroupMember) {
            showTitle("添加讨论组成员");
        } else if (deleteGroupMember) {
            showTitle("删除讨论组成员");
        } else {
            showTitle("建立讨论组");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the right-hand confirm text is handled; create mode wins over add and delete when
        // more than one flag is set.
        switch (view.getId()) {
            case R.id.text_right:
                if (selectedFriends.size() > 0) {
                    rightTextView.setClickable(true);
                    DialogUtils.hideLoading(context);
                    if (createGroupMode) {
                        submitNewGroup(selectedFriends);
                    } else if (addGroupMember) {
                        submitAddMembers(selectedFriends);
                    } else if (deleteGroupMember) {
                        submitDeleteMembers(selectedFriends);
                    }
                } else {
                    ToastUtils.showToastCenter("请至少选择一位好友");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_disc);
        ActivityUtil.addActivity(this);
        getRightButton().setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("确定");
        rightTextView.setOnClickListener(this);
        selectedFriends = new ArrayList<>();
        loginUser = CacheManager.getInstance().getUser();
        // Registered with ActivityUtil so that startGroupConversation can close it through
        // finishAll.
        selectedFriendsLayout = (LinearLayout) findViewById(R.id.ll_selected_friends);

        // 新建群模式
        createGroupMode = getIntent().getBooleanExtra("createGroup", false);

        // The group id and title are only used to build the add and delete request bodies.
        groupId = getIntent().getStringExtra("GroupId");
        groupTitle = getIntent().getStringExtra("GroupName");
        // 添加
        // 当前已有可接收消息的成员
        addMembers = ((ArrayList) getIntent().getSerializableExtra("AddDiscuMember"));
        // 当前病历信息
        selectedPatient = (PatVisitVo) getIntent().getSerializableExtra("selectPatient");
        // All extras are read before setTitle, initView and initData, since those depend on the
        // mode flags and inputs.
        deleteMembers = ((ArrayList) getIntent().getSerializableExtra("DeleteDiscuMember"));
        addGroupMember = getIntent().getBooleanExtra("isAddGroupMember", false);
        deleteGroupMember = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        setTitle();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        friendListView = null;
        friendAdapter = null;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean isSearch = false;
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            isSearch = true;
            String searchContent = searchEdit.getText().toString();

            // Matching is a case-sensitive substring test on doctor name or doctor id; for
            // example, input "12" matches a doctor id "A123".
            if (searchContent != null && !searchContent.equals("")) {
                List<SelectFriend> friendInfos = new ArrayList<>();
                for (int i = 0; i < sourceFriends.size(); i++) {
                    if (sourceFriends.get(i).getDoctorName().contains(searchContent) || sourceFriends.get(i).getDoctorId().contains(searchContent)) {
                        friendInfos.add(sourceFriends.get(i));
                    }
                }
                // With no match the shown list is left as it was and only a toast appears.
                if (friendInfos.size() > 0) {
                    updateFriendList(friendInfos);
                    // Filtering starts again from sourceFriends, so existing group members must be
                    // removed again after each search.
                    removeExistingMembers();
                    refreshAdapter();
                } else {
                    ToastUtils.showToastCenter("无" + searchContent + "医生");
                }
            } else {
                ToastUtils.showToastCenter("请输入搜索条件");
            }
        }
        return isSearch;
    }

    @Override
    public void onHeadRightButtonClick(View v) {
        // Always starts group creation, whatever mode the screen is in.
        submitNewGroup(selectedFriends);
    }

    /**
     * Description: 从已选框中移除点击的好友
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        clickedFriend = (SelectFriend) adapterView.getAdapter().getItem(i);
        // Removes every selected entry with the tapped friend's user id.
        for (int j = 0; j < selectedFriends.size(); j++) {
            if (selectedFriends.get(j).getUserId().equals(clickedFriend.getUserId())) {
                selectedFriends.remove(j);
            }
        }
        if (selectedFriends.size() > 0) {
            rightTextView.setText("确定(" + selectedFriends.size() + ")");
            // showSelectedGrid reverses the list again, so the two reversals cancel: [A,B,C]
            // becomes [C,B,A] here and [A,B,C] in the grid.
            Collections.reverse(selectedFriends);
            showSelectedGrid(selectedFriends);
        } else {
            rightTextView.setText("确定");
            screenLayout.setVisibility(View.GONE);
        }
        // Resets the checks: with friends still selected only the tapped friend is unchecked, and
        // with none left every checkbox is cleared.
        refreshAdapter();
    }

    /**
     * Pull-to-refresh drops the whole selection; delete mode has no server list to reload.
     */
    @Override
    public void onRefresh() {
        rightTextView.setText("确定");
        selectedFriends.clear();
        screenLayout.setVisibility(View.GONE);
        if (!deleteGroupMember) {
            loadFriends();
        }
        // Ends the refresh indicator at once, without waiting for loadFriends to answer.
        friendListView.refreshComplete();
    }

    /**
     * Binds the friend rows with a letter header and a checkbox, and works out the letter sections
     * for the side bar.
     */
    class FriendListAdapter extends RecyclerView.Adapter<SelectFriendsActivity.FriendListAdapter.FriendViewHolder> implements SectionIndexer {

        final SelectFriendsActivity activity = SelectFriendsActivity.this;

        Context                    context;
        ArrayList<CheckBox>        checkBoxes;

        /**
         * Writes the activity's displayList and a new checkedMap, so building an adapter resets
         * all checks.
         */
        public FriendListAdapter(Context context, List<SelectFriend> friendInfos) {
            this.checkBoxes = new ArrayList<>();
            this.context = context;
            displayList = friendInfos;
            checkedMap = new HashMap<>();
            initCheckedStates();
        }

        public void setData(List<SelectFriend> friendInfos) {
            displayList = friendInfos;
            initCheckedStates();
        }

        @Override
        public int getItemCount() {
            return displayList == null ? 0 : displayList.size();
        }

        /**
         * Linear scan for the first row whose letter, in upper case, equals the given char code;
         * returns -1 when no row has it.
         */
        @Override
        public int getPositionForSection(int letter) {
            for (int i = 0; i < getItemCount(); i++) {
                String l = displayList.get(i).getLetters();
                char firstChar = l.toUpperCase().charAt(0);
                if (firstChar == letter) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the char code of the row's first letter; toLetteredFriends only stores A–Z or
         * "#", so no case change is needed.
         */
        @Override
        public int getSectionForPosition(int position) {
            return displayList.get(position).getLetters().charAt(0);
        }

        /**
         * No section objects are given; lookups go only through the two position methods.
         */
        @Override
        public Object[] getSections() {
            return new Object[0];
        }

        /**
         * 重置列表项的选中状态
         */
        void initCheckedStates() {
            // Clearing just the clicked friend keeps the other checks; entries for other positions
            // keep their earlier values.
            if (selectedFriends.size() > 0 && clickedFriend != null) {
                for (int j = 0; j < displayList.size(); j++) {
                    if (displayList.get(j).getUserId().equals(clickedFriend.getUserId())) {
                        checkedMap.put(j, false);
                    }
                }
            } else {
                // Full reset: every position in displayList gets false.
                for (int j = 0; j < displayList.size(); j++) {
                    checkedMap.put(j, false);
                }
            }
        }

        @Override
        public SelectFriendsActivity.FriendListAdapter.FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_discussion, parent, false);
            SelectFriendsActivity.FriendListAdapter.FriendViewHolder friendViewHolder = new SelectFriendsActivity.FriendListAdapter.FriendViewHolder(view);
            return friendViewHolder;
        }

        @Override
        public void onBindViewHolder(SelectFriendsActivity.FriendListAdapter.FriendViewHolder holder, int position) {
            SelectFriend friendInfo = displayList.get(position);
            int section = getSectionForPosition(position);
            // The header shows only on the first row of each letter; for letters A,A,B, row 1 has
            // section 'A', getPositionForSection gives 0, so its header is hidden.
            if (position == getPositionForSection(section)) {
                holder.letterView.setVisibility(View.VISIBLE);
                holder.letterView.setText(friendInfo.getLetters());
            } else {
                holder.letterView.setVisibility(View.GONE);
            }

            // A new listener object is made on every bind, so a recycled holder always acts on its
            // current position.
            if (readOnly) {
                holder.checkBox.setOnClickListener(new CheckBoxClickListener(this));
                holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position, holder));
            } else {
                holder.checkBox.setOnClickListener(new SelectedFriendClickListener(this, position, holder, friendInfo));
            }

            holder.checkBox.setChecked(checkedMap.get(position));
            holder.nameView.setText(displayList.get(position).getDoctorName());

            final String friendNickName = displayList.get(position).getDoctorName();
            // The avatar shows the first character of the name; with an empty name the avatar text
            // is not set on this bind.
            if (!ToastUtils.isEmptyString(friendNickName)) {
                holder.avatarView.setText4CircleImage(friendNickName.substring(0, 1));
            }
        }

        /**
         * Description: 刷新右侧已选框
         */
        final void updateSelection(Map<Integer, Boolean> checks) {
            // Counts true entries for keys 0 to size-1, so the map's keys must be contiguous
            // positions.
            if (readOnly || checks == null) {
                return;
            }
            int count = 0;
            for (int i = 0; i < checks.size(); i++) {
                if (checks.get(i)) {
                    count++;
                }
            }
            if (count == 0) {
                screenLayout.setVisibility(View.GONE);
                rightTextView.setText("确定");
                selectedFriendsLayout.setVisibility(View.GONE);
            } else {
                screenLayout.setVisibility(View.VISIBLE);
                rightTextView.setText("确定(" + count + ")");
                ArrayList<SelectFriend> select = new ArrayList<>();
                // Positions index friendItems; this matches the adapter only while displayList is
                // friendItems, as refreshAdapter ensures.
                for (int i = 0; i < friendItems.size(); i++) {
                    if (checks.get(i)) {
                        select.add(friendItems.get(i));
                    }
                }
                showSelectedGrid(select);
                selectedFriendsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the views of one row, looked up once when the row is inflated.
         */
        public class FriendViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

            CheckBox             checkBox;
            TextView             nameView;
            TextView             letterView;
            CircleTextImage avatarView;

            public FriendViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.dis_friendname);
                letterView = (TextView) itemView.findViewById(R.id.dis_catalog);
                avatarView = (CircleTextImage) itemView.findViewById(R.id.dis_frienduri);
                checkBox = (CheckBox) itemView.findViewById(R.id.dis_select);
            }
        }
    }

    /**
     * Empty or null input shows the empty view and leaves friendItems as it was, but the sort
     * still runs.
     */
    final void updateFriendList(List<SelectFriend> friendInfos) {
        if (friendInfos != null && friendInfos.size() > 0) {
            friendItems = toLetteredFriends(friendInfos);
        } else {
            noFriendView.setVisibility(View.VISIBLE);
        }
        Collections.sort(friendItems, pinyinComparator);
    }

    /**
     * Makes fresh copies with name, user id, doctor id and a sort letter, and leaves out the
     * current IM user so the doctor can't pick themselves.
     */
    private List<SelectFriend> toLetteredFriends(List<SelectFriend> sourceDateList) {
        List<SelectFriend> filterDateList = new ArrayList<>();
        for (int i = 0; i < sourceDateList.size(); i++) {
            SelectFriend extra = new SelectFriend();
            if (!sourceDateList.get(i).getUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                extra.setDoctorName(sourceDateList.get(i).getDoctorName());
                extra.setUserId(sourceDateList.get(i).getUserId());
                extra.setDoctorId(sourceDateList.get(i).getDoctorId());
                String pinyin = characterParser.getSelling(sourceDateList.get(i).getDoctorName());
                String sortString;
                // The letter is the first pinyin character in upper case, for example "zhang"
                // gives "Z"; empty pinyin or any character outside A–Z, such as a leading digit,
                // gives "#".
                if (!TextUtils.isEmpty(pinyin)) {
                    sortString = pinyin.substring(0, 1).toUpperCase();
                } else {
                    sortString = "#";
                }
                if (sortString.matches("[A-Z]")) {
                    extra.setLetters(sortString);
                } else {
                    extra.setLetters("#");
                }
                filterDateList.add(extra);
            }
        }
        return filterDateList;
    }

    /**
     * Reverses the caller's list in place, then sizes the grid as one row with one column per
     * member.
     */
    private void showSelectedGrid(List<SelectFriend> selectedFriends) {
        int memberCount = selectedFriends.size();
        Collections.reverse(selectedFriends);
        float density = 0.0f;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        // Width is 60 dp per member (50 dp column plus 20%) times density; for 3 members at
        // density 2.0 that is 360 px, with 100 px columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (50*1.20*memberCount * density),
                LinearLayout.LayoutParams.MATCH_PARENT);
        selectedGrid.setLayoutParams(params);
        selectedGrid.setColumnWidth((int) (50 * density));
        // This spacing is in pixels, not scaled by density.
        selectedGrid.setHorizontalSpacing(5);
        selectedGrid.setStretchMode(GridView.NO_STRETCH);
        selectedGrid.setNumColumns(memberCount);

        SelectFriendAdapter adapter = new SelectFriendAdapter(SelectFriendsActivity.this, selectedFriends);
        selectedGrid.setAdapter(adapter);
    }

    /**
     * Matches when a row's user id contains an existing member's id as a substring, not only on
     * equal ids.
     */
    final void removeExistingMembers() {

        if (addMembers == null || addMembers.size() <= 0) {
            return;
        }
        for (SelectFriend member : addMembers) {
            for (int i = 0; i < friendItems.size(); i++) {
                if (friendItems.get(i).getUserId().contains(member.getUserId())) {
                    friendItems.remove(friendItems.get(i));
                }
            }
        }
    }

    /**
     * 网络请求部分
     */

    private HashMap<String, Object> buildFriendQueryParams() {
        // searchContent is sent empty, so the full list comes back and searching is done locally
        // in onEditorAction.
        HashMap<String, Object> params = new HashMap<>();

        params.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("searchContent", "");
        params.put("userId", loginUser.getUserId());

        return params;
    }

    /**
     * 从系统好友里面获取医生列表
     */
    private void loadFriends() {
        // Element 0 of the endpoint pair is the path and element 1 the api-version header; the
        // request runs on the io scheduler and the result arrives on the main thread.
        OkGo.<BaseModel<List<SelectFriend>>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionDoctorList[0]))
                .headers("api-version", ApiEndpoints.discussionDoctorList[1])
                .upJson(RequestParams.buildSignedParams(buildFriendQueryParams()))
                .converter(new FriendsStubCallback(this))
                .adapt(new ObservableBody<BaseModel<List<SelectFriend>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendsLoadCallback(this, this));
    }

    public void submitNewGroup(List<SelectFriend> checkedDoctor) {
        GroupInfo groupInfo = new GroupInfo();
        Patient_info patient_info = new Patient_info();
        // The hospital number here comes from the logged-in user, while the PatVisitVo copy below
        // takes the patient's own.
        patient_info.setPatientId(selectedPatient.getPatientId());
        patient_info.setHospitalNo(loginUser.getOpenHospitalInfo().getHospitalNo());//医院ID
        patient_info.setVisitId(selectedPatient.getVisitId());//就诊ID
        patient_info.setWardCode(selectedPatient.getWardCode());//病区代码
        patient_info.setDeptCode(selectedPatient.getDeptCode());//科室代码
        patient_info.setAge(selectedPatient.getAge()); // 年龄
        patient_info.setInpNo(selectedPatient.getInpNo());//住院号
        patient_info.setName(selectedPatient.getName());//姓名
        patient_info.setSex(selectedPatient.getSex());
        patient_info.setBedLabel(selectedPatient.getBedLabel());//床位标识
        patient_info.setOperatingDate(selectedPatient.getOperatingDate());
        patient_info.setDiagnosisDesc(selectedPatient.getDiagnosisDesc());
        patient_info.setAdmissionDateTime(selectedPatient.getAdmissionDateTime());//入院时间
        patient_info.setInpatientId(selectedPatient.getInpatientId());//住院标识
        patient_info.setClinicNo(selectedPatient.getClinicNo());//门诊号
        patient_info.setIdNo(selectedPatient.getIdNo());//身份证标识

        PatVisitVo patVisitVo = new PatVisitVo();
        patVisitVo.setAdmissionDateTime(selectedPatient.getAdmissionDateTime());
        patVisitVo.setAge(selectedPatient.getAge());
        patVisitVo.setBedLabel(selectedPatient.getBedLabel());
        patVisitVo.setClinicNo(selectedPatient.getClinicNo());
        patVisitVo.setDeptCode(selectedPatient.getDeptCode());
        patVisitVo.setDiagnosisDesc(selectedPatient.getDiagnosisDesc());
        patVisitVo.setHospitalNo(selectedPatient.getHospitalNo());
        patVisitVo.setIdNo(selectedPatient.getIdNo());
        patVisitVo.setInpNo(selectedPatient.getInpNo());
        patVisitVo.setInpatientId(selectedPatient.getInpatientId());
        patVisitVo.setName(selectedPatient.getName());
        patVisitVo.setOperatingDate(selectedPatient.getOperatingDate());
        patVisitVo.setPatientId(selectedPatient.getPatientId());
        patVisitVo.setSex(selectedPatient.getSex());
        patVisitVo.setVisitId(selectedPatient.getVisitId());
        patVisitVo.setWardCode(selectedPatient.getWardCode());

        boolean isContainOwner = false;
        // The creator must be a member: a chosen doctor counts as the creator when the doctor id
        // equals the user's EMR id.
        for (SelectFriend doctor : checkedDoctor) {
            /**
             判断医生列表是否包含当前登录的用户
             */
            if (doctor.getDoctorId().equals(loginUser.getEmrAccountInfo().getEmrUserId())) {
                isContainOwner = true;
            }
        }
        if (!isContainOwner) {
            SelectFriend doctor = new SelectFriend();
            doctor.setDoctorId(loginUser.getEmrAccountInfo().getEmrUserId());
            doctor.setDoctorName(loginUser.getRealName());
            doctor.setUserId(RongIMClient.getInstance().getCurrentUserId());
            // When called from onClick this list is selectedFriends itself, so the creator is
            // added to the selection, and to the request body, which is built from
            // selectedFriends.
            checkedDoctor.add(doctor);
        }
        groupInfo.setDoctors(checkedDoctor);
        // Group name is the patient name followed by the diagnosis text with no separator;
        // buildGroupParams works it out the same way.
        groupName = selectedPatient.getName() +
                selectedPatient.getDiagnosisDesc();
        groupInfo.setGroupAdminId(RongIMClient.getInstance().getCurrentUserId());
        groupInfo.setGroupName(groupName);

        OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionCreateGroup[0]))
                .headers("api-version", ApiEndpoints.discussionCreateGroup[1])
                .upJson(RequestParams.buildSignedParams(buildGroupParams(patVisitVo, selectedFriends)))
                .converter(new CreateGroupStubCallback(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateGroupCallback(this, this, patient_info, groupInfo));
    }

    public void submitDeleteMembers(List<SelectFriend> checkedDoctor) {

        // Same request pattern as loadFriends, against the quit-group endpoint, with the removed
        // doctors passed to the callback.
        OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionQuitGroup[0]))
                .headers("api-version", ApiEndpoints.discussionQuitGroup[1])
                .upJson(RequestParams.buildSignedParams(buildDeleteMemberParams(checkedDoctor)))
                .converter(new StringStubCallback(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteGroupMemberCallback(this, this, checkedDoctor));
    }

    private HashMap<String, Object> buildDeleteMemberParams(List<SelectFriend> members) {
        // Sends copies holding only user id, doctor id and name, so list-only fields such as the
        // sort letter are left out.
        List<SelectFriend> sendMembers = new ArrayList<>();
        for (SelectFriend member : members) {
            tempFriend = new SelectFriend();
            tempFriend.setUserId(member.getUserId());
            tempFriend.setDoctorId(member.getDoctorId());
            tempFriend.setDoctorName(member.getDoctorName());
            sendMembers.add(tempFriend);
        }

        HashMap<String, Object> params = new HashMap<>();

        // groupId and groupTitle come from the intent; the body has them as null when those extras
        // are absent.
        params.put("groupId", groupId);
        params.put("groupName", groupTitle);
        params.put("userGroupList", sendMembers);
        return params;
    }

    public void submitAddMembers(List<SelectFriend> checkedDoctor) {
        // Same request pattern as loadFriends, against the join-group endpoint, with the added
        // doctors passed to the callback.
        OkGo.<BaseModel<String>>post(ApiEndpoints.buildUrl(ApiEndpoints.discussionJoinGroup[0]))
                .headers("api-version", ApiEndpoints.discussionJoinGroup[1])
                .upJson(RequestParams.buildSignedParams(buildAddMemberParams(checkedDoctor)))
                .converter(new GroupStubCallback(this))
                .adapt(new ObservableBody<BaseModel<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddGroupMemberCallback(this, this, checkedDoctor));
    }

    /**
     * Builds the same body shape as buildDeleteMemberParams: group id, title and trimmed member
     * copies.
     */
    private HashMap<String, Object> buildAddMemberParams(List<SelectFriend> members) {
        List<SelectFriend> sendMembers = new ArrayList<>();
        for (SelectFriend member : members) {
            tempFriend = new SelectFriend();
            tempFriend.setUserId(member.getUserId());
            tempFriend.setDoctorId(member.getDoctorId());
            tempFriend.setDoctorName(member.getDoctorName());
            sendMembers.add(tempFriend);
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("groupId", groupId);
        params.put("groupName", groupTitle);
        params.put("userGroupList", sendMembers);
        return params;
    }

    /**
     * The request body; patientInfo is the PatVisitVo copy built in submitNewGroup, and
     * groupAdminId is the current IM user.
     */
    private HashMap<String, Object> buildGroupParams(PatVisitVo patVisitVo, List<SelectFriend> doctorInfolist) {
        groupName = selectedPatient.getName() + selectedPatient.getDiagnosisDesc();
        HashMap<String, Object> params = new HashMap<>();

        params.put("doctors", doctorInfolist);
        params.put("groupAdminId", RongIMClient.getInstance().getCurrentUserId());
        params.put("groupName", groupName);
        params.put("hospitalNo", loginUser.getOpenHospitalInfo().getHospitalNo());
        params.put("patientInfo", patVisitVo);
        return params;
    }

    /**
     * Tells event subscribers a group was made, opens the group chat titled with groupName from
     * submitNewGroup, then closes every activity ActivityUtil has registered.
     */
    void startGroupConversation(String groupId) {
        EventBus.getDefault().post(new NamedValue("RONG_CREATE_GROUP", ""));
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, groupId, groupName);
        ActivityUtil.finishAll();
    }

    /**
     * No paging: the whole list comes in one request, so load-more just ends its indicator.
     */
    @Override
    public void onLoadMore() {
        friendListView.loadMoreComplete();
    }

    public void sendGroupNotification(String groupId, String record) {
        // Does nothing when the group id is null, empty or only whitespace.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupId.trim())) {
            // The generated value is only stored in operatorToken.
            operatorToken = GroupIdUtil.generate(loginUser.getEmrAccountInfo().getEmrUserId(), loginUser.getRealName(), loginUser.getUserId());
            // The record text is both the message content bytes and the targetGroupName in the
            // JSON data.
            GroupNotificationMessage operationGroup = new GroupNotificationMessage(record.getBytes());
            operationGroup.setOperatorUserId(RongIM.getInstance().getCurrentUserId());
            operationGroup.setOperation("Create");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetGroupName", record);
            jsonObject.put("operatorNickname", loginUser.getRealName());
            operationGroup.setData(jsonObject.toJSONString());
            operationGroup.setMessage("创建了群");
            operationGroup.setExtra(Const.getExtraMessage(loginUser,"522"));
            // Attaches any mentions that the mention manager collected, so mentioned users are
            // flagged on this message.
            MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
            if (mentionedInfo != null) {
                operationGroup.setMentionedInfo(mentionedInfo);
            }
            // Sent with no push text, push data or send callback, so the outcome is not reported
            // back here.
            RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, groupId, operationGroup,
                    null, null, null);
        }
    }

}
