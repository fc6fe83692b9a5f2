/*
 * Runs the doctor's one-to-one chat screen for an online follow-up order, built on the base
 * conversation activity and its conversationFragment. onCreate reads the ChatInfo, then initView
 * loads the login user and the cached order into furthConsult, wires the top-bar buttons and
 * requests the doctor's departments, the order detail and the first page of history. Every network
 * call is an OkGo POST that runs on the io scheduler and is observed on the main thread, with the
 * result handed to an observer class that receives this activity. EventBus KeyValue events drive
 * video-call reporting, the first-reply status change and completion. A one-second interval
 * updates the elapsed-visit timer only while the order status is "40".
 */
package com.landatro.doctormrb.chat.activity;

import com.lzy.okgo.OkGo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.rongcloud.bean.DoctorInfo;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;
import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.RnEventEmitter;
import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultExtensionOptions;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.rongcloud.utils.RongCloudHelper;
import com.landatro.doctormrb.services.consult.revisit.CancelNetRevisitDialog;
import com.landatro.doctormrb.services.consult.revisit.EndNetRevisitDialog;
import com.landatro.doctormrb.services.consult.consultimage.PreViewPhotoActivity;
import com.landatro.doctormrb.services.consult.recordemr.RecordEmrActivity;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.services.netrevisit.bean.SpecialSlowVo;
import com.landatro.doctormrb.services.netrevisit.history.HistoryListActivity;
import com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.doctormrb.view.dialog.SpecialSlowDialog;
import com.tencent.qcloud.tim.uikit.Contants;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.ToastUtils;

