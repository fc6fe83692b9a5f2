/*
 * Runs a one-to-one consultation chat screen where the doctor sees the order status and a summary
 * of what the patient submitted, and can cancel, end or flag the order. onCreate takes the
 * ChatInfo from the intent, and initView reads the order type and status from SpUtils. It sets up
 * the status label and the order menu, asks the server for the attachment summary, and loads the
 * message history. Menu choices open dialogs or send observation requests, and the listener and
 * observer classes call back through package-private forwarders that post the cancel or end
 * requests. orderStatus, orderOptions and the stored "consult_billid" link these steps, and
 * EventBus events change them while the screen is open.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultExtensionOptions;
import com.landatro.doctormrb.rongcloud.bean.ConsultExtensionOptions.ExtentionType;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.consult.consultimage.PreViewPhotoActivity;
import com.landatro.doctormrb.services.consult.revisit.CancelOrderDialog;
import com.landatro.doctormrb.services.consult.revisit.EndOrderDialog;
import com.landatro.doctormrb.services.consult.docemr.DocEmrActivity;
import com.landatro.doctormrb.services.consult.d.OrderCancelPopup;
import com.landatro.doctormrb.services.consult.question.QuestionActivity;
import com.landatro.doctormrb.services.consult.recordemr.RecordEmrActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.DateUtils;
import com.landatro.doctormrb.untils.ServiceModuleHelper;
import com.lzy.okgo.request.PostRequest;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import app.model.KeyValue;

import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单人聊天界面，用于展示会话消息列表，接收用户输入事件。
 */
public class ConsultConversationActivity extends BaseConversationActivity implements AbsChatLayout.LoadMoreListener {

    @BindView(R.id.timer)
    public TextView timer;
    @BindView(R.id.sing_iv_record)
    ImageView singIvRecord;
    @BindView(R.id.sing_iv_more)
    ImageView singIvMore;
    @BindView(R.id.sing_iv_more_new)
    LinearLayout singIvMoreNew;
    @BindView(R.id.control_txt)
    TextView controlTxt;
    @BindView(R.id.control_arrow)
    ImageView controlArrow;
    @BindView(R.id.control_group)
    LinearLayout controlGroup;
    @BindView(R.id.consult_converse_group)
    RelativeLayout consultConverseGroup;
    @BindView(R.id.netrevisit_extension_top)
    LinearLayout netrevisitExtensionTop;
    @BindView(R.id.convsGroupBtns)
    RelativeLayout convsGroupBtns;
    @BindView(R.id.convsSglBtns)
    RelativeLayout convsSglBtns;
    @BindView(R.id.consult_extension_top)
    LinearLayout consultExtensionTop;
    @BindView(R.id.consult_illness_title)
    TextView consultIllnessTitle;
    @BindView(R.id.consult_illness_des)
    TextView consultIllnessDes;
    @BindView(R.id.consult_extension_btns)
    LinearLayout consultExtensionBtns;
    /**
     * Status label for the order; this class writes "待回复" (awaiting reply), "进行中" (in progress) or
     * "咨询已结束" (consultation ended) into it.
     */
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Order status string, first read from "consult_order_statue". This class compares it with
     * "20", "40" and "500" and writes "40" and "200"; the menu, the label and the cancel endpoint
     * choice all depend on it.
     */
    String orderStatus;

    private LoginDto loginDto;
    /**
     * Loads chat history page by page; the same loader serves the first load in initView and later
     * pages in loadMore.
     */
    private MessageHistoryLoader historyLoader;

    /**
     * Subscription released by disposeTimer when the consult ends or the screen is destroyed.
     */
    private Disposable disposable;
    /**
     * Conversation taken from the launching intent; its id is compared with ids carried by
     * EventBus events so that only events for this chat act here.
     */
    ChatInfo chatInfo;
    String consultId;
    /**
     * Copy of the stored "issueFlag", refreshed on every menu click; "2" makes the menu offer
     * "取消观察" (cancel observation) instead of "高度观察" (high observation).
     */
    private String issueFlag;
    /**
     * Labels of the order menu, shared by the menu button, the EventBus handler and the popup
     * listener, which looks labels up by index in this same list when an item is picked.
     */
    private ArrayList<String> orderOptions = new ArrayList<>();

    /**
     * Target height for expandView; it starts at 0, so an expand before anything sets it animates
     * to zero height.
     */
    int expandedHeight = 0;
    private int selectedIndex = -1;

