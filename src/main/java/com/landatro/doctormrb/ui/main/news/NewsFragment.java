/*
 * Shows the signed-in user's push messages in a paged list and lets the user open them, mark them
 * read or delete them. Every server call follows the same chain: a parameter map is signed by
 * RequestParams and posted through OkGo. The endpoint is an ApiEndpoints entry whose first element
 * builds the URL and whose second is the api-version header. The call is adapted into an RxJava
 * Observable, run on the IO scheduler and observed on the main thread. The fragment keeps messages
 * in step with the adapter and tracks selectedMessages while edit mode is on. Before sending the
 * mark-all and delete requests, it first changes its local lists.
 */
package com.landatro.doctormrb.ui.main.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landatro.doctormrb.base.BaseButterKnifeView;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.main.news.adapter.MessageAdapter;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.ConsultLauncher;
import com.landatro.doctormrb.view.RecyclerDividers;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.lzy.okgo.request.PostRequest;
import com.dorredor.baseframe.utils.DensityUtils;
import com.dorredor.baseframe.utils.ResourceUtils;
import com.dorredor.baseframe.utils.ScreenUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.model.KeyValue;
import com.lzy.okgo.OkGo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shown network calls are made directly with OkGo from this fragment, not through the
 * presenter or model.
 */
public class NewsFragment extends BaseButterKnifeView<NewsListener, NewsModel, NewsPresenter> implements NewsListener {
    MessageAdapter adapter;
    /**
     * Every message loaded so far across pages, mirroring the adapter's data; showMessages adds to
     * it and deleteSelectedMessages removes from it.
     */
    private List<MessageVo> messages;
    /**
     * Messages ticked for deletion. The item-select and select-all listeners fill it. It is reset
     * on entering edit mode or cancelling, and cleared once a delete request's ids are taken.
     */
    private List<MessageVo> selectedMessages;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.layout_delete)
    RelativeLayout mLayoutDelete;
    @BindView(R.id.rcv_news)
    RecyclerView mRcvNews;
    /**
     * Cached in initView. While it is null, loadMessages, markMessageRead and
     * deleteSelectedMessages return without sending anything.
     */
    private LoginDto loginUser;
    Intent intent;
    String pendingValue;
    /**
     * Kept in a field so that the lambda on the single button can dismiss the dialog it belongs
     * to.
     */
    private CustomDialog dialog;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tv_no_shared_report)
    TextView tv_no_shared_report;

    /**
     * Fixed page size sent with every page request.
     */
    private int pageSize = 20;

    /**
     * One-based page index read by loadMessages and showMessages; a value of 1 makes showMessages
     * replace the list instead of appending to it.
     */
    int pageNum = 1;
    /**
     * Built on the first showPopupMenu call and reused for every later opening.
     */
    PopupWindow popupWindow;

    private void showPopupMenu() {


        if (this.popupWindow == null) {
            // Inflated with a null parent because the view is hosted by the PopupWindow, not by
            // the fragment's layout.
            View popupView = getLayoutInflater().inflate(R.layout.pop_news_layout, null);


            // 绑定View
            popupView.findViewById(R.id.tv_mark_read).setOnClickListener(new DismissClickListener(this));
            popupView.findViewById(R.id.tv_delete).setOnClickListener(new RefreshClickListener(this));

            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.anim_news_pop);
            popupWindow.update();


            // 预处理
            AppHelper.setupPopupWindow(popupWindow);
        }
        int[] location = new int[2];
        mIvAdd.getLocationOnScreen(location);
        // Right-aligns the popup. For example, on a 1080 px wide screen with a 300 px popup and a
        // 120 px margin, x is 1080 − 300 − 120 = 660.
        int x = ScreenUtils.getScreenWidth() - ResourceUtils.getDimension2(R.dimen.width_pop_news) - ResourceUtils.getDimension2(io.rong.callkit.R.dimen.margin_40pt);
        // Places the popup 5 dp below the icon's bottom edge. For example, an icon top at 200 px
        // with a height of 96 px at 3x density gives y = 200 + 96 + 15 = 311.
        int y = location[1] + mIvAdd.getHeight() + DensityUtils.dp2px(5f);
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Marks every loaded message read and refreshes the list and the home badge, then asks the
     * server to mark all of the user's messages read.
     */
    final void markAllAsRead() {
        // The local update is skipped for an empty list, but the server request below is still
        // sent.
        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setIsRead("1");
            }
            adapter.setNewData(messages);
            adapter.notifyDataSetChanged();
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity != null) {
                homeActivity.updateMessageBadge(adapter.getData());
            }
        }
        // The user id comes from CacheManager rather than loginUser and is sent both as the editor
        // and as the userId whose messages are updated.
        String userId = CacheManager.getInstance().getUser().getUserId();
        Map<String, Object> dataMap = new HashMap();
        dataMap.put("appCode", "491005905_2");
        dataMap.put("lastEditBy", userId);
        dataMap.put("userId", userId);

        Observable readAllRequest = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.pushMessageUpdateAll[0]))
                .headers("api-version", ApiEndpoints.pushMessageUpdateAll[1]))
                .upJson(RequestParams.buildSignedParams(dataMap)))
                .converter(new DeleteAckObserver(this)))
                .adapt(new CancelObserver(this));

        readAllRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelSubscriber(this, this.getContext()));

    }

    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }



    /**
     * Tells the user that internet-hospital visiting permission is not enabled for the account; it
     * is called when bindHisStatus is not "1".
     */
    final void showNoPermissionDialog(){

        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage("未开通互联网医院出诊权限，请联系信息科");
        builder.setSingleButton("确定", v -> dialog.dismiss());
        // The field is assigned before show, so the button's lambda, which reads the field when
        // clicked, dismisses this dialog.
        dialog = builder.buildSingleButtonDialog();
        dialog.show();
    }

    /**
     * 删除所选消息
     */
    private void deleteSelectedMessages() {
        // Removes the selected messages from the list at once, then sends their ids for deletion;
        // nothing happens without a cached user or without a selection.
        LoginDto loginDto = loginUser;
        if (loginDto == null) {
            return;
        }
        String userId = loginDto.getUserId();
        List<String> messageIds = new ArrayList<>();
        if (selectedMessages != null && selectedMessages.size() > 0) {
            for (MessageVo messageVo : selectedMessages) {
                messageIds.add(messageVo.getMessageId());
            }
            // removeAll matches entries with MessageVo.equals. After select-all, selectedMessages
            // is a copy of messages, so every loaded message is removed.
            messages.removeAll(selectedMessages);
            // Safe to clear here because the ids were already copied into messageIds, which is the
            // list sent below.
            selectedMessages.clear();
            adapter.setNewData(messages);
            adapter.notifyDataSetChanged();
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity != null) {
                homeActivity.updateMessageBadge(adapter.getData());
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("ids", messageIds);
            dataMap.put("lastEditBy", userId);

            Observable deleteRequest = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.pushMessageDeleteMore[0]))
                    .headers("api-version", ApiEndpoints.pushMessageDeleteMore[1]))
                    .upJson(RequestParams.buildSignedParams(dataMap)))
                    .converter(new BatchAckObserver(this)))
                    .adapt(new BatchObserver(this));

            deleteRequest.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BatchDeleteSubscriber(this, getContext()));
        }
    }

    /**
     * 加载消息列表
     */
    final void loadMessages() {
        // Requests page pageNum, of pageSize messages, for the cached user. Callers set pageNum
        // first, and showMessages later uses the same value to decide between replacing and
        // appending.
        LoginDto loginDto = loginUser;
        if (loginDto == null) {
            return;
        }
        String userId = loginDto.getUserId();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("appCode", "491005905_2");
        dataMap.put("pageNum", pageNum);
        dataMap.put("pageSize", pageSize);
        dataMap.put("userId", userId);

        Observable messageRequest = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.pushMessageByPage[0]))
                .headers("api-version", ApiEndpoints.pushMessageByPage[1]))
                .upJson(RequestParams.buildSignedParams(dataMap)))
                .converter(new NewsPageObserver(this)))
                .adapt(new NewsPageLoadObserver(this));

        messageRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsPageSubscriber(this, this.getContext()));
    }


    /**
     * Shows a confirmation dialog before deleting.
     */
    private void showDeleteConfirmDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.content("确认将选中消息删除?");
        builder.positiveText("确定");
        builder.positiveColorRes(io.rong.callkit.R.color.colorPrimary);
        builder.onPositive((dialog, which) -> {
            // setEditMode(false) hides the delete bar but leaves selectedMessages untouched, so
            // deleteSelectedMessages still sees the selection.
            setEditMode(false);
            deleteSelectedMessages();
        });
        builder.negativeText("取消");
        builder.negativeColorRes(io.rong.callkit.R.color.colorPrimary);
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue event) {
        // Only the "MSG_LIST_REFRESH" key triggers a reload. Resetting pageNum to 1 makes
        // showMessages replace the list rather than append to it.
        if (TextUtils.equals(event.key, "MSG_LIST_REFRESH")) {
            pageNum = 1;
            loadMessages();
        }
    }


    @Override
    protected void initData() {
        // Both lists must exist before the first load, because showMessages and the selection
        // listeners write into them.
        messages = new ArrayList();
        selectedMessages = new ArrayList();
        loadMessages();
    }

    @Override
    protected void loadLazyData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the end of initView; without it the bus would keep the
        // destroyed fragment as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_add, R.id.btn_cancel, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                showPopupMenu();
                break;
            case R.id.btn_delete:
                // Opens the confirmation only when something is selected; otherwise it shows a
                // toast asking the user to select messages first.
                if (selectedMessages != null && selectedMessages.size() > 0) {
                    showDeleteConfirmDialog();
                } else {
                    ToastUtils.showLongMessage("请先选中删除消息");
                }
                break;
            case R.id.btn_cancel:
                // The selection is replaced first. Unchecking select-all then fires its listener
                // only if the box was checked, which clears the adapter's marks and sets another
                // empty list.
                selectedMessages = new ArrayList<>();
                mCbSelectAll.setChecked(false);
                setEditMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * 单个消息标记为已读
     *
     * @param messageVo 消息对象
     */
    private void markMessageRead(MessageVo messageVo) {
        // Tells the server that one message was read. The MessageVo itself is handed to
        // MessageReadSubscriber, and no local state changes here.
        LoginDto loginDto = loginUser;
        if (loginDto == null) {
            return;
        }
        String userId = loginDto.getUserId();
        Map<String, Object> data = new HashMap<>();
        data.put("messageId", messageVo.getMessageId());
        data.put("lastEditBy", userId);

        Observable readRequest = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.pushMessageUpdate[0]))
                .headers("api-version", ApiEndpoints.pushMessageUpdate[1]))
                .upJson(RequestParams.buildSignedParams(data)))
                .converter(new DeleteObserver(this)))
                .adapt(new ReadStatusObserver(this));

        readRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageReadSubscriber(this, this.getContext(), messageVo));
    }

    /**
     * Applies one page of results according to pageNum, which this method never changes. For
     * example, with pageNum 2 and 20 items, messages grows from 20 to 40; with pageNum 1, the list
     * is cleared first.
     */
    final void showMessages(List<MessageVo> list) {

        // Load-more is re-enabled on every response, whether or not it brought data.
        adapter.setEnableLoadMore(true);
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                // Only messages is cleared here, because setNewData already swaps the adapter's
                // contents; the addAll below then refills messages so it matches.
                messages.clear();
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            tv_no_shared_report.setVisibility(View.GONE);
            mRcvNews.setVisibility(View.VISIBLE);
            messages.addAll(list);
            adapter.notifyDataSetChanged();
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity != null) {
                // The badge receives only the page just received, not the whole list.
                homeActivity.updateMessageBadge(list);
            }

        } else {
            // An empty page 1 shows the empty-state view, while an empty later page only shows a
            // "no more data" toast.
            if (pageNum == 1) {
                tv_no_shared_report.setVisibility(View.VISIBLE);
                mRcvNews.setVisibility(View.GONE);
            } else {
                ToastUtils.showLong("没有更多数据了");
            }
        }
    }


    /**
     * Fetches follow-up consultation details, sending the message's object id as
     * furthConsultOrderId; unlike the message requests, it does not check loginUser.
     */
    private void requestFurthConsult(String consultRevisitId) {

        Map<String, Object> dataMap = new HashMap();
        dataMap.put("appCode", "491005905_2");
        dataMap.put("furthConsultOrderId", consultRevisitId);

        Observable consultRequest = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthConsultDetail[0]))
                .headers("api-version", ApiEndpoints.furthConsultDetail[1]))
                .upJson(RequestParams.buildSignedParams(dataMap)))
                .converter(new FurthConsultConverter(this)))
                .adapt(new FurthConsultCallAdapter(this));

        consultRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitSubscriber(this, this.getContext()));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Caching the user here is what lets the message requests run; a type-0 tap later
        // refreshes it from CacheManager.
        loginUser = CacheManager.getInstance().getUser();

        swipeRefresh.setColorSchemeColors(ResourceUtils.getColor2(io.rong.callkit.R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRcvNews.setLayoutManager(linearLayoutManager);
        mRcvNews.addItemDecoration(RecyclerDividers.createDivider(getContext(),
                ResourceUtils.getColor2(io.rong.callkit.R.color.translate), ResourceUtils.getDimension2(R.dimen.margin_news_item_new_tag)));
        adapter = new MessageAdapter(R.layout.item_news, getContext());
        mRcvNews.setAdapter(adapter);
        // Every tap first marks the message read, then maps its service code to a handler; codes
        // not listed are only marked read.
        adapter.setOnItemClickListener(messageVo -> {
            markMessageRead(messageVo);
            // 根据消息的服务编码分类处理
            int messageType;
            // Switching on a null String throws a NullPointerException, so getServiceCode must not
            // return null.
            switch (messageVo.getServiceCode()) {
                case "10049":
                    messageType = 0;
                    break;
                case "10011":
                    messageType = 1;
                    break;
                case "10113":
                    messageType = 2;
                    break;
                case "10060":
                    messageType = 3;
                    break;
                case "10185":
                    messageType = 4;
                    break;
                default:
                    messageType = -1;
                    break;
            }
            switch (messageType) {
                case 0:
                    // The user is reloaded so that bindHisStatus is current. The message id is
                    // saved before the check, so it is stored even when the permission dialog is
                    // shown.
                    loginUser = CacheManager.getInstance().getUser();

                    SpUtils.getDefault().putString2("messagehistoryidnerrevisit", messageVo.getMessageId());
                    if(loginUser.getBindHisStatus().equals("1")){
                        requestFurthConsult(messageVo.getObjectId());
                    }else{
                        showNoPermissionDialog();
                    }
                    break;
                case 1:
                    // Type 0 selects the consult bill endpoint and 1 the pharmacy one. The same
                    // type reaches ConsultOrderSubscriber. Without a token, the account check
                    // it falls back to reads the service from CurrentServiceCode, as after a tile tap.
                    SpUtils.getDefault().putString2("CurrentServiceCode", messageVo.getServiceCode());
                    requestConsultBill(messageVo.getObjectId(), 0);
                    break;
                case 2:
                    SpUtils.getDefault().putString2("CurrentServiceCode", messageVo.getServiceCode());
                    requestConsultBill(messageVo.getObjectId(), 1);
                    break;
                case 3:
                    // The module name is written to preferences before ReactNativeActivity starts.
                    SpUtils.getDefault().putString2("moduleName", "Integral_Manage");
                    startActivity(new Intent(getContext(), ReactNativeActivity.class));
                    break;
                case 4:
                    ConsultLauncher.launch(getActivity(), "5", SpUtils.getDefault().getString("NurseServiceUrl"));
                    break;
                default:
                    break;
            }
        });
        // A selected item is added to the list. A deselected item is removed only if it is
        // tracked, so deselecting an untracked item changes nothing.
        adapter.setOnItemSelectListener(messageVo -> {

            if (messageVo.isSelectDelete()) {
                selectedMessages.add(messageVo);
            } else if (selectedMessages.contains(messageVo)) {
                selectedMessages.remove(messageVo);
            }
        });
        // A long press enters edit mode, which always starts from an empty selection.
        adapter.setOnItemLongClickListener(() -> setEditMode(true));
        mCbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter.selectAll(isChecked);
            if (isChecked) {
                // Checking the box copies messages into a new list, so later removals from
                // messages do not change the selection; unchecking starts an empty one.
                selectedMessages = messages == null ? null : new ArrayList<>(messages);
            } else {
                selectedMessages = new ArrayList<>();
            }
        });
        mRcvNews.addOnScrollListener(new LoadMoreScrollListener(this, linearLayoutManager));
        // Registered only after all views and listeners are set up, so events delivered on the
        // main thread can safely reload the list.
        EventBus.getDefault().register(this);
    }

    /**
     * Entering edit mode always discards any earlier selection; leaving it only hides the delete
     * bar and keeps the selection.
     */
    void setEditMode(boolean isEdit) {
        List<MessageVo> list = messages;
        adapter.setSelectMode(isEdit);
        if (isEdit) {
            selectedMessages = new ArrayList();
            mLayoutDelete.setVisibility(View.VISIBLE);
        } else {
            mLayoutDelete.setVisibility(View.GONE);
        }
    }

    private void requestConsultBill(String objectId, int type) {
        String cmd;
        String version;
        // Any type other than 0, not just 1, falls back to the pharmacy order endpoint.
        if (type == 0) {
            String[] msgDetailCmd = ApiEndpoints.consultOrderDetail;
            cmd = msgDetailCmd[0];
            version = msgDetailCmd[1];
        } else {
            String[] msgDetailCmd2 = ApiEndpoints.pharOrderDetail;
            cmd = msgDetailCmd2[0];
            version = msgDetailCmd2[1];
        }
        Map<String, Object> dataMap = new HashMap();
        dataMap.put("appCode", "491005905_2");
        // The consultBillId sent here is the tapped message's object id.
        dataMap.put("consultBillId", objectId);

        Observable request = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(cmd))
                .headers("api-version", version))
                .upJson(RequestParams.buildSignedParams(dataMap)))
                .converter(new OrderViewSubscriber(this)))
                .adapt(new ConsultOrderCallAdapter(this));

        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultOrderSubscriber(this, this.getContext(), type));
    }
}