import app.model.KeyValue;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetRevistConversationActivity extends BaseConversationActivity implements AbsChatLayout.LoadMoreListener {
    @BindView(R.id.netrevisit_pre_consultation)
    TextView netPreConsultation;
    @BindView(R.id.time_group)
    RelativeLayout timeGroup;
    /**
     * Created anew by showReasonDialog; fetchGroupMemberInfo reads causes 0 and 2 from it, so it
     * is null until that dialog has been shown.
     */
    CancelNetRevisitDialog reasonDialog;
    @BindView(R.id.sing_iv_more)
    ImageView singIvMore;
    @BindView(R.id.sing_iv_more_new)
    LinearLayout singIvMoreNew;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.timer)
    public TextView timer;

    @BindView(R.id.sing_iv_record)
    ImageView singIvRecord;
    @BindView(R.id.convsSglBtns)
    RelativeLayout convsSglBtns;
    @BindView(R.id.convsGroupBtns)
    RelativeLayout convsGroupBtns;
    @BindView(R.id.control_txt)
    TextView controlTxt;
    @BindView(R.id.control_arrow)
    ImageView controlArrow;
    @BindView(R.id.consult_extension_top)
    LinearLayout consultExtensionTop;
    @BindView(R.id.netrevisit_extension_top)
    LinearLayout netrevisitExtensionTop;
    @BindView(R.id.netrevisit_illness_title)
    TextView netrevisitIllnessTitle;
    @BindView(R.id.netrevisit_illness_des)
    TextView netrevisitIllnessDes;
    @BindView(R.id.netrevisit_illness_allergy)
    TextView netrevisitIllnessAllergy;
    @BindView(R.id.netrevisit_converse_group)
    RelativeLayout netrevisitConverseGroup;
    @BindView(R.id.control_group_netrevisit)
    LinearLayout controlGroupNetrevisit;
    @BindView(R.id.control_arrow_netrevisit)
    ImageView controlArrowNetrevisit;
    @BindView(R.id.control_txt_netrevisit)
    TextView controlTxtNetrevisit;
    @BindView(R.id.netrevisit_extension_btns)
    LinearLayout netrevisitExtensionBtns;
    /**
     * The chat's id, taken from chatInfo3 in onCreate, and the target of every custom message sent
     * through ImManager here.
     */
    String conversationId;
    /**
     * Created in initView and reused both for the first history page and for each loadMore page.
     */
    private MessageHistoryLoader chatHistoryLoader;
    /**
     * Reassigned by every showActionDialog call; the button lambdas dismiss whatever dialog this
     * field holds when they run.
     */
    private CustomDialog warningDialog;
    private CustomDialog confirmDialog;
    /**
     * Reassigned by showCompleteDialog; openPrescribeEdit reads causes 0 and 1 from it.
     */
    private EndNetRevisitDialog completeDialog;
    /**
     * ChatInfo from the "chatInfo" intent extra; its id is compared with the value of
     * "system_complete" and "system_report_doctor" events so that events for other chats are
     * ignored.
     */
    ChatInfo chatInfo3;
    String draft = "";
    /**
     * Gate for the one-time "firstreplynetrevisit" status change; it starts true and is cleared
     * after the first change.
     */
    boolean statusUpdatePending = true;
    /**
     * Read from CacheManager in initView; supplies the doctor id and hospital number to every
     * request builder, so it must be set before any of them run.
     */
    private LoginDto loginDto;
    /**
     * Disposed by openAdmissionForm, which sendStatusMessage and onDestroy call before the timer
     * is restarted or the screen goes away.
     */
    io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Cached order loaded in initView; its status string is changed locally ("40" on first reply,
     * "200" on completion), and the menu and timer both read it.
     */
    ListFurthConsult furthConsult;
    @BindView(R.id.netrevisit_special_slow)
    LinearLayout netrevisitSpecialSlow;
    @BindView(R.id.netrevisit_special_slow_desc)
    TextView netrevisitSpecialSlowDesc;
    @BindView(R.id.netrevisit_special_slow_modification)
    TextView netrevisitSpecialSlowModification;
    @BindView(R.id.netrevisit_visit_purpose)
    TextView netrevisitVisitPurpose;
    @BindView(R.id.netrevisit_specail_slowFlag)
    TextView netrevisitSpecailSlowFlag;
    SpecialSlowDialog specialSlowDialog;
    /**
     * An intent extra "netrevisit_issueflag" takes precedence over the order's own flag; it picks
     * the type in submitVisitType and is passed to the options popup.
     */
    String issueFlag = "";
    /**
     * Target height for expandView's animation; it starts at 0.
     */
    int extensionHeight = 0;

    /**
     * Hides the general consult panel; this screen shows order details in the netrevisit panel
     * instead.
     */
    private void hideConsultExtension() {
        consultExtensionTop.setVisibility(View.GONE);
    }

    /**
     * Doctor and hospital come from loginDto, while the patient ids are read fresh from the cached
     * order instead of from furthConsult; all four go to HistoryListActivity as string extras.
     */
    final void openHistoryList() {
        String hospitalNo = loginDto.getOpenHospitalInfo().getHospitalNo();
        String dUserId = loginDto.getUserId();
        String pUserId = CacheManager.getInstance().getNetRevisit().getpUserId();
        String patientId = CacheManager.getInstance().getNetRevisit().getPatientId();
        Intent intent = new Intent(NetRevistConversationActivity.this, HistoryListActivity.class);
        intent.putExtra("hospitalNo", hospitalNo);
        intent.putExtra("dUserId", dUserId);
        intent.putExtra("pUserId", pUserId);
        intent.putExtra("patientId", patientId);
        startActivity(intent);
    }

    /**
     * Sent on the "CALLING_OUT" event. Element 0 of each ApiEndpoints array is the path and
     * element 1 is the api-version header; the body is the order id and doctor id from
     * buildBaseParams, signed.
     */
    private void notifyCallOut() {
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthFirstVideoCall[0]))
                .headers("api-version", ApiEndpoints.furthFirstVideoCall[1])
                .upJson(RequestParams.buildSignedParams(buildBaseParams()))
                .converter(new NetRevisitResultCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitVideoSubscriber(this, NetRevistConversationActivity.this));
    }

    /**
     * type is "2" unless issueFlag is non-empty and differs from "1". For example, "" and "1" both
     * give "2", and "0" gives "1". The same vals map is also handed to OrderActionObserver.
     */
    final void submitVisitType() {
        String type = "2";
        if (!StringUtils.isEmpty(issueFlag) && !issueFlag.equals("1")) {
            type = "1";
        }
        HashMap<String, Object> vals = new HashMap<String, Object>();
        vals.put("hospitalNo", this.loginDto.getOpenHospitalInfo().getHospitalNo());
        vals.put("type", type);
        vals.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthObservation[0]))
                .headers("api-version", ApiEndpoints.furthObservation[1])
                .upJson(RequestParams.buildSignedParams(vals))
                .converter(new NetrevisitBooleanRequestCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderActionObserver(this, NetRevistConversationActivity.this, vals));
    }

    /**
     * Sent after "CALLING_HANGUP": a custom message of kind "903" whose JSON text and display text
     * are the same sentence.
     */
    private void sendCompletedMessage() {
        ImManager.sendCustomMessage(Const.getJsONMessage("如诊疗已完成，请于右上角操作完成就诊", "903", conversationId).toJSONString(), conversationId, "如诊疗已完成，请于右上角操作完成就诊");
    }

    /**
     * Same pattern as sendCompletedMessage, with message kind "901".
     */
    final void sendWaitForVideoMessage() {
        ImManager.sendCustomMessage(Const.getJsONMessage("为避免过号，请及时接听医生视频", "901", conversationId).toJSONString(), conversationId, "为避免过号，请及时接听医生视频");
    }

    /**
     * The dialog is stored in reasonDialog so fetchGroupMemberInfo can later read the chosen
     * causes; both listeners receive this activity.
     */
    final void showReasonDialog() {
        reasonDialog = new CancelNetRevisitDialog(NetRevistConversationActivity.this);
        reasonDialog.setPositiveClickListener(new ConfirmOrderClickListener(this));
        reasonDialog.setNegativeClickListener(new PopupDismissListener(this));
        reasonDialog.show();
    }

    /**
     * Confirming dismisses this dialog and then opens the completion dialog, so completion always
     * goes through showCompleteDialog; cancelling only dismisses.
     */
    final void showCancelConfirm() {
        CustomDialog.Builder builder2 = new CustomDialog.Builder(this);
        builder2.setMessage("系统检测到该患者有未提交的处方/检验/检查，是否继续完成就诊？");
        builder2.setCancelButton("取消", view -> confirmDialog.dismiss());
        builder2.setEnsureButton("确定", view -> {
            confirmDialog.dismiss();
            showCompleteDialog();
        });
        confirmDialog = builder2.buildTwoButtonDialog();
        confirmDialog.show();
    }

    /**
     * Completion is refused while Contants.isOnCall is set. Otherwise openPrescribeEdit reads this
     * dialog's causes before it is dismissed, and the request is posted.
     */
    final void showCompleteDialog() {
        completeDialog = new EndNetRevisitDialog(NetRevistConversationActivity.this);
        completeDialog.setPositiveClickListener(view -> {
            if (Contants.isOnCall) {
                ToastUtils.showLongMessage("正在视频通话中，无法结束就诊");
                completeDialog.dismiss();
                return;
            }
            postStatusUpdate(openPrescribeEdit());
            completeDialog.dismiss();
        });
        completeDialog.setNegativeClickListener(view -> completeDialog.dismiss());
        completeDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry a ChatInfo under "chatInfo"; without it getId throws a
        // NullPointerException before any view is set up.
        super.onCreate(savedInstanceState);
        chatInfo3 = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        this.conversationId = chatInfo3.getId();
        initView();
    }

    /**
     * Order matters: loginDto must be set before loadDoctorDepartments, and furthConsult before
     * setupConverseGroup, because that method ends in fetchConsultDetail, which reads the order
     * id.
     */
    private void initView() {
        TUIKit.getConfigs().setEnableVideoCall(true);
        chatHistoryLoader = new MessageHistoryLoader();
        loginDto = CacheManager.getInstance().getUser();
        singIvRecord.setVisibility(View.VISIBLE);
        TUIKit.getConfigs().setEnableAudioCall(true);
        loadDoctorDepartments();
        hideConsultExtension();
        furthConsult = CacheManager.getInstance().getNetRevisit();
        // Status "20" shows the status text "未开始" with code "0" in the chat header.
        if (furthConsult != null && "20".equals(furthConsult.getStatus())) {
            conversationFragment.setStatusText("未开始", "0");
        }
        setupConverseGroup(true);
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("netrevisit_issueflag") != null) {
            issueFlag = getIntent().getExtras().getString("netrevisit_issueflag");
        } else {
            issueFlag = furthConsult.getIssueFlag();
        }
        convsGroupBtns.setVisibility(View.GONE);
        convsSglBtns.setVisibility(View.VISIBLE);
        singIvMoreNew.setVisibility(View.GONE);
        // The more button is visible for statuses 20, 30, 40, -530 and 200, which are the only
        // statuses for which showOptionsPopup builds any entries.
        if (furthConsult.getStatus().equals("20") || furthConsult.getStatus().equals("30") || furthConsult.getStatus().equals("40") || furthConsult.getStatus().equals("-530")) {
            singIvMore.setVisibility(View.VISIBLE);
        } else if (furthConsult.getStatus().equals("200")) {
            singIvMore.setVisibility(View.VISIBLE);
        } else {
            singIvMore.setVisibility(View.GONE);
        }

        singIvMore.setOnClickListener(view -> {
            if (furthConsult != null) {
                showOptionsPopup(view, furthConsult);
            }
        });
        // The React Native screen takes its parameters from SpUtils, so every key is written
        // before the activity starts; "{}" and sourceModule "4" mark this as the general record
        // view rather than a single visit.
        singIvRecord.setOnClickListener(view -> {
            SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
            SpUtils.getDefault().putString2("is_water_mark", "1");
            SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
            SpUtils.getDefault().putString2("sourceModule", "4");
            SpUtils.getDefault().putString2("is_health_type", "100");
            startActivity(new Intent(this, ReactNativeActivity.class));
        });
        conversationFragment.setLoadMoreListener(this);
        // An empty timestamp asks for the newest page; loadMore sends the oldest shown message's
        // time for older pages.
        chatHistoryLoader.loadConsultHistory(this, "", new NetRevisitMessageListener(this));
    }

    /**
     * Runs when a "system_complete" event names this chat. With the status now "200",
     * sendStatusMessage("0") stops any running timer and hides the timer group instead of
     * restarting it, and then the "902" message is sent.
     */
    final void onConsultCompleted() {
        furthConsult.setStatus("200");
        // Only the field is changed here; unlike the first-reply path, the cached order keeps its
        // old status.
        sendStatusMessage("0");
        if (conversationFragment != null) {
            conversationFragment.refresh();
        }
        ImManager.sendCustomMessage(Const.getJsONMessage("本次就诊已完成，请检查处方单和病历是否提交", "902", conversationId).toJSONString(), conversationId, "本次就诊已完成，请检查处方单和病历是否提交");
    }

    /**
     * The body uses the key "furthOrderId", unlike the other requests, which send
     * "furthConsultOrderId"; NetRevisitStatusObserver handles the Boolean result.
     */
    @SuppressLint("CheckResult")
    final void fetchOrderDetail() {
        HashMap<String, Object> vals = new HashMap<String, Object>();
        vals.put("furthOrderId", furthConsult.getFurthConsultOrderId());
        vals.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthJudgeOrderNotSubmit[0]))
                .headers("api-version", ApiEndpoints.furthJudgeOrderNotSubmit[1])
                .upJson(RequestParams.buildSignedParams(vals))
                .converter(new NetRevisitInfoCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitStatusObserver(this, NetRevistConversationActivity.this));
    }

    /**
     * Posts the doctor id, hospital number and stored department codes; DoctorInfoSubscriber
     * receives the result.
     */
    private void loadDoctorDepartments() {
        Map<String, Object> departParams = buildDoctorParams(loginDto);
        OkGo.<BaseModel<DoctorInfo>>post(ApiEndpoints.buildUrl(ApiEndpoints.doctorPurview[0]))
                .headers("api-version", ApiEndpoints.doctorPurview[1])
                .upJson(RequestParams.buildSignedParams(departParams))
                .converter(new NetrevisitDoctorInfoCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<DoctorInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DoctorInfoSubscriber(this, NetRevistConversationActivity.this));
    }

    /**
     * EventBus delivers on the main thread, so views can be touched directly. The switch handles
     * call and chat events, and the two system events are checked afterwards against this chat's
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue keyValueDto) {
        switch (keyValueDto.key) {
            case "CALLING_OUT":
                notifyCallOut();
                break;
            case "CALLING_CONNECTED":
                // CALLING_CONNECTED and CALLING_REJECT differ only in the isConnect value that is
                // reported.
                postConnectState(true);
                break;
            case "CALLING_REJECT":
                postConnectState(false);
                break;
            case "CALLING_HANGUP":
                sendCompletedMessage();
                break;
            case "firstreplynetrevisit":
                // Skipped for status "-550" and after the first change. The schedule-list event
                // below is emitted on every such event either way.
                if (statusUpdatePending && !furthConsult.getStatus().equals("-550")) {
                    furthConsult.setStatus("40");
                    // The cached copy is updated too, so later reads through CacheManager also see
                    // "40".
                    ListFurthConsult temp = CacheManager.getInstance().getNetRevisit();
                    temp.setStatus("40");
                    CacheManager.getInstance().saveNetRevisit(temp);
                    // With the status now "40", this starts the timer with a one-second offset.
                    sendStatusMessage("1");
                    // The transition happens once; later "firstreplynetrevisit" events leave the
                    // status, cache and timer as they are.
                    statusUpdatePending = false;
                }
                RnEventEmitter.sendEvent("updatescheduleList", "");
                break;
            case "sendcommonlanguage":
                // Sends the event's value as the doctor's chat text.
                conversationFragment.sendText(keyValueDto.value.toString());
                break;
        }
        if (TextUtils.equals(keyValueDto.key, "system_complete")) {
            String msgId = keyValueDto.value != null ? keyValueDto.value.toString() : "";
            // An empty or missing value never matches, so the completion steps run only for an
            // event that names this chat.
            if (!StringUtils.isEmpty(msgId) && TextUtils.equals(msgId, this.chatInfo3.getId())) {
                onConsultCompleted();
            }
        }
        if (TextUtils.equals(keyValueDto.key, "system_report_doctor")) {
            String msgId = keyValueDto.value != null ? keyValueDto.value.toString() : "";
            if (!StringUtils.isEmpty(msgId) && TextUtils.equals(msgId, this.chatInfo3.getId())) {
                if (conversationFragment != null) {
                    conversationFragment.refresh();
                }
            }
        }
    }

    /**
     * Collapses the consult panel and disposes the timer subscription when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.collapseView(this.consultExtensionTop);
        openAdmissionForm();
    }

    @Override
    public void loadMore(MessageInfo messageInfo) {
        String timeStamp = "";
        // A message time of 0 is sent as an empty timestamp, which asks for the same page as the
        // first load; a time such as 12345 is sent as "12345".
        if (messageInfo.getMsgTime() != 0) {
            timeStamp = String.valueOf(messageInfo.getMsgTime());
        }
        chatHistoryLoader.loadConsultHistory(this, timeStamp, new NetrevisitMessageRefreshListener(this));
    }

    /**
     * Only disposes the timer subscription; it does nothing when none is stored, so it can be
     * called more than once.
     */
    public void openAdmissionForm() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Body for the no-show action: an empty reason and statusOther "1".
     */
    public HashMap<String, Object> requestConsultInfo() {
        HashMap<String, Object> prms = new HashMap<String, Object>();
        prms.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        prms.put("dUserId", this.loginDto.getUserId());
        prms.put("pUserId", this.furthConsult.getpUserId());
        prms.put("reason", "");
        prms.put("statusOther", "1");
        return prms;
    }

    /**
     * Reads causes 0 and 2 from reasonDialog, so showReasonDialog must have run first or
     * reasonDialog is null.
     */
    public HashMap<String, Object> fetchGroupMemberInfo() {
        HashMap<String, Object> prms = new HashMap<String, Object>();
        prms.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        prms.put("dUserId", this.loginDto.getUserId());
        prms.put("pUserId", this.furthConsult.getpUserId());
        prms.put("reason", reasonDialog.getCauses().get(0));
        prms.put("statusOther", reasonDialog.getCauses().get(2));
        return prms;
    }

    /**
     * Reads causes 0 and 1 from completeDialog; showCompleteDialog calls it before dismissing.
     */
    public HashMap<String, Object> openPrescribeEdit() {
        HashMap<String, Object> prms = new HashMap<String, Object>();
        prms.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        prms.put("dUserId", this.loginDto.getUserId());
        prms.put("pUserId", this.furthConsult.getpUserId());
        prms.put("reason", completeDialog.getCauses().get(0));
        prms.put("statusOther", completeDialog.getCauses().get(1));
        return prms;
    }

    public HashMap<String, Object> buildBaseParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        params.put("dUserId", this.loginDto.getUserId());
        return params;
    }

    /**
     * Body for the remind-next-patient request: the order's clinic time, the doctor id, the login
     * hospital number, and the order's hospital number under statusOther.
     */
    public HashMap<String, Object> buildRemindNextParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clinicTime", this.furthConsult.getClinicTime());
        params.put("dUserId", this.loginDto.getUserId());
        params.put("hospitalNo", this.loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("statusOther", this.furthConsult.getHospitalNo());
        return params;
    }

    /**
     * Requests the order detail (FurthConsultOrderMsgVo, the type that bindConsultInfo displays);
     * FurthConsultOrderSubscriber handles the response.
     */
    public void fetchConsultDetail() {
        Map<String, Object> requestPrms = new HashMap<>();
        String para = ApiEndpoints.furthOrderMsg[1];
        requestPrms.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        OkGo.<BaseModel<FurthConsultOrderMsgVo>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthOrderMsg[0]))
                .headers("api-version", para)
                .upJson(RequestParams.buildSignedParams(requestPrms))
                .converter(new NetrevisitOrderSubscriber(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<FurthConsultOrderMsgVo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FurthConsultOrderSubscriber(this, NetRevistConversationActivity.this));
    }

    @SuppressLint("CheckResult")
    private void postRemindNext(HashMap<String, Object> prms) {
        String para = ApiEndpoints.furthNextPatient[1];
        OkGo.<BaseModel<ListFurthConsult>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthNextPatient[0]))
                .headers("api-version", para)
                .upJson(RequestParams.buildSignedParams(prms))
                .converter(new NetRevisitListCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<ListFurthConsult>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitRemindSubscriber(this, NetRevistConversationActivity.this));
    }

    /**
     * deptCode is the "DoctorDeptList" string exactly as stored in SpUtils.
     */
    private Map<String, Object> buildDoctorParams(LoginDto loginDto) {
        Map<String, Object> departParams = new HashMap<String, Object>();
        departParams.put("userId", loginDto.getUserId());
        departParams.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        departParams.put("deptCode", SpUtils.getDefault().getString("DoctorDeptList"));
        return departParams;
    }

    /**
     * Animates from the current height to 0 through the height update listener;
     * CollapseAnimationListener receives the view when the animation ends.
     */
    private void collapseView(final View view) {
        int finalHeight = view.getHeight();
        ValueAnimator mAnimator = createHeightAnimator(view, finalHeight, 0);
        mAnimator.addListener(new CollapseAnimationListener(this, view));
        mAnimator.start();
    }

    /**
     * Uses the slide animator, the same kind expandView uses, so both directions of the order
     * panel share one update listener type.
     */
    private void collapseNetrevisitPanel(final View view) {
        ValueAnimator animator = createSlideAnimator(view, view.getHeight(), 0);
        animator.addListener(new CollapseAnimatorListener(this, view));
        animator.start();
    }

    private void expandView(View view) {
        // The view is made visible first so it is laid out while its height grows from 0 to
        // extensionHeight.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createSlideAnimator(view, 0, extensionHeight);
        animator.start();
    }

    final void showActionDialog(String title) {
        String content = "";
        // Only the two known titles get a message and an action; for any other title the message
        // is empty and confirming only dismisses the dialog.
        switch (title) {
            case "提醒下一患者就诊":
                content = "当前就诊即将结束，提醒下一位用户做好准备？";
                break;
            case "用户爽约":
                content = "您确定该用户已爽约（未能在预约时间内完成就诊）";
                break;
        }
        CustomDialog.Builder builder2 = new CustomDialog.Builder(this);
        builder2.setTitle(title);
        builder2.setMessage(content);
        String finalTitle = title;
        builder2.setCancelButton("取消", view -> warningDialog.dismiss());
        builder2.setEnsureButton("确定", view -> {
            switch (finalTitle) {
                case "提醒下一患者就诊":
                    // Remind-next posts buildRemindNextParams, and the no-show action posts
                    // requestConsultInfo to the break endpoint.
                    postRemindNext(buildRemindNextParams());
                    break;
                case "用户爽约":
                    postRemindRequest(requestConsultInfo());
                    break;
            }
            warningDialog.dismiss();
        });
        warningDialog = builder2.buildTwoButtonDialog();
        warningDialog.show();
    }

    /**
     * The dialog is kept in specialSlowDialog; SpecialSlowSelectListener handles confirmation and
     * DialogDismissListener handles cancel.
     */
    final void showSpecialSlowDialog(List<SpecialSlowVo> items) {
        SpecialSlowDialog.Builder builder = new SpecialSlowDialog.Builder(this);
        builder.setTitle("本次就诊慢性病");
        builder.setItems(items);
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        builder.setPositiveButton("确定", new SpecialSlowSelectListener(this));
        specialSlowDialog = builder.build();
        specialSlowDialog.show();
    }

    /**
     * msg is the number of seconds already elapsed. The timer restarts only if the timer view is
     * bound, msg is not empty and the status is "40"; otherwise the timer group is hidden. A
     * non-numeric msg makes parseInt throw.
     */
    public void sendStatusMessage(String msg) {
        if (timerDisposable != null) {
            openAdmissionForm();
        }
        if (timer != null && (!StringUtils.isEmpty(msg) && furthConsult.getStatus().equals("40"))) {
            int value = Integer.parseInt(msg);
            timeGroup.setVisibility(View.VISIBLE);
            // Reset before each restart so the shown time is exactly msg plus the ticks of the new
            // interval; the first tick comes after one second.
            elapsedSeconds = 0;
            Observable.interval(1L,
                    TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountdownObserver(this, value));
        } else {
            if (this.timer != null) {
                timeGroup.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("CheckResult")
    final void postOrderUpdate(HashMap<String, Object> prms) {
        String url = ApiEndpoints.furthCancelConsult[0];
        String version = ApiEndpoints.furthCancelConsult[1];
        // The insurance branch below runs second, so an insurance order uses its own url and
        // version even when the 4.0.0 override applies.
        if (RongCloudHelper.useNewApiVersion()) {
            version = "4.0.0";
        }
        // Medical insurance orders are cancelled through their own endpoint
        if ("1".equals(furthConsult.getMedicalInsuranceFlag())) {
            url = ApiEndpoints.furthCancelInsConsult[0];
            version = ApiEndpoints.furthCancelInsConsult[1];
        }
        // The body is encoded by buildParamsForVersion with the final version, so url and version
        // must be fully decided before this chain is built.
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(url))
                .headers("api-version", version)
                .upJson(RequestParams.buildParamsForVersion(version, prms))
                .converter(new NetRevisitDataCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelRevisitObserver(this, NetRevistConversationActivity.this));
    }

    /**
     * Ticks counted since the timer last started; updateTimerText increments it and
     * sendStatusMessage resets it.
     */
    private int elapsedSeconds = 0;

    final void updateTimerText(int value) {
        // Counting goes on even while finishing; only the text update is skipped.
        elapsedSeconds++;
        if (!isFinishing()) {
            // Total seconds are value plus elapsedSeconds. For example, 3725 shows 01:02:05:
            // 3725/3600 = 1 hour, 125/60 = 2 minutes, and 5 seconds remain.
            String time = String.format("已就诊：%02d:%02d:%02d", (value + elapsedSeconds) / 3600, (value + elapsedSeconds) % 3600 / 60, (value + elapsedSeconds) % 3600 % 60);
            timer.setText(time);
        }
    }

    // Menu entries depend on the current order status
    private void showOptionsPopup(View tv, ListFurthConsult furthConsult) {
        // Status "40" gives complete, cancel (only when the cached order's mrStatus is not "1"),
        // remind next and the application list. "30", "-530" and "20" give cancel and no-show,
        // "200" gives only the application list, and any other status gives no popup.
        ArrayList<String> newStr = new ArrayList<>();
        if (furthConsult.getStatus() == null) {
            return;
        }
        switch (furthConsult.getStatus()) {
            case "40":
                newStr.add("完成就诊");
                // mrStatus is read from the cached order, not from the furthConsult parameter.
                ListFurthConsult netRevisit = CacheManager.getInstance().getNetRevisit();
                if (StringUtils.isEmpty(netRevisit.getMrStatus()) || !netRevisit.getMrStatus().equals("1")) {
                    newStr.add("取消接诊");
                }
                newStr.add("提醒下一患者就诊");
                break;
            case "30":
            case "-530":
            case "20":
                newStr.add("取消接诊");
                newStr.add("用户爽约");
                break;
            default:
                break;
        }
        switch (furthConsult.getStatus()) {
            case "200":
            case "40":
                newStr.add("申请单列表");
                break;
            default:
                break;
        }
        if (newStr.size() == 0) {
            return;
        }
        OrderCancelPopup menuPopup = OrderCancelPopup.getInstance(this);
        // The listener gets the same list that is shown, so a click can be matched to its entry
        // title.
        menuPopup.setListener(new MoreMenuListener(this, newStr));
        menuPopup.show(tv, newStr, issueFlag);
    }

    @SuppressLint("CheckResult")
    private void postStatusUpdate(HashMap<String, Object> prms) {
        String version = ApiEndpoints.furthCompleteConsult[1];
        if (RongCloudHelper.useNewApiVersion()) {
            version = "4.0.0";
        }
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthCompleteConsult[0]))
                .headers("api-version", version)
                .upJson(RequestParams.buildParamsForVersion(version, prms))
                .converter(new NetRevisitCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteRevisitObserver(this, NetRevistConversationActivity.this));
    }

    /**
     * state is sent as isConnect and is also passed to NetRevisitCallSubscriber.
     */
    private void postConnectState(boolean state) {
        OkGo.<BaseModel<CallVot>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthVideoConnect[0]))
                .headers("api-version", ApiEndpoints.furthVideoConnect[1])
                .upJson(RequestParams.buildSignedParams(buildConnectParams(state)))
                .converter(new CallVotCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<CallVot>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitCallSubscriber(this, NetRevistConversationActivity.this, state));
    }

    private void setupConverseGroup(boolean isNetRevisit) {
        controlGroupNetrevisit.setClickable(true);
        // The click toggles on visibility: a GONE panel expands, and any other state collapses.
        controlGroupNetrevisit.setOnClickListener(view -> {
            if (netrevisitExtensionTop.getVisibility() == View.GONE) {
                expandView(netrevisitExtensionTop);
            } else {
                collapseNetrevisitPanel(netrevisitExtensionTop);
            }
        });
        if (isNetRevisit) {
            netrevisitConverseGroup.setVisibility(View.VISIBLE);
            controlTxtNetrevisit.setText("预约单详情");
            controlArrowNetrevisit.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.icon_arrow_down));
        } else {
            netrevisitConverseGroup.setVisibility(View.GONE);
        }
        // Runs whether or not isNetRevisit is set, so the order detail is always requested.
        fetchConsultDetail();
    }

    /**
     * isConnect is placed as a Boolean, not a string like the other flags.
     */
    public HashMap<String, Object> buildConnectParams(boolean state) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        params.put("dUserId", this.loginDto.getUserId());
        params.put("isConnect", state);
        return params;
    }

    /**
     * The update listener receives the end value along with the view, so it can tell the final
     * frame of the collapse.
     */
    private ValueAnimator createHeightAnimator(View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ControlAnimatorUpdateListener(this, v, end));
        return animator;
    }

    private ValueAnimator createSlideAnimator(View currentView, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new NetrevisitAnimatorUpdateListener(this, currentView, end));
        return animator;
    }

    /**
     * Fills the order panel. Allergies show "无" unless isAllergies is "1" and a description
     * exists; a button is added for images and for records only when their lists are non-empty,
     * labelled like "图片:3".
     */
    final void bindConsultInfo(FurthConsultOrderMsgVo messageVo) {
        String illnessDesc = "";
        if (messageVo.getIllnessDesc() != null) {
            illnessDesc = messageVo.getIllnessDesc();
        }
        String allergies = "无";
        if (messageVo.getIsAllergies() == null || !messageVo.getIsAllergies().equals("1")) {
        } else {
            if (messageVo.getAllergiesDesc() != null) {
                allergies = messageVo.getAllergiesDesc();
            }
        }
        ArrayList<ConsultExtensionOptions> list = new ArrayList<>();
        if (messageVo.getAttachs() != null && messageVo.getAttachs().size() > 0) {
            ConsultExtensionOptions item = new ConsultExtensionOptions();
            item.setType(ConsultExtensionOptions.ExtentionType.IMAGE);
            item.setTitle("图片");
            item.setCount(messageVo.getAttachs().size() + "");
            list.add(item);
        }
        if (messageVo.getVisitRecords() != null && messageVo.getVisitRecords().size() > 0) {
            ConsultExtensionOptions item = new ConsultExtensionOptions();
            item.setType(ConsultExtensionOptions.ExtentionType.EMR);
            item.setSubType("1");
            item.setTitle("病历");
            item.setCount(messageVo.getVisitRecords().size() + "");
            list.add(item);
        }
        netrevisitIllnessTitle.setText("#在线复诊 #病情描述");
        netrevisitIllnessDes.setText(illnessDesc);
        netrevisitIllnessAllergy.setText("过敏史: " + allergies);
        String specailSlowFlag = "否";
        if (!StringUtils.isEmpty(messageVo.getSpecailSlowFlag())){
            if ("1".equals(messageVo.getSpecailSlowFlag())){
                specailSlowFlag = "是";
            }
        }
        netrevisitSpecailSlowFlag.setText("门特门慢患者: "+specailSlowFlag);
        // Each call adds buttons to netrevisitExtensionBtns without removing earlier ones.
        for (ConsultExtensionOptions item : list) {
            View extBtn = LayoutInflater.from(this).inflate(R.layout.item_consult_extention_btns, null);
            extBtn.findViewById(R.id.consult_extension_btn).setOnClickListener(view -> {
                onExtensionOptionClick(item, messageVo);
            });
            ((TextView) extBtn.findViewById(R.id.consult_extension_btn)).setText(item.getTitle() + ":" + item.getCount());
            netrevisitExtensionBtns.addView(extBtn);
        }
        // The "医保 | " prefix is shown only when the order's medical insurance flag is "1".
        if ("1".equals(messageVo.getMedicalInsuranceFlag())) {
            netrevisitVisitPurpose.setText("医保 | ");
            netrevisitVisitPurpose.setVisibility(View.VISIBLE);
        } else {
            netrevisitVisitPurpose.setVisibility(View.GONE);
        }
        // A new pre-draw listener is registered on every call, after the panel content is set.
        getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new NetrevisitPreDrawListener(this));
        // The chronic-condition row needs both the insurance flag and a visit purpose; the modify
        // link also needs a non-empty list of choices.
        if ("1".equals(messageVo.getMedicalInsuranceFlag()) && !StringUtils.isEmpty(messageVo.getVisitPurpose())) {
            netrevisitSpecialSlow.setVisibility(View.VISIBLE);
            netrevisitSpecialSlowDesc.setText("慢性病:" + messageVo.getVisitPurpose());
            if (messageVo.getSpecialSlowList() != null && messageVo.getSpecialSlowList().size() > 0) {
                netrevisitSpecialSlowModification.setVisibility(View.VISIBLE);
                netrevisitSpecialSlowModification.setOnClickListener(new SpecialSlowClickListener(this, messageVo));
            }
        }
    }

    /**
     * Image buttons open the preview. The record loop below runs for any button type whenever
     * records exist, filling in the order id, and default hospital and app fields on records that
     * have no hospital number; it changes the records held by messageVo.
     */
    private void onExtensionOptionClick(ConsultExtensionOptions item, FurthConsultOrderMsgVo messageVo) {
        if (item.getType() == ConsultExtensionOptions.ExtentionType.IMAGE) {
            openImagePreview(item, messageVo);
        }
        if (messageVo.getVisitRecords() != null) {
            for (ConsultOrderVo.RecordListBean reportBean : messageVo.getVisitRecords()) {
                reportBean.setFurthConsultOrderId(messageVo.getFurthConsultOrderId());
                if (StringUtils.isEmpty(reportBean.getHospitalNo())) {
                    reportBean.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo());
                    reportBean.setAppCode("491005905_2");
                    reportBean.setAppName("491005905_2");
                    reportBean.setApp("491005905_2");
                }
            }
            if (item.getType() == ConsultExtensionOptions.ExtentionType.EMR) {
                // One record opens the React Native viewer through the current activity with
                // sourceModule "2"; two or more open RecordEmrActivity.
                if (messageVo.getVisitRecords() != null && messageVo.getVisitRecords().size() == 1) {
                    ConsultOrderVo.RecordListBean vo = messageVo.getVisitRecords().get(0);
                    vo.setObjectName("Mocire:VisitMsg");
                    SpUtils.getDefault().putString2("is_health_type", "100");
                    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                    SpUtils.getDefault().putString2("is_water_mark", "1");
                    SpUtils.getDefault().putString2("lookReportAndVisitParmas", JSON.toJSONString(vo));
                    SpUtils.getDefault().putString2("sourceModule", "2");
                    Activity activity = BaseApplication.currentActivity;
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, ReactNativeActivity.class));
                    }
                } else {
                    if (messageVo.getVisitRecords() != null && messageVo.getVisitRecords().size() > 0) {
                        openRecordEmr(item, messageVo);
                    }
                }
            }
        }
    }

    /**
     * The condition's id is sent as specialSlowDesc and its name as specialSlowName;
     * SpecialSlowSaveObserver gets the chosen item.
     */
    public void submitSpecialSlow(SpecialSlowVo item) {
        HashMap<String, Object> prms = new HashMap<String, Object>();
        prms.put("furthConsultOrderId", this.furthConsult.getFurthConsultOrderId());
        prms.put("specialSlowDesc", item.getId());
        prms.put("specialSlowName", item.getName());
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.updateInsSpecialSlow[0]))
                .headers("api-version", ApiEndpoints.updateInsSpecialSlow[1])
                .upJson(RequestParams.buildSignedParams(prms))
                .converter(new NetRevisitCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SpecialSlowSaveObserver(this, NetRevistConversationActivity.this, item));
    }

    /**
     * Attachments go to the preview through SpUtils under "consult_imgs" instead of intent extras,
     * so they are written before the activity starts.
     */
    private void openImagePreview(ConsultExtensionOptions unused, FurthConsultOrderMsgVo messageVo) {
        SpUtils.getDefault().putString2("consult_imgs", JSON.toJSONString(messageVo.getAttachs()));
        Intent intent = new Intent(NetRevistConversationActivity.this, PreViewPhotoActivity.class);
        startActivity(intent);
    }

    /**
     * Records go through SpUtils under "reportjson", written before RecordEmrActivity starts.
     */
    private void openRecordEmr(ConsultExtensionOptions item, FurthConsultOrderMsgVo messageVo) {
        SpUtils.getDefault().putString2("reportjson", JSON.toJSONString(messageVo.getVisitRecords()));
        Intent intent = new Intent(NetRevistConversationActivity.this, RecordEmrActivity.class);
        startActivity(intent);
    }

    /**
     * Posts the no-show body from requestConsultInfo to the break endpoint;
     * NetRevisitSetupSubscriber handles the Boolean result.
     */
    @SuppressLint("CheckResult")
    private void postRemindRequest(HashMap<String, Object> prms) {
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthBreakConsult[0]))
                .headers("api-version", ApiEndpoints.furthBreakConsult[1])
                .upJson(RequestParams.buildSignedParams(prms))
                .converter(new NetRevisitBooleanCallback(NetRevistConversationActivity.this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetRevisitSetupSubscriber(this, NetRevistConversationActivity.this));
    }

}