    /**
     * Kept as a field because openAdmissionForm and openPrescribeEdit read the cancel reason from
     * this dialog, so they only work after showCancelOrderDialog has created it.
     */
    CancelOrderDialog cancelOrderDialog;
    EndOrderDialog endOrderDialog;

    /**
     * Package-private so the separate callback classes can empty the menu.
     */
    final void clearOrderOptions() {
        this.orderOptions.clear();
    }

    /**
     * Only the consult and fragment-consult service modules get the timer stopped and the ended
     * label; in other modules this call changes nothing.
     */
    final void onConsultEnded() {
        if (SpUtils.getDefault().getString("servemodule").equals("servemodule_consult") || SpUtils.getDefault().getString("servemodule").equals("servemodule_fragmentconsult")) {
            disposeTimer();
            this.tvTimer.setText("咨询已结束");
        }
    }

    private void initView() {
        ImManager.getServiceCode(SpUtils.getDefault().getString("servemodule"));
        this.historyLoader = new MessageHistoryLoader();
        this.loginDto = CacheManager.getInstance().getUser();

        // The net-revisit header is hidden for every order this screen opens.
        this.hideNetRevisitTop();

        // Passing true shows the status label and the order detail header, and also starts the
        // attachment request that later fills the header.
        this.setupControlGroup(true);

        // The single-chat button bar is shown and the group bar hidden, since this screen only
        // serves one-to-one chats.
        this.convsGroupBtns.setVisibility(View.GONE);
        this.convsSglBtns.setVisibility(View.VISIBLE);

        String consultOrderType = SpUtils.getDefault().getString("consult_order_type");
        this.orderStatus = SpUtils.getDefault().getString("consult_order_statue");
        // The hash switch only narrows the candidates; the equals check alone sets the index, so
        // "20" gives 0, "40" gives 1 and any other status stays -1.
        byte statusIndex = -1;
        switch (this.orderStatus.hashCode()) {
            case 1598:
                if (this.orderStatus.equals("20")) {
                    statusIndex = 0;
                }
                break;
            case 1660:
                if (this.orderStatus.equals("40")) {
                    statusIndex = 1;
                }
        }

        // "20" shows awaiting reply, "40" leaves the label untouched, and every other status,
        // including an empty one, shows consultation ended. Example: a stored "200" ends in the
        // default branch.
        switch (statusIndex) {
            case 0:
                this.tvTimer.setText("待回复");
                break;
            case 1:
                break;
            default:
                this.tvTimer.setText("咨询已结束");
        }

        // The index is mapped crosswise: type "1" gives 0 and shows the menu button, type "0"
        // gives 1 and hides it, and any other type leaves the button's visibility as the layout
        // set it.
        byte typeIndex = -1;
        switch (consultOrderType.hashCode()) {
            case '0':
                if (consultOrderType.equals("0")) {
                    typeIndex = 1;
                }
                break;
            case '1':
                if (consultOrderType.equals("1")) {
                    typeIndex = 0;
                }
        }

        switch (typeIndex) {
            case 0:
                this.singIvMoreNew.setVisibility(View.VISIBLE);
                String consultOngoingStatu = SpUtils.getDefault().getString("consult_order_ongoing_statue");
                // For a type "1" order whose ongoing status is "2", the chat fragment is told the
                // consult is "未开始" (not started).
                if (consultOngoingStatu.equals("2")) {
                    this.conversationFragment.setStatus("未开始", "0");
                }
                break;
            case 1:
                this.singIvMoreNew.setVisibility(View.GONE);
        }

        this.singIvMore.setVisibility(View.GONE);
        // The menu is rebuilt on each click from the current orderStatus and issueFlag, so status
        // changes made elsewhere show up on the next open.
        this.singIvMoreNew.setOnClickListener((v) -> {
            this.issueFlag = SpUtils.getDefault().getString("issueFlag");
            // Only type "1" orders get items. Example: status "40" with issueFlag "2" gives end
            // order, cancel order, cancel observation; status "20" with issueFlag "1" gives cancel
            // order, high observation.
            if (consultOrderType.equals("1")) {
                if (this.orderStatus.equals("20")) {
                    this.orderOptions.clear();
                    this.orderOptions.add("取消订单");
                    if (this.issueFlag.equals("2")) {
                        this.orderOptions.add("取消观察");
                    } else {
                        this.orderOptions.add("高度观察");
                    }
                } else if (this.orderStatus.equals("40")) {
                    this.orderOptions.clear();
                    this.orderOptions.add("结束订单");
                    this.orderOptions.add("取消订单");
                    if (this.issueFlag.equals("2")) {
                        this.orderOptions.add("取消观察");
                    } else {
                        this.orderOptions.add("高度观察");
                    }
                } else {
                    this.orderOptions.clear();
                }
            } else {
                this.orderOptions.clear();
            }

            this.showOrderOperations(v, this.orderOptions);
        });

        this.singIvRecord.setVisibility(View.GONE);
        // Stores the module and source keys that ReactNativeActivity is given through SpUtils,
        // with an empty JSON object as the record parameters, then opens it.
        this.singIvRecord.setOnClickListener((v) -> {
            SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
            SpUtils.getDefault().putString2("is_water_mark", "1");
            SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
            SpUtils.getDefault().putString2("is_health_type", "100");
            SpUtils.getDefault().putString2("sourceModule", "4");
            this.startActivity(new Intent(this, ReactNativeActivity.class));
        });

        // Lets scrolling up in the chat call loadMore for older pages.
        this.conversationFragment.setLoadMoreListener(this);
        // The empty token asks for the first page, the same value loadMore passes when a message
        // has no time.
        this.historyLoader.loadGroupHistoryByToken(this, this.chatInfo, "", new ConsultMessageRefreshListener(this));
    }

    /**
     * Posts the observation change for non-"10126" service codes: "1" cancels observation and "2"
     * sets high observation. The type also goes to the observer so it can act on the result.
     */
    private void fetchGroupMemberInfoByList(String type) {
        // Index 0 of the chosen pair is the path and index 1 the api-version header; the helper
        // picks the consult or pharmacy pair.
        String[] params = ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultObservation, ApiEndpoints.pharObservation);
        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(params[0]))
                .headers("api-version", params[1]))
                .upJson(RequestParams.buildEncryptedParams(this.buildStatusParams(type))))
                .converter(new ConsultBooleanCallback(this)))
                .adapt(new ObservableBody<>());
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // the observer may touch views.
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserveOrderObserver(this, this, type));
    }

    /**
     * Nulling the reference after dispose makes a second call do nothing, so onConsultEnded and
     * onDestroy can both call it.
     */
    private void disposeTimer() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    /**
     * Called once the end-order request has succeeded; it moves the screen to the ended state and
     * tells the patient side.
     */
    final void endOrder() {
        LogUtils.log("测试时间------" + DateUtils.now());
        // "200" is not "20" or "40", so the next menu click builds an empty list.
        this.orderStatus = "200";
        this.clearOrderOptions();
        this.singIvMoreNew.setVisibility(View.GONE);
        // Timer and label change only in the consult modules, but the menu button is hidden in all
        // of them.
        this.onConsultEnded();
        if (this.conversationFragment != null) {
            // The fragment may be null here, so the refresh is guarded.
            this.conversationFragment.refreshMessages();
        }

        // The same JSON message goes to the IM channel of this consult, with the plain text as its
        // display summary.
        ImManager.sendCustomMessage(Const.getJsONMessage("医生已结束订单", "745", this.consultId).toJSONString(), this.consultId, "医生已结束订单");
        // Other screens subscribed to EventBus learn that this order ended.
        EventBus.getDefault().post(new KeyValue("END_ORDER", ""));
    }

    private void hideNetRevisitTop() {
        this.netrevisitExtensionTop.setVisibility(View.GONE);
    }

    /**
     * Observation toggle for service code "10126", sent to a signed URL built from the same map
     * that forms the encrypted body.
     */
    private void requestObservation() {
        // The type comes from the stored issueFlag, not from the chosen item: empty or "1" gives
        // "2", and anything else, for example "2", gives "1".
        String flag = !StringUtils.isEmpty(SpUtils.getDefault().getString("issueFlag")) && !SpUtils.getDefault().getString("issueFlag").equals("1") ? "1" : "2";

        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        paramsMap.put("type", flag);

        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(ApiEndpoints.fragmentObservation[0], paramsMap))
                .headers("api-version", ApiEndpoints.fragmentObservation[1]))
                .upJson(RequestParams.buildEncryptedParams(paramsMap)))
                .converter(new ConsultBooleanSubscriber(this)))
                .adapt(new ObservableBody<>());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserveFlagObserver(this, this, paramsMap));
    }

    /**
     * Body for the observation request; the hospital number comes from the cached login, so
     * loginDto must have been loaded in initView first.
     */
    public HashMap<String, Object> buildStatusParams(String type) {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        paramsMap.put("type", type);
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        return paramsMap;
    }

    /**
     * Runs on the main thread, so each branch may update views directly; a single event can match
     * only one key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue keyValue) {
        if (TextUtils.equals(keyValue.key, "first_replay")) {
            // Status "500" blocks the move to in progress; no code in this class sets "500", so it
            // must come from outside.
            if (this.orderStatus.equals("500")) {
                return;
            }

            // The first reply moves the order to "40". The menu click rebuilds orderOptions from
            // orderStatus, so the items set here last only until the next click.
            this.orderStatus = "40";
            this.orderOptions.clear();
            this.orderOptions.add("结束订单");
            this.orderOptions.add("取消订单");
            this.tvTimer.setText("进行中");
        }

        if (TextUtils.equals(keyValue.key, "consult_id_start")) {
            String content = (String) (keyValue.value != null ? keyValue.value.toString() : "");
            // A loose match: the refresh happens when the event text merely contains this chat's
            // id.
            if (!StringUtils.isEmpty(content) && content.contains(this.chatInfo.getId()) && this.conversationFragment != null) {
                this.conversationFragment.refreshMessages();
            }
        }

        if (TextUtils.equals(keyValue.key, "patient_complete")) {
            String dispatchId = (String) (keyValue.value != null ? keyValue.value.toString() : "");
            // Unlike the start event, the patient-complete id must equal the chat id exactly
            // before the menu is hidden and the consult is marked ended.
            if (!StringUtils.isEmpty(dispatchId) && TextUtils.equals(dispatchId, this.chatInfo.getId())) {
                this.singIvMoreNew.setVisibility(View.GONE);
                this.onConsultEnded();
                if (this.conversationFragment != null) {
                    this.conversationFragment.refreshMessages();
                }
            }
        }

        // Sends the selected common phrase as a chat message in this conversation.
        if (TextUtils.equals(keyValue.key, "sendcommonlanguage")) {
            this.conversationFragment.sendMessage(keyValue.value.toString());
        }
    }

    @Override
    public void loadMore(MessageInfo info) {
        // A message time of 0 becomes an empty token, the same as the first load; any other time
        // becomes its decimal string, for example 1600000000 becomes "1600000000".
        String lastMsgTime = info.getMsgTime() == 0L ? "" : String.valueOf(info.getMsgTime());
        this.historyLoader.loadGroupHistoryByToken(this, this.chatInfo, lastMsgTime, new ConsultMessageSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching intent must carry a serializable "chatInfo"; consultId is then the chat
        // id, which endOrder uses as the IM target.
        this.chatInfo = (ChatInfo) this.getIntent().getSerializableExtra("chatInfo");
        this.consultId = this.chatInfo.getId();
        // initView uses chatInfo for the history load, so the fields are set before it runs.
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header is collapsed with an animation before the subscription is released.
        this.collapseView(this.consultExtensionTop);
        this.disposeTimer();
    }

    /**
     * Cancel body for the payment or confirm endpoints, with the reason typed into the cancel
     * dialog; it requires cancelOrderDialog to exist.
     */
    public HashMap<String, Object> openAdmissionForm() {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        paramsMap.put("userId", this.loginDto.getUserId());
        paramsMap.put("reason", this.cancelOrderDialog.getCause());
        return paramsMap;
    }

    /**
     * Body holding only the stored bill id.
     */
    public HashMap<String, Object> requestConsultInfo() {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        return paramsMap;
    }

    /**
     * Reads the hospital number through CacheManager directly rather than through loginDto.
     */
    public HashMap<String, Object> fetchGroupMemberInfo() {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("hospitalNo", CacheManager.getInstance().getUser().getOpenHospitalInfo().getHospitalNo());
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        return paramsMap;
    }

    /**
     * Cancel body that also carries the doctor's user id as "dUserId" and the fixed type "1".
     */
    public HashMap<String, Object> openPrescribeEdit() {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        paramsMap.put("dUserId", this.loginDto.getUserId());
        paramsMap.put("reason", this.cancelOrderDialog.getCause());
        paramsMap.put("type", "1");
        return paramsMap;
    }

    /**
     * serviceCode is the code ImManager maps from the stored servemodule. The response goes
     * through ConsultOrderResultCallback and is delivered on the main thread.
     */
    public void fetchConsultAttachList() {
        HashMap paramsMap = new HashMap<String, Object>();
        String servemodule = ImManager.getServiceCode(SpUtils.getDefault().getString("servemodule"));
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        paramsMap.put("serviceCode", servemodule);

        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.consultAttachList[0]))
                .headers("api-version", ApiEndpoints.consultAttachList[1]))
                .upJson(RequestParams.buildEncryptedParams(paramsMap)))
                .converter(new ConsultOrderResultCallback(this)))
                .adapt(new ObservableBody<>());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultOrderObserver(this, this));
    }

    /**
     * Fragment-consult variant: the body has only the bill id, the URL is unsigned and the result
     * goes to its own converter and observer.
     */
    public void fetchFragmentAttachList() {
        HashMap paramsMap = new HashMap<String, Object>();
        paramsMap.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));

        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.fragmentAttachList[0]))
                .headers("api-version", ApiEndpoints.fragmentAttachList[1]))
                .upJson(RequestParams.buildEncryptedParams(paramsMap)))
                .converter(new ConsultOrderRequestCallback(this)))
                .adapt(new ObservableBody<>());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultOrderFetchObserver(this, this));
    }

    /**
     * These methods let the separate listener and observer classes reach private methods of
     * this activity.
     */
    final void createNetConsult(HashMap<String, Object> map) {
        updateConsultOrderStatus(map);
    }

    final void createFragmentConsult(HashMap<String, Object> map) {
        updateFragmentOrderStatus(map);
    }

    final void openServeModule(HashMap<String, Object> map) throws UnsupportedEncodingException {
        cancelOrder(map);
    }

    /**
     * The index is not used; the positive listener handles ending the order and the negative one
     * closes the dialog.
     */
    private void showEndOrderDialog(int index) {
        this.endOrderDialog = new EndOrderDialog(this);
        this.endOrderDialog.setPositiveClickListener(new EndOrderServeModuleListener(this));
        this.endOrderDialog.setNegativeClickListener(new EndOrderDismissListener(this));
        this.endOrderDialog.show();
    }

    /**
     * Status update for consult or pharmacy orders, reached through createNetConsult;
     * EndOrderObserver gets the result on the main thread.
     */
    private void updateConsultOrderStatus(HashMap<String, Object> params) {
        String[] updateParams = ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultUpdateOrderStatus, ApiEndpoints.pharUpdateOrderStatus);
        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(updateParams[0]))
                .headers("api-version", updateParams[1]))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultStatusSubscriber(this)))
                .adapt(new ObservableBody());
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndOrderObserver(this, this));
    }

    /**
     * Fragment-order version using a single endpoint pair with no module choice.
     */
    private void updateFragmentOrderStatus(HashMap<String, Object> params) {
        String[] updateParams = ApiEndpoints.fragmentUpdateOrderStatus;
        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(updateParams[0]))
                .headers("api-version", updateParams[1]))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultDataCallback(this)))
                .adapt(new ObservableBody());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentEndOrderObserver(this, this));
    }

    /**
     * Gives the observer classes access to the private renderer once the attachment summary
     * arrives.
     */
    final void handleConsultOrder(ConsultOrderVo consultOrderVo) {
        renderConsultInfo(consultOrderVo);
    }

    final void hideConsultExtension() {
        consultExtensionTop.setVisibility(View.GONE);
    }

    /**
     * Animates the height from its current value to 0. ConsultCollapseAnimatorListener receives the
     * animation's lifecycle callbacks.
     */
    private void collapseView(View view) {
        // Starts from the view's measured height, so a view that was never laid out starts at 0.
        ValueAnimator animator = this.createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new ConsultCollapseAnimatorListener(this, view));
        animator.start();
    }

    /**
     * The new dialog replaces the field each time, so the param builders read the reason from the
     * latest dialog.
     */
    private void showCancelOrderDialog(int index) {
        this.cancelOrderDialog = new CancelOrderDialog(this);
        this.cancelOrderDialog.setPositiveClickListener(new ServeModuleClickListener(this));
        this.cancelOrderDialog.setNegativeClickListener(new DismissClickListener(this));
        this.cancelOrderDialog.show();
    }

    @SuppressLint({"CheckResult"})
    final void cancelFragmentOrder(HashMap<String, Object> params) throws UnsupportedEncodingException {
        String path;
        String apiVersion;
        // Status "20" cancels through the cancel-payment endpoint; every other status uses
        // cancel-confirm. Params feed both the URL signature and the encrypted body.
        if (this.orderStatus.equals("20")) {
            String[] fragmentCancelParams = ApiEndpoints.fragmentCancelPayment;
            path = fragmentCancelParams[0];
            apiVersion = fragmentCancelParams[1];
        } else {
            String[] fragmentCancelParams = ApiEndpoints.fragmentCancelConfirm;
            path = fragmentCancelParams[0];
            apiVersion = fragmentCancelParams[1];
        }

        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(path, params))
                .headers("api-version", apiVersion))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultActivityCallback(this)))
                .adapt(new ObservableBody<>());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelConsultSubscriber(this, this));
    }

    /**
     * The type checks run one after another, and each option has one type, so one handler runs.
     */
    private void onExtensionClick(ConsultExtensionOptions extensionOptions, ConsultOrderVo consultOrderVo) {
        if (extensionOptions.getType() == ExtentionType.IMAGE) {
            this.previewImages(extensionOptions, consultOrderVo);
        }

        if (extensionOptions.getType() == ExtentionType.QUESATION) {
            this.openQuestion(extensionOptions, consultOrderVo);
        }

        if (extensionOptions.getType() == ExtentionType.EMR) {
            this.openEmr(extensionOptions, consultOrderVo);
        }
    }

    /**
     * The view is made visible first so that the height animation from 0 can be seen.
     */
    private void expandView(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = this.createHeightAnimator(view, 0, this.expandedHeight);
        animator.start();
    }

    private void openQuestion(ConsultExtensionOptions extensionOptions, ConsultOrderVo consultOrderVo) {
        Intent intent;
        // Exactly one questionnaire opens its page directly with its URL and title; several are
        // stored as JSON under "reportquestion" for QuestionActivity; a null or empty list does
        // nothing.
        if (consultOrderVo.getQuestionList() != null && consultOrderVo.getQuestionList().size() == 1) {
            ConsultOrderVo.QuestionListBean questionBean = (ConsultOrderVo.QuestionListBean) consultOrderVo.getQuestionList().get(0);
            intent = new Intent(this, AdvertisActivity.class);
            intent.putExtra("targeturl", questionBean.getQuestionUrl());
            intent.putExtra("targetName", questionBean.getQuestionTitle());
            this.startActivity(intent);
        } else if (consultOrderVo.getQuestionList() != null && consultOrderVo.getQuestionList().size() > 0) {
            SpUtils.getDefault().putString2("reportquestion", JSON.toJSONString(consultOrderVo.getQuestionList()));
            intent = new Intent(this, QuestionActivity.class);
            this.startActivity(intent);
        }
    }

    /**
     * The attachment list goes to PreViewPhotoActivity as JSON through SpUtils, not through the
     * intent.
     */
    private void previewImages(ConsultExtensionOptions extensionOptions, ConsultOrderVo consultOrderVo) {
        SpUtils.getDefault().putString2("consult_imgs", JSON.toJSONString(consultOrderVo.getAttachList()));
        Intent intent = new Intent(this, PreViewPhotoActivity.class);
        this.startActivity(intent);
    }

    private void showOrderOperations(View parentView, final List<String> options) {
        // The popup comes from a factory method, and each call replaces its listener.
        OrderCancelPopup popupWindow = OrderCancelPopup.getInstance(this);
        popupWindow.setListener((index) -> {
            String servemodule = ImManager.getServiceCode(SpUtils.getDefault().getString("servemodule"));
            // The label at the picked index selects the action, so the switch and the labels built
            // in initView and handleMessageEvent must stay in step.
            switch ((String) options.get((Integer) index)) {
                case "取消观察":
                    // For service code "10126" both observation items use requestObservation;
                    // other codes pass "1" to cancel or "2" to set high observation.
                    if ("10126".equals(servemodule)) {
                        this.requestObservation();
                    } else {
                        this.fetchGroupMemberInfoByList("1");
                    }
                    break;
                case "取消订单":
                    this.showCancelOrderDialog((Integer) index);
                    break;
                case "高度观察":
                    if ("10126".equals(servemodule)) {
                        this.requestObservation();
                    } else {
                        this.fetchGroupMemberInfoByList("2");
                    }
                    break;
                case "结束订单":
                    this.showEndOrderDialog((Integer) index);
            }
        });
        // issueFlag is passed again so the popup can render with the current flag.
        popupWindow.show(parentView, options, SpUtils.getDefault().getString("issueFlag"));
    }

    @SuppressLint({"CheckResult"})
    private void cancelOrder(HashMap<String, Object> params) throws UnsupportedEncodingException {
        // Status "20" selects cancel-payment and any other status cancel-confirm, each from the
        // consult or pharmacy pair; index 0 is the path and index 1 the api-version.
        String path = this.orderStatus.equals("20") ? ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultCancelPayment, ApiEndpoints.pharCancelPayment)[0]
                : ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultCancelConfirm, ApiEndpoints.pharCancelConfirm)[0];
        String apiVersion = this.orderStatus.equals("20") ? ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultCancelPayment, ApiEndpoints.pharCancelPayment)[1]
                : ServiceModuleHelper.getInstance().selectModuleParams(ApiEndpoints.consultCancelConfirm, ApiEndpoints.pharCancelConfirm)[1];
        Observable response = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(path, params))
                .headers("api-version", apiVersion))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultOrderCallback(this)))
                .adapt(new ObservableBody<>());
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(this, this));
    }

    private void setupControlGroup(boolean active) {
        this.controlGroup.setClickable(true);
        // The header toggles on visibility: GONE expands it, and any other state, including
        // INVISIBLE, collapses it.
        this.controlGroup.setOnClickListener((view) -> {
            if (this.consultExtensionTop.getVisibility() == View.GONE) {
                this.expandView(this.consultExtensionTop);
            } else {
                this.collapseView(this.consultExtensionTop);
            }

        });

        // With false, only the header group is hidden and the label and arrow keep their layout
        // state.
        if (active) {
            this.tvTimer.setVisibility(View.VISIBLE);
            this.consultConverseGroup.setVisibility(View.VISIBLE);
            this.controlTxt.setText("预约单详情");
            this.controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
        } else {
            this.consultConverseGroup.setVisibility(View.GONE);
        }

        // Only "servemodule_fragmentconsult", confirmed by equals, loads the fragment attachment
        // list; every other module, including an empty one, uses the consult list.
        String servemodule = SpUtils.getDefault().getString("servemodule");
        byte moduleIndex = -1;
        switch (servemodule.hashCode()) {
            case 332296600:
                if (servemodule.equals("servemodule_fragmentconsult")) {
                    moduleIndex = 0;
                }
        }

        switch (moduleIndex) {
            case 0:
                this.fetchFragmentAttachList();
                break;
            default:
                this.fetchConsultAttachList();
        }
    }

    /**
     * Fills the header from the order: the option titles, the illness text and one button for each
     * kind of attached material.
     */
    private void renderConsultInfo(final ConsultOrderVo consultOrderVo) {
        String consultIllnessTitleText = "";
        String consultIllnessDesText = "";
        if (consultOrderVo.getOptionList() != null) {
            for (ConsultOrderVo.OptionListBean optionBean : consultOrderVo.getOptionList()) {
                if (optionBean.getTitle() != null) {
                    // Titles are joined with two spaces and keep a trailing separator; for example
                    // "Fever" and "Cough" give "Fever  Cough  ". Null titles are skipped.
                    consultIllnessTitleText = consultIllnessTitleText + optionBean.getTitle() + "  ";
                }
            }
        }

        if (consultOrderVo.getIllnessDesc() != null) {
            consultIllnessDesText = consultOrderVo.getIllnessDesc();
        }

        ArrayList<ConsultExtensionOptions> consultExtentionOptions = new ArrayList();
        ConsultExtensionOptions option;
        // Image and questionnaire buttons appear only for non-empty lists, and their count is the
        // list size as text.
        if (consultOrderVo.getAttachList() != null && consultOrderVo.getAttachList().size() > 0) {
            option = new ConsultExtensionOptions();
            option.setType(ExtentionType.IMAGE);
            option.setTitle("图片");
            option.setCount("" + consultOrderVo.getAttachList().size());
            consultExtentionOptions.add(option);
        }

        if (consultOrderVo.getQuestionList() != null && consultOrderVo.getQuestionList().size() > 0) {
            option = new ConsultExtensionOptions();
            option.setType(ExtentionType.QUESATION);
            option.setTitle("问卷");
            option.setCount("" + consultOrderVo.getQuestionList().size());
            consultExtentionOptions.add(option);
        }

        // A null content type or "0" adds no EMR button; "1" labels it with the record list and
        // "2" with the doc list.
        if (consultOrderVo.getContentType() != null && !consultOrderVo.getContentType().equals("0")) {
            option = new ConsultExtensionOptions();
            option.setType(ExtentionType.EMR);
            option.setSubType(consultOrderVo.getContentType());
            String contentType = consultOrderVo.getContentType();
            byte contentIndex = -1;
            switch (contentType.hashCode()) {
                case 49:
                    if (contentType.equals("1")) {
                        contentIndex = 0;
                    }
                    break;
                case 50:
                    if (contentType.equals("2")) {
                        contentIndex = 1;
                    }
            }

            // For other content types, or when the matching list is null, the option is still
            // added but without a title or count.
            switch (contentIndex) {
                case 0:
                    if (consultOrderVo.getRecordList() != null) {
                        option.setTitle("病历");
                        option.setCount("" + consultOrderVo.getRecordList().size());
                    }
                    break;
                case 1:
                    if (consultOrderVo.getDocList() != null) {
                        option.setTitle("报告");
                        option.setCount("" + consultOrderVo.getDocList().size());
                    }
            }

            consultExtentionOptions.add(option);
        }

        this.consultIllnessTitle.setText(consultIllnessTitleText);
        this.consultIllnessDes.setText(consultIllnessDesText);

        Iterator iterator = consultExtentionOptions.iterator();

        while (iterator.hasNext()) {
            final ConsultExtensionOptions extensionOption = (ConsultExtensionOptions) iterator.next();
            // Each button comes from its own inflated row, and its click handler captures this
            // option and the order.
            View consultExtentionView = LayoutInflater.from(this).inflate(R.layout.item_consult_extention_btns, (ViewGroup) null);
            consultExtentionView.findViewById(R.id.consult_extension_btn).setOnClickListener((v) -> {
                this.onExtensionClick(extensionOption, consultOrderVo);
            });

            ((TextView) consultExtentionView.findViewById(R.id.consult_extension_btn)).setText(extensionOption.getTitle() + ":" + extensionOption.getCount());
            // Rows are appended to consultExtensionBtns, and the existing children stay in place.
            this.consultExtensionBtns.addView(consultExtentionView);
        }

        // The listener is registered after the rows are added, so the next pre-draw pass sees the
        // filled header.
        ViewTreeObserver vto = this.getWindow().getDecorView().getViewTreeObserver();
        vto.addOnPreDrawListener(new PreDrawHeightListener(this));
    }

    private void openEmr(ConsultExtensionOptions extensionOptions, ConsultOrderVo consultOrderVo) {
        // Sub type "1" opens medical records and any other sub type, including null, opens
        // reports.
        if (extensionOptions.getSubType() == null || !extensionOptions.getSubType().equals("1")) {
            // One report opens the React Native viewer directly with its JSON and the marker
            // "Mocire:ReportMsg"; several are stored as JSON under "docemrjson" for
            // DocEmrActivity.
            if (consultOrderVo.getDocList() != null && consultOrderVo.getDocList().size() == 1) {
                ConsultOrderVo.DocListBean docBean = (ConsultOrderVo.DocListBean) consultOrderVo.getDocList().get(0);
                docBean.setObjectName("Mocire:ReportMsg");
                SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                SpUtils.getDefault().putString2("is_water_mark", "1");
                SpUtils.getDefault().putString2("lookReportAndVisitParmas", JSON.toJSONString(docBean));
                SpUtils.getDefault().putString2("sourceModule", "2");
                this.startActivity(new Intent(BaseApplication.currentActivity, ReactNativeActivity.class));
            } else if (consultOrderVo.getDocList() != null && consultOrderVo.getDocList().size() > 0) {
                SpUtils.getDefault().putString2("docemrjson", JSON.toJSONString(consultOrderVo.getDocList()));
                Intent intent2 = new Intent(this, DocEmrActivity.class);
                this.startActivity(intent2);
            }
        } else if (consultOrderVo.getRecordList() != null && consultOrderVo.getRecordList().size() == 1) {
            ConsultOrderVo.RecordListBean recordBean = (ConsultOrderVo.RecordListBean) consultOrderVo.getRecordList().get(0);
            recordBean.setObjectName("Mocire:VisitMsg");
            SpUtils.getDefault().putString2("is_health_type", "100");
            SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
            SpUtils.getDefault().putString2("is_water_mark", "1");
            SpUtils.getDefault().putString2("lookReportAndVisitParmas", JSON.toJSONString(recordBean));
            SpUtils.getDefault().putString2("sourceModule", "2");
            // This branch starts the viewer from the app's current activity and skips the start
            // when there is none.
            Activity currentActivity = BaseApplication.currentActivity;
            if (currentActivity != null) {
                currentActivity.startActivity(new Intent(currentActivity, ReactNativeActivity.class));
            }
        } else if (consultOrderVo.getRecordList() != null && consultOrderVo.getRecordList().size() > 0) {
            SpUtils.getDefault().putString2("reportjson", JSON.toJSONString(consultOrderVo.getRecordList()));
            Intent intent1 = new Intent(this, RecordEmrActivity.class);
            this.startActivity(intent1);
        }
    }

    /**
     * Shared by expand and collapse; the listener gets the end height along with the view so it
     * can apply each animated value.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{start, end});
        animator.addUpdateListener(new ExpandAnimatorUpdateListener(this, view, end));
        return animator;
    }
}
