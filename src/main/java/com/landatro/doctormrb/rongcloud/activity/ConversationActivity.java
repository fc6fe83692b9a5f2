/*
 * Runs the doctor-side chat screen, choosing one of several setups from the stored "servemodule"
 * preference: case-discussion group chat, remote visit room, paid consult, fragment consult, rapid
 * consult or online revisit. initView configures the header panels, the "more" menu and the input
 * area for that mode, then starts the matching detail requests. Network calls share one OkGo POST
 * chain whose result is handed to a helper observer built with this activity. State moves through
 * EventBus NamedValue events, SpUtils preferences shared with the React Native pages, and the
 * order fields orderStatus and furthConsult. RxJava intervals drive the countdown and visit
 * timers, and onDestroy disposes them.
 */
package com.landatro.doctormrb.rongcloud.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.helper.RongHelper;
import com.landatro.doctormrb.rn.JsToNativeModule;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultExtensionOptions;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;
import com.landatro.doctormrb.rongcloud.groupdetail.GroupDetailActivity;
import com.landatro.doctormrb.rongcloud.utils.ActivityUtil;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.rongcloud.utils.RongCloudHelper;
import com.landatro.doctormrb.rongcloud.utils.TimeFormatUtils;
import com.landatro.doctormrb.services.DesignMessage.PrescribeMessage;
import com.landatro.doctormrb.services.DesignMessage.ReportMessage;
import com.landatro.doctormrb.services.DesignMessage.SurveyReportMessage;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;
import com.landatro.doctormrb.services.DesignMessage.VisitMessage;
import com.landatro.doctormrb.services.DesignMessage.WMedicalReMsg;
import com.landatro.doctormrb.services.consult.revisit.CancelNetRevisitDialog;
import com.landatro.doctormrb.services.consult.revisit.CancelOrderDialog;
import com.landatro.doctormrb.services.consult.revisit.EndNetRevisitDialog;
import com.landatro.doctormrb.services.consult.revisit.EndOrderDialog;
import com.landatro.doctormrb.services.consult.consultimage.PreViewPhotoActivity;
import com.landatro.doctormrb.services.consult.d.OrderCancelPopup;
import com.landatro.doctormrb.services.consult.docemr.DocEmrActivity;
import com.landatro.doctormrb.services.consult.question.QuestionActivity;
import com.landatro.doctormrb.services.consult.recordemr.RecordEmrActivity;
import com.landatro.doctormrb.services.netrevisit.bean.FurthConsultOrderMsgVo;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.services.netrevisit.history.HistoryListActivity;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.NamedValue;
import com.landatro.doctormrb.untils.ToastUtils;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.doctormrb.view.dialog.QuitVisitDialog;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.dorredor.baseframe.utils.PermissionUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.calllib.message.CallHangupMessage;
import io.rong.calllib.message.CallInviteMessage;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends FragmentActivity {


    /**
     * Status line for consult countdowns: "待回复" while awaiting a reply, remaining time while
     * running, "咨询已结束"/"咨询已完成" once over.
     */
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.sing_iv_more)
    ImageView singIvMore;
    @BindView(R.id.sing_iv_record)
    ImageView singIvRecord;
    @BindView(R.id.convsSglBtns)
    RelativeLayout convsSglBtns;
    @BindView(R.id.convsGroupBtns)
    RelativeLayout convsGroupBtns;
    /**
     * Assigned only in the remote-visit branch of initView. cancelOrder, fetchRemoteOrderInfo and
     * refreshRemoteVisitList read its id, so they rely on that branch having run.
     */
    RemoteOrderVo remoteOrder;
    /**
     * Set to "1" by applyStatusView for every remote order status except "40". The remote-visit
     * more-button handler offers "取消订单" only while this is not "1".
     */
    String remoteVisitFlag = "";
    /**
     * Shared by the more-button handlers and the "first_replay" event. Each builder clears it
     * before adding entries, so the popup shows only the latest set.
     */
    ArrayList<String> menuItems = new ArrayList<>();
    /**
     * Taken from CacheManager in initView. Most parameter builders dereference
     * getOpenHospitalInfo() on it without a null check, so a missing hospital info there throws.
     */
    LoginDto loginDto;
    private RelativeLayout callAnimationView;
    private ProgressBar callLoading;
    private LinearLayout remoteVisitLayout;
    private Disposable countdownDisposable;
    private LinearLayout orderEndLayout;
    private TextView orderEndDes;
    private RongExtension extension;
    private String conversationTitle;
    Disposable pollDisposable;
    /**
     * Consult status code read from the "consult_order_statue" preference. "20" means awaiting
     * reply, "40" is set on the first reply, and "500" makes the first-reply event a no-op.
     * submitConsultClose and submitConsultCloseWithType pick their endpoint by whether it equals
     * "20".
     */
    String orderStatus;
    /**
     * Online-revisit order from CacheManager. Its status string drives the more menu, the visit
     * timer (only "40" starts it) and the event handling for first reply and completion.
     */
    ListFurthConsult furthConsult;
    /**
     * Handle for the follow-up countdown. stopOrderTimer disposes it and sets it to null, so
     * repeated stops are harmless.
     */
    Disposable orderTimer;
    String targetId;
    /**
     * Auto-dismiss timer for the 15-minute tip dialog. It is disposed in disposeTimers, which
     * showTimeOverTip calls before starting a new one.
     */
    private Disposable tipTimer;
    /**
     * Created on first use in showTimeOverTip and reused afterwards, so its text and button
     * listener are set again on each show.
     */
    QuitVisitDialog tipDialog;
    @BindView(R.id.tv_group)
    TextView tvGroup;//聊天窗口标题

    @BindView(R.id.iv_groupdetail)
    ImageView ivGroupdetail;//群详情
    @BindView(R.id.consult_converse_group)
    RelativeLayout consultConverseGroup;
    @BindView(R.id.consult_extension_top)//扩展
            LinearLayout consultExtensionTop;

    @BindView(R.id.netrevisit_extension_top)//扩展
            LinearLayout netrevisitExtensionTop;

    @BindView(R.id.control_group)
    LinearLayout controlGroup;

    @BindView(R.id.control_group_netrevisit)
    LinearLayout controlGroupNetrevisit;

    @BindView(R.id.remote_v_visit)
    RelativeLayout remote_v_visit;

    @BindView(R.id.tv_re_wardName)
    TextView tv_reWardName;
    @BindView(R.id.tv_re_rmName)
    TextView tv_reRmName;
    @BindView(R.id.tv_re_getTime)
    TextView tv_reGetTime;
    @BindView(R.id.tv_patientflag)
    TextView tv_patientflag;
    @BindView(R.id.tv_re_patient)
    TextView tv_rePatient;

    @BindView(R.id.consult_extension_btns)//扩展内容区域
            LinearLayout consultExtensionBtns;
    @BindView(R.id.consult_illness_title)
    TextView consultIllnessTitle;
    @BindView(R.id.consult_illness_des)
    TextView consultIllnessDes;
    @BindView(R.id.control_arrow)
    ImageView controlArrow;
    @BindView(R.id.control_txt)
    TextView controlTxt;

    @BindView(R.id.netrevisit_converse_group)
    RelativeLayout netrevisitConverseGroup;
    @BindView(R.id.netrevisit_extension_btns)//扩展
            LinearLayout netrevisitExtensionBtns;
    @BindView(R.id.netrevisit_illness_title)
    TextView netrevisitIllnessTitle;
    @BindView(R.id.netrevisit_illness_allergy)
    TextView netrevisitIllnessAllergy;
    @BindView(R.id.netrevisit_illness_des)
    TextView netrevisitIllnessDes;
    @BindView(R.id.control_arrow_netrevisit)//收缩箭头
            ImageView controlArrowNetrevisit;
    @BindView(R.id.control_txt_netrevisit)
    TextView controlTxtNetrevisit;
    @BindView(R.id.netrevisit_ongoning)
    TextView netrevisitOngoning;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_constation)
    RelativeLayout llConstation;
    @BindView(R.id.time_group)
    RelativeLayout timeGroup;
    @BindView(R.id.ll_long_distance)
    LinearLayout ll_long_distance;
    @BindView(R.id.timer)
    public TextView timer;
    String cachedValue;
    /**
     * These four reason dialogs are read later by the parameter builders. buildRefuseParams uses
     * cancelDialog, buildFinishFurthParams uses refuseDialog, and the consult cancel builders use
     * cancelReasonDialog, so each must have been created before its builder runs.
     */
    CancelNetRevisitDialog cancelDialog;
    EndOrderDialog finishReasonDialog;
    CancelOrderDialog cancelReasonDialog;
    EndNetRevisitDialog refuseDialog;
    /**
     * When false, the next "firstreplynetrevisit" event leaves the status and timer alone, and the
     * handler then resets the flag to true.
     */
    boolean shouldRefreshStatus = true;
    private CustomDialog confirmDialog;

    /**
     * Seconds left in the follow-up window. -1 means unset. startFollowUpCountdown needs it above
     * zero, and updateCountdownText decrements it once per tick.
     */
    private int remainingSeconds = -1;//远程会诊剩余时间

    /**
     * Seconds counted since startCountdown last reset it to 0. updateVisitTimer adds the starting
     * offset to it when showing the elapsed time.
     */
    private int pollingSeconds = 0;

    /**
     * Target height for the expand animations of both detail panels. Collapse animates from the
     * view's current height instead.
     */
    int extensionHeight = 0;

    /**
     * Holds whichever of the cancel-order or write-record dialogs was built last. Their button
     * lambdas dismiss through this field, not through a captured local.
     */
    CustomDialog alertDialog = null;

    /**
     * EventBus entry point, run on the main thread. The if-blocks before the mode check handle
     * events for every mode. Remote-visit and case-discussion modes return before the switch, so
     * call-state, revisit first-reply and common-language events are ignored there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(NamedValue intent) {


        if (TextUtils.equals(intent.name, "GROUP_DETAIL_NAME")) {
            // The value must be a String here, otherwise the cast throws ClassCastException.
            String newGroupName = (String) intent.value;
            tvGroup.setText(newGroupName);

        }

        if (TextUtils.equals(intent.name, "CALL_PHONE_NUM")) {
            requestCallPermission();

        }

        if (TextUtils.equals(intent.name,"PresMedicine")){
            // Reloads the revisit order so that a record written on another page is seen. Only
            // mrStatus "1" opens the prescription page; any other value, including empty, shows
            // the "write the record first" dialog.
            furthConsult = CacheManager.getInstance().getNetRevisit();
            if(!StringUtils.isEmpty(furthConsult.getMrStatus())&&furthConsult.getMrStatus().equals("1")){
                openPrescribe();
            }else{
                showWriteRecordTip();
            }
        }
        // Read before the event check and before the write below, so the decision uses the
        // previous value. Example: stored "" → the flag becomes "1" and nothing opens; on the next
        // event the stored value is "1" → the exam page opens.
        String examineFlag = SpUtils.getDefault().getString("eventbus_suvery","");
        if (TextUtils.equals(intent.name,"DoctorExamine")){
            SpUtils.getDefault().putString2("eventbus_suvery","1");
            if(examineFlag.equals("0")||examineFlag.equals("1")){
                openDoctorExamine();
            }

        }


        if (TextUtils.equals(intent.name, "first_replay")) {

            // Orders already at "500" ignore a late first reply. Otherwise the order becomes "40"
            // and the menu is rebuilt to offer end and cancel, plus the post-op and observation
            // entries when their switches are on.
            if (orderStatus.equals("500")) {
                return;
            }
            orderStatus = "40";
            menuItems.clear();
            menuItems.add("结束订单");
            menuItems.add("取消订单");

            if (RongCloudHelper.isPostOpEnabled()) {
                menuItems.add("术后信息");
            }

            if (RongCloudHelper.isObservationEnabled()) {
                menuItems.add("高度观察");
            }

            // Starts only when follow-up is enabled and remainingSeconds is still positive.
            startFollowUpCountdown();
        }

        if (TextUtils.equals(intent.name, "patient_complete")) {
            // The more button stays visible only when the post-op flag is set and its document URL
            // is non-empty.
            if (SpUtils.getDefault().getBoolean("consult_operflag")
                    && !StringUtils.isEmpty(SpUtils.getDefault().getString("consult_operdocurl"))) {
                singIvMore.setVisibility(View.VISIBLE);
            } else {
                singIvMore.setVisibility(View.GONE);
            }
            showConsultEnded();
            // false here shows the input extension and hides the end-of-order area.
            showInputPanel(false);

        }

        if (TextUtils.equals(intent.name, "consult_id_start")) {
            // initView shows the "未开始" waiting layout only when this preference is "2", so storing
            // "1" keeps the input area on the next open.
            SpUtils.getDefault().putString2("consult_order_ongoing_statue", "1");
            showInputPanel(false);

        }

        if (TextUtils.equals(intent.name, "ContinueMedicine")) {
            openContinueMedicine();
        }
        if (TextUtils.equals(intent.name, "813")) {
            tv_patientflag.setText("探视人已进入");
        }

        // Same read-then-write pattern as the exam flag, but the record page opens only when the
        // previous value was exactly "0". Example: stored "" → becomes "1", nothing opens; stored
        // "0" → opens, and the value becomes "1".
        String recordFlag = SpUtils.getDefault().getString("eventbus_suvery_mrrecord","");
        if (TextUtils.equals(intent.name, "CreatMedicineRecord")) {
            SpUtils.getDefault().putString2("eventbus_suvery_mrrecord","1");
            if(recordFlag.equals("0")){
                openMedicalRecord();
            }

        }

        if (TextUtils.equals(intent.name, "rxmsg_xieheshuhou")) {
            openPostWritePage();
        }

        if (TextUtils.equals(intent.name, "CommonLanguage")) {
            openCommonLanguage();
        }

        if (TextUtils.equals(intent.name, "system_complete")) {
            completeConsult();
        }
        // From here on, remote-visit and case-discussion screens stop handling the event.
        if (SpUtils.getDefault().getString("servemodule").equals("servemodule_remotevisit"))
            return;
        if (SpUtils.getDefault().getString("servemodule").equals("servemodule_case_disscuss"))
            return;

        switch (intent.name) {
            // The call events map to backend updates. An outgoing call fetches the
            // first-video-call record, connect and reject report the connection flag, and hang-up
            // sends the 903 tip asking the doctor to complete the visit.
            case "CALLING_OUT":
                fetchRemoteVisitVo();
                break;
            case "CALLING_CONNECTED":
                submitCallConnectState(true);
                break;
            case "CALLING_REJECT":
                submitCallConnectState(false);
                break;
            case "CALLING_HANGUP":
                sendTreatmentFinishedTip();
                break;
            case "firstreplynetrevisit":
                // A revisit already at "-540" is not moved back to in progress.
                if (furthConsult.getStatus().equals("-540")) {
                    return;
                }
                if (shouldRefreshStatus) {
                    furthConsult.setStatus("40");
                    // startCountdown parses "1" as the starting offset in seconds. It only runs
                    // because the status was just set to "40".
                    startCountdown("1");
                }
                shouldRefreshStatus = true;
                break;
            case "sendcommonlanguage":
                // intent.value must be non-null, since toString() is called on it before the text
                // is put into the chat input field.
                extension.getInputEditText().setText(intent.value.toString());
                break;

        }
    }

    /**
     * The React Native screen is chosen only through the "moduleName" preference written first. No
     * intent extras are passed, and the same holds for the other React Native launchers below.
     */
    private void openDoctorExamine() {
        SpUtils.getDefault().putString2("moduleName","DoctorExamine");
        Intent intent = new Intent(ConversationActivity.this, ReactNativeActivity.class);
        startActivity(intent);
    }



    private void openPrescribe() {
        // Besides the module name, stores the watermark flag and the recipe order type "2" and
        // category "1" for the prescription page to read.
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "PresMedicine");
        SpUtils.getDefault().putString2("recipeOrderType", "2");
        SpUtils.getDefault().putString2("recipeOrderCategory", "1");
        Intent i = new Intent(this, ReactNativeActivity.class);
        startActivity(i);
    }

    private void startTipTimer() {
        // Emits 0,1,2,3 at one-second steps with no initial delay, so completion fires about three
        // seconds after the tip dialog opens and runs DismissIfShowingAction on the main thread.
        tipTimer = Flowable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownConsumer(this))
                .doOnComplete(new DismissIfShowingAction(this))
                .subscribe();

    }

    private void stopOrderTimer() {
        if (orderTimer != null) {
            orderTimer.dispose();
            orderTimer = null;
        }
    }

    private void logSessionTime() {
        TimeFormatUtils.hoursBetween("2021-08-11 17:05:53", "2021-08-11 17:06:13");
    }

    /**
     * The status must be "200" before startCountdown runs. With any status other than "40",
     * startCountdown hides the visit timer instead of restarting it. The tips message with code
     * "902" reminds the patient to check the prescription and record.
     */
    final void completeConsult() {

        furthConsult.setStatus("200");
        singIvMore.setVisibility(View.GONE);
        startCountdown("0");
        showInputPanel(false);
        RongHelper.getInstance().sendTipsMessage("本次就诊已完成，请检查处方单和病历是否提交", "902", loginDto, targetId, null);
    }

    /**
     * Request chain shared by the network methods below: POST to the endpoint path (element 0 of
     * the ApiEndpoints pair) with its api-version header (element 1). The body is the encrypted
     * params as JSON, parsed by the converter and adapted to an RxJava Observable. The call runs
     * on the io scheduler and is delivered to the subscriber on the main thread.
     */
    private void cancelOrder() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("remoteOrderId", remoteOrder.getRemoteOrderId());
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.remoteCancelMedical[0]))
                .headers("api-version", ApiEndpoints.remoteCancelMedical[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ActivityRefBooleanCancelObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderObserver(this, this));
    }

    /**
     * Same greyed, non-clickable state that applyStatusView gives a finished or cancelled remote
     * order, but without setting remoteVisitFlag.
     */
    final void disableRemoteVisit() {
        AppHelper.applyMainTabTint(remoteVisitLayout);
        remoteVisitLayout.setVisibility(View.VISIBLE);
        remoteVisitLayout.setClickable(false);
    }

    final void showCancelOrderDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否取消订单？");
        // Dismisses before sending the cancel request, so the dialog closes even if the request
        // then fails.
        builder.setEnsureButton("确定", v -> {
            alertDialog.dismiss();
            cancelOrder();
        });
        builder.setCancelButton("取消", v -> alertDialog.dismiss());
        alertDialog = builder.buildTwoButtonDialog();
        alertDialog.show();
    }

    /**
     * appType "2" is sent with the remote order id. applyStatusView calls this after each
     * status-driven layout change.
     */
    private void fetchRemoteOrderInfo() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("remoteOrderId", remoteOrder.getRemoteOrderId());
        params.put("appType", "2");
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.remoteVisitOrderInfo[0]))
                .headers("api-version", ApiEndpoints.remoteVisitOrderInfo[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConversationRefRemoteOrderObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoteOrderInfoObserver(this, this));
    }

    /**
     * In remote-visit mode every key press, not only back, tells the React Native side to reload
     * its remote-visit list ("updatesRVList") and refreshes the order. The emit is skipped when
     * JsToNativeModule holds no React context. Default key handling still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断服务模式是否为外部视频会诊
        if (SpUtils.getDefault().getString("servemodule").equals("servemodule_remotevisit")) {
            com.facebook.react.bridge.ReactContext hybridContext = JsToNativeModule.getReactContext();
            if (hybridContext != null) {
                hybridContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                        emit("updatesRVList", "");
            }
            refreshRemoteVisitList();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the doctor and patient identifiers as extras. The patient ids come from the cached
     * revisit order, so this needs that cache filled.
     */
    final void openHistoryList() {
        String hospitalNo = loginDto.getOpenHospitalInfo().getHospitalNo();
        String dUserId = loginDto.getUserId();
        String pUserId = CacheManager.getInstance().getNetRevisit().getpUserId();
        String patientId = CacheManager.getInstance().getNetRevisit().getPatientId();
        Intent i = new Intent(ConversationActivity.this, HistoryListActivity.class);
        i.putExtra("hospitalNo", hospitalNo);
        i.putExtra("dUserId", dUserId);
        i.putExtra("pUserId", pUserId);
        i.putExtra("patientId", patientId);
        startActivity(i);
    }

    private void refreshRemoteVisitList() {

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("remoteOrderId", remoteOrder.getRemoteOrderId());
        dataMap.put("appType", "2");
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.remoteVisitOrderBack[0]))
                .headers("api-version", ApiEndpoints.remoteVisitOrderBack[1]))
                .upJson(RequestParams.buildEncryptedParams(dataMap))).converter(new RemoteOrderSubscriber(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoteOrderObserver(this, this));

    }

    /**
     * true only when the "fromobserver" preference is exactly "1". onDestroy writes "0" back, so
     * the flag lasts for one screen.
     */
    final boolean isFromObserver() {
        String fromFlag = SpUtils.getDefault().getString("fromobserver");
        if (!StringUtils.isEmpty(fromFlag) && fromFlag.equals("1")) {
            return true;
        }
        return false;
    }


    /**
     * The reasons chosen in this dialog are read by buildFinishFurthParams (index 0 reason, index
     * 1 status code).
     */
    final void showRefuseDialog() {

        refuseDialog = new EndNetRevisitDialog(this);
        refuseDialog.setPositiveClickListener(new OperateMenuClickListener(this));
        refuseDialog.setNegativeClickListener(new DismissClickListener(this));

        refuseDialog.show();
    }

    /**
     * true only when the launch intent carries the extra "offlineVisitFlag" equal to "1". A
     * missing intent, missing extras or an empty value all give false.
     */
    private boolean isOfflineVisit() {
        String offlineFlag = "";
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            if(!StringUtils.isEmpty(getIntent().getExtras().getString("offlineVisitFlag"))){
                offlineFlag = getIntent().getExtras().getString("offlineVisitFlag");
            }
        }
        if(!StringUtils.isEmpty(offlineFlag)){
            if(offlineFlag.equals("1")){
                return true;
            }
        }
        return false;
    }

    /**
     * The default api-version comes from the endpoint pair, except for hospital number 400686312,
     * which sends "4.0.1". buildFurthOrderParams also reloads furthConsult from the cache.
     */
    private void fetchRemoteVisitVo() {

        String remoteVisitVo = ApiEndpoints.furthFirstVideoCall[1];
        if (loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
            remoteVisitVo = "4.0.1";
        }
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthFirstVideoCall[0])).headers("api-version", remoteVisitVo))
                .upJson(RequestParams.buildEncryptedParams(buildFurthOrderParams()))).converter(new ActivityRefBooleanCallObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartVideoCallback(this, this));
    }

    /**
     * Installed only for remote visits. Before each send, private-chat messages get the remote
     * extra built from loginDto. Prescription messages take the "serve_extra" preference instead,
     * while call, survey-report and WMedicalReMsg messages keep their content. Messages in other
     * conversation types are left unchanged.
     */
    private void attachExtraToMessages() {
        RongHelper.getInstance().setSendListener(message -> {
            Conversation.ConversationType conversationType = message.getConversationType();
            // 私聊状态下的会话类型为单聊

            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {

                MessageContent content = message.getContent();
                if (content instanceof TextMessage) {

                    TextMessage textMessage = (TextMessage) content;

                    textMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                    JSON.toJSONString(textMessage);
                } else if (content instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) content;
                    imageMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                } else if (content instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) content;
                    voiceMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                } else if (content instanceof RichContentMessage) {
                    RichContentMessage richContentMessage = (RichContentMessage) content;
                    richContentMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                } else if (content instanceof VisitMessage) {
                    VisitMessage visitMessage = (VisitMessage) content;
                    visitMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                } else if (content instanceof CallInviteMessage) {
                    // 通话消息不追加 extra
                } else if (content instanceof CallHangupMessage) {
                    // 通话消息不追加 extra
                } else if (content instanceof CallSTerminateMessage) {
                    // 通话消息不追加 extra
                } else if (content instanceof ReportMessage) {
                    ReportMessage reportMessage = (ReportMessage) content;
                    reportMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                } else if (content instanceof PrescribeMessage) {
                    PrescribeMessage prescribeMessage = (PrescribeMessage) content;
                    prescribeMessage.setExtra(SpUtils.getDefault().getString("serve_extra"));
                } else if (content instanceof SurveyReportMessage) {
                    // 保持原样
                } else if (content instanceof WMedicalReMsg) {
                    // 保持原样
                } else if (content instanceof TipsMessage) {
                    TipsMessage tipsMessage = (TipsMessage) content;
                    tipsMessage.setExtra(Const.getRemoteExtraMessage(loginDto));
                    tipsMessage.getContent();
                }

            }
        });
    }


    /**
     * 取消会诊
     */
    final void showCancelConsultDialog() {
        // The reasons picked here feed buildRefuseParams, which reads cause 0 as the reason and
        // cause 2 as statusOther.
        cancelDialog = new CancelNetRevisitDialog(this);
        cancelDialog.setPositiveClickListener(new CancelReasonClickListener(this));
        cancelDialog.setNegativeClickListener(new DismissPopupClickListener(this));
        cancelDialog.show();
    }


    private void startFollowUpCountdown() {

        if (RongCloudHelper.isFollowUpEnabled() && remainingSeconds > 0) {
            // Any earlier subscription held in orderTimer is disposed first, so two countdowns
            // don't tick together.
            if (orderTimer != null) {
                orderTimer.dispose();
                orderTimer = null;
            }

            Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerTickObserver(this));

        }

    }

    /**
     * One tick of the follow-up countdown. At zero or below it stops the timer and shows
     * completion; otherwise it decrements first and then formats the new value. Hospital 45131317X
     * uses the hour/minute/second format of showRemainingTime, and other hospitals get a single
     * rounded-up unit.
     */
    final void updateCountdownText() {
        if (remainingSeconds <= 0) {
            stopOrderTimer();
            tvTimer.setText("咨询已完成");
            return;
        }
        remainingSeconds--;


        String s = "" + remainingSeconds;
        if (loginDto.getOpenHospitalInfo() != null && loginDto.getOpenHospitalInfo().getHospitalNo().equals("45131317X")) {
            showRemainingTime(Integer.valueOf(remainingSeconds));

        } else {
            /**
             * 变更时间单位：
             * 大于1小时：xx小时
             * 小于1小时大于60秒：xx分
             * 小于60秒  xx秒
             */
            int hours;
            String unit = "秒";
            // One hour or more: hours are rounded up. Example: 5400 s → 1 h with 1800 s left →
            // shows "2小时". Exactly 3600 s shows "60分" instead of "1小时".
            if (remainingSeconds / 60 / 60 > 0) {
                hours = remainingSeconds / 60 / 60;
                if (remainingSeconds % 3600 > 0) {
                    hours += 1;
                }
                s = String.valueOf(hours);
                if (remainingSeconds / 3600 == 1 && remainingSeconds % 3600 == 0) {
                    s = "60";
                    unit = "分";
                } else {
                    unit = "小时";
                }
            } else if (remainingSeconds / 60 > 0) {
                int minute = remainingSeconds / 60;

                if (remainingSeconds % 60 > 0) {
                    minute += 1;
                }
                s = String.valueOf(minute);
                if (remainingSeconds / 60 == 59 && remainingSeconds % 60 > 0) {
                    s = "60";

                }
                // Exactly 60 s keeps the text "60" but skips the unit change, so it reads "60秒".
                // Below 60 s the raw seconds are shown with "秒".
                if (remainingSeconds / 60 == 1 && remainingSeconds % 60 == 0) {
                    s = "60";
                } else {
                    unit = "分";
                }

            } else {
                s = "" + remainingSeconds;
            }
            String mes = String.format("进行中  剩余%s%s", s, unit);

            tvTimer.setText(mes);
        }


    }

    public void disposePollTimer() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
    }

    /**
     * Used for the "用户爽约" (no-show) action: the reason is sent empty and statusOther is "1".
     */
    public HashMap<String, Object> buildCancelFurthParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        params.put("pUserId", furthConsult.getpUserId());
        params.put("reason", "");
        params.put("statusOther", "1");
        return params;
    }

    /**
     * Replaces whatever dialog alertDialog held, so the OK lambda dismisses this new dialog.
     */
    public void showWriteRecordTip() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog previousDialog = alertDialog;
        builder.setTitle("");
        builder.setMessage("请先书写病历，再开具处方");
        builder.setSingleButton("确定", v -> {
            alertDialog.dismiss();
        });
        alertDialog = builder.buildSingleButtonDialog();
        alertDialog.show();
    }

    /**
     * Needs cancelDialog to have been shown and its cause list to hold at least three entries
     * (indices 0 and 2 are read), or get() throws.
     */
    public HashMap<String, Object> buildRefuseParams() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        params.put("pUserId", furthConsult.getpUserId());
        params.put("reason", cancelDialog.getCauses().get(0));
        params.put("statusOther", cancelDialog.getCauses().get(2));
        return params;

    }

    /**
     * Reads the single reason from cancelReasonDialog, so showCancelReasonPicker must have run
     * first.
     */
    public HashMap<String, Object> buildCancelConsultParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        params.put("userId", loginDto.getUserId());
        params.put("reason", cancelReasonDialog.getCause());
        return params;
    }

    /**
     * Hospital 400686312 maps cause 1 from "1" to statusOther "3" and from "2" to "4"; any other
     * value leaves statusOther out. Other hospitals pass cause 1 through as is.
     */
    public HashMap<String, Object> buildFinishFurthParams() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        params.put("pUserId", furthConsult.getpUserId());
        params.put("reason", refuseDialog.getCauses().get(0));
        if (loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
            if ("1".equals(refuseDialog.getCauses().get(1))) {
                params.put("statusOther", "3");
            }
            if ("2".equals(refuseDialog.getCauses().get(1))) {
                params.put("statusOther", "4");
            }
        } else {
            params.put("statusOther", refuseDialog.getCauses().get(1));
        }


        return params;
    }

    public HashMap<String, Object> buildConsultBillParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        return params;
    }

    public HashMap<String, Object> buildHospitalConsultParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", CacheManager.getInstance().getUser().getOpenHospitalInfo().getHospitalNo());
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        return params;
    }

    /**
     * Side effect: furthConsult is replaced by the cached revisit order before its id is read.
     */
    public HashMap<String, Object> buildFurthOrderParams() {
        furthConsult = CacheManager.getInstance().getNetRevisit();

        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        return params;
    }

    /**
     * Same as buildCancelConsultParams but keyed by dUserId and with type "1".
     */
    public HashMap<String, Object> buildCancelConsultWithType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        params.put("dUserId", loginDto.getUserId());
        params.put("reason", cancelReasonDialog.getCause());
        params.put("type", "1");

        return params;
    }

    public HashMap<String, Object> buildClinicTimeParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clinicTime", furthConsult.getClinicTime());
        params.put("dUserId", loginDto.getUserId());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("statusOther", furthConsult.getHospitalNo());
        return params;
    }

    private Map<String, Object> buildGroupParams(GroupInfo chatGroup, LoginDto loginDto) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", chatGroup.getGroupId());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        return params;
    }

    /**
     * Picks the api-version by the cached user's hospital number: "40068980X4" or "400003235" →
     * 4.0.2, "400686312" → 4.0.3, anything else or missing data → 4.0.1. The same user object is
     * passed to the subscriber.
     */
    @SuppressLint("CheckResult")
    void fetchOrderDetail(HashMap<String, Object> params) {

        LoginDto dto = CacheManager.getInstance().getUser();
        String version = "4.0.1";
        if (dto != null && dto.getOpenHospitalInfo() != null && dto.getOpenHospitalInfo().getHospitalNo() != null) {
            if (dto.getOpenHospitalInfo().getHospitalNo().equals("40068980X4") || dto.getOpenHospitalInfo().getHospitalNo().equals("400003235")) {
                version = "4.0.2";
            } else if (dto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
                version = "4.0.3";
            } else {
                version = "4.0.1";
            }
        }


        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthCancelConsult[0])).headers("api-version", version))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ActivityRefBooleanRevisitObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelRevisitSubscriber(this, this, dto));
    }

    /**
     * type is "1" only when the "issueFlag" preference is non-empty and not "1". Example: "" →
     * "2", "1" → "2", "0" → "1". The URL is signed over the same params that go into the body.
     */
    @SuppressLint("CheckResult")
    final void fetchConsultOrderInfo() {

        String issueFlag = !StringUtils.isEmpty(SpUtils.getDefault().getString("issueFlag"))
                && !SpUtils.getDefault().getString("issueFlag").equals("1") ? "1" : "2";
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        params.put("type", issueFlag);
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(ApiEndpoints.fragmentObservation[0],
                params)).headers("api-version", ApiEndpoints.fragmentObservation[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConversationRefAckObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IssueFlagObserver(this, this, params));
    }

    final void openOfflineVisit() {
        SpUtils.getDefault().putString2("moduleName", "ConsultOffVisit");
        Intent intent = new Intent(ConversationActivity.this, ReactNativeActivity.class);
        startActivity(intent);
    }

    private void openCommonLanguage() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CommonLanguage");
        Intent intent = new Intent(ConversationActivity.this, ReactNativeActivity.class);
        startActivity(intent);
    }

    private void openContinueMedicine() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "continuepresmedicine");
        Intent intent = new Intent(ConversationActivity.this, ReactNativeActivity.class);
        startActivity(intent);
    }

    /**
     * An empty mrStatus is treated as "2". For "2" the stored record id is cleared so the page
     * starts a new record; otherwise the order's own status and record id are copied over.
     */
    private void openMedicalRecord() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CreatMedicineRecord");
        SpUtils.getDefault().putString2("mrTemplate","");
        ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
        String temp = consult.getMrStatus();
        if(StringUtils.isEmpty(temp)){
            temp = "2";
        }
        if(temp.equals("2")){
            SpUtils.getDefault().putString2("mrStatus", "2");
            SpUtils.getDefault().putString2("medicalRecordId", "");
        }else{
            SpUtils.getDefault().putString2("mrStatus", consult.getMrStatus());
            SpUtils.getDefault().putString2("medicalRecordId", consult.getMedicalRecordId());
        }
        Intent i = new Intent(this, ReactNativeActivity.class);
        startActivity(i);
    }

    /**
     * Writes no moduleName, so the React Native page shown is whichever module name is already
     * stored.
     */
    private void openPostWritePage() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        Intent i = new Intent(this, ReactNativeActivity.class);
        startActivity(i);
    }

    /**
     * Only acts when RongCloudHelper reports the consult finished. It then stops the follow-up
     * countdown before replacing the status text.
     */
    final void showConsultEnded() {
        if (RongCloudHelper.isConsultFinished()) {
            stopOrderTimer();
            tvTimer.setText("咨询已结束");
        }
    }

/**
 * 接口请求
 */
public void fetchConsultBillDetail() {

    // Detail request for fragment consults, started from setupConsultGroup. The bill id comes from
    // the "consult_billid" preference.
    HashMap<String, Object> params = new HashMap<>();
    params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));

    ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.fragmentAttachList[0]))
            .headers("api-version", ApiEndpoints.fragmentAttachList[1]))
            .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConsultOrderHolder(this)))
            .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConsultOrderCallback(this, this));
    }


    /**
     * Started by setupNetrevisitGroup, so furthConsult must already be loaded from the cache at
     * that point.
     */
    public void fetchFurthConsultDetail() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthOrderMsg[0]))
                .headers("api-version", ApiEndpoints.furthOrderMsg[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new FurthConsultOrderHolder(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FurthConsultOrderCallback(this, this));
    }

    /**
     * Sends the revisit order id and the login hospital number to the finish-apply endpoint.
     */
    public void fetchFurthConsultStatus() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthFinishApply[0]))
                .headers("api-version", ApiEndpoints.furthFinishApply[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConversationRefBooleanObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentBillSendObserver(this, this));
    }

    public void openCheckFormList() {
        SpUtils.getDefault().putString2("moduleName", "DoctorCheckFormList");
        Intent i = new Intent(this, ReactNativeActivity.class);
        startActivity(i);
    }


    /**
     * Each handle is set to null after disposal, so calling this again, as showTimeOverTip and
     * onDestroy both do, is harmless.
     */
    protected void disposeTimers() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (tipTimer != null) {
            tipTimer.dispose();
            tipTimer = null;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_conversation);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            int colorId = AppHelper.getPrimaryColorRes();
            window.setStatusBarColor(getResources().getColor(colorId));
        }
        // Must run before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        // The activity is opened with a data URI. A missing URI or targetId query makes later tip
        // messages go to a null target.
        targetId = getIntent().getData().getQueryParameter("targetId");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects with the stored "consult_rong_token" whenever RongIM is not connected, for
        // example after returning from the background.
        if (!RongIMClient.getInstance().getCurrentConnectionStatus()
                .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(SpUtils.getDefault().getString("consult_rong_token"), new RongConnectCallback(this));
        }
    }

    /**
     * 初始化
     */
    private void initView() {

        logSessionTime();

        // The detail panel and header take the app's primary color before any mode-specific setup.
        AppHelper.applyPrimaryTint(consultExtensionTop);// 设置主题颜色
        AppHelper.applyPrimaryTint(llConstation);// 设置主题颜色
        // 输入区
        extension = (RongExtension) findViewById(io.rong.callkit.R.id.rc_extension);
        // 操作区域
        orderEndLayout = (LinearLayout) findViewById(io.rong.imkit.R.id.ll_order_end);
        orderEndDes = (TextView) findViewById(io.rong.imkit.R.id.ll_order_end_des);
        // 呼出
        callAnimationView = (RelativeLayout) findViewById(io.rong.imkit.R.id.call_animation);
        callLoading = (ProgressBar) findViewById(io.rong.imkit.R.id.call_loading);
        // 远程会诊
        remoteVisitLayout = (LinearLayout) findViewById(io.rong.imkit.R.id.ll_remote_visit);
        // Registered here and unregistered in onDestroy, so events are only handled while the
        // screen exists.
        EventBus.getDefault().register(this);
        loginDto = CacheManager.getInstance().getUser();

        // 历史病历查看
        if (AppHelper.isSpecialHospital()) {
            singIvRecord.setVisibility(View.VISIBLE);
        }

        // Each case sets up one service mode. Modes not listed leave the default layout with only
        // the message interceptor installed.
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_case_disscuss":
                /**
                 * 病例讨论
                 */
                hideConsultExtension();
                hideNetrevisitExtension();
                convsGroupBtns.setVisibility(View.VISIBLE);
                convsSglBtns.setVisibility(View.GONE);
                showInputPanel(false);
                // Case-discussion screens are recorded in ActivityUtil. The group name is pushed
                // into RongIM's group cache so message headers show it.
                ActivityUtil.addActivity(this);
                LoginDto currentLogin = CacheManager.getInstance().getUser();
                GroupInfo chatGroup = CacheManager.getInstance().getGroupInfo();
                if (chatGroup != null && chatGroup.getGroupName() != null) {
                    tvGroup.setText(chatGroup.getGroupName());
                    fetchGroupDoctors(chatGroup, currentLogin);
                    Group group = new Group(chatGroup.getGroupId(), chatGroup.getGroupName(), Uri.parse(""));
                    // The Group is created with an empty-string portrait URI.
                    RongIM.getInstance().refreshGroupInfoCache(group);
                } else {
                    tvGroup.setText("群聊天界面");

                }
                break;


            case "servemodule_remotevisit":

                // The send listener is installed before the layout is built, so every message sent
                // from this room carries the extra.
                attachExtraToMessages();
                remoteOrder = CacheManager.getInstance().getRemoteOrder();
                singIvMore.setVisibility(View.VISIBLE);

                singIvMore.setOnClickListener(view -> {
                    menuItems.clear();
                    if (!remoteVisitFlag.equals("1")) {
                        menuItems.add("取消订单");
                        showConsultMenu(view, menuItems);
                    }

                });

                tvGroup.setText("探视室");
                showInputPanel(false);
                // applyStatusView runs after showInputPanel(false) and hides the input extension
                // again for the remote-visit room.
                applyStatusView(remoteOrder.getStatus());

                break;

            case "servemodule_consult":

                hideNetrevisitExtension();

                setupConsultGroup(true);
                conversationTitle = getIntent().getData().getQueryParameter("title");

                tvGroup.setText(conversationTitle);

                convsGroupBtns.setVisibility(View.GONE);
                convsSglBtns.setVisibility(View.VISIBLE);

                String orderType = SpUtils.getDefault().getString("consult_order_type");
                orderStatus = SpUtils.getDefault().getString("consult_order_statue");
                boolean operSign = SpUtils.getDefault().getBoolean("consult_operflag");
                boolean operHasUrl = operSign && !StringUtils.isEmpty(SpUtils.getDefault().getString("consult_operdocurl"));

                // "20" shows awaiting-reply. "40" leaves the text for the countdown to fill, and
                // any other code shows consult ended.
                switch (SpUtils.getDefault().getString("consult_order_statue")) {
                    case "20":
                        tvTimer.setText("待回复");
                        break;

                    case "40":
                        break;
                    default:
                        tvTimer.setText("咨询已结束");
                }

                // orderStatus is read when the button is clicked, so a later first-reply event
                // changes the menu. orderType and operHasUrl were captured when the screen opened.
                // Observer mode shows only "高度观察", and offline visits add "线下就诊" and show the
                // button again.
                singIvMore.setOnClickListener(view -> {
                    String flagStr = "";
                    if(getIntent()!=null&&getIntent().getExtras()!=null){
                        if(!StringUtils.isEmpty(getIntent().getExtras().getString("offlineVisitFlag"))){
                            flagStr = getIntent().getExtras().getString("offlineVisitFlag");
                        }
                    }
                    if(isFromObserver()){
                        menuItems.clear();
                        menuItems.add("高度观察");
                    }else{
                        menuItems.clear();
                        /**
                         * 待回复
                         */
                        if (orderType.equals("1")) {
                            if (orderStatus.equals("20")) {
                                menuItems.add("取消订单");
                                if (operHasUrl) {
                                    menuItems.add("术后信息");
                                }

                            } else if (orderStatus.equals("40")) {
                                menuItems.clear();
                                menuItems.add("结束订单");
                                menuItems.add("取消订单");

                                if (operHasUrl) {
                                    menuItems.add("术后信息");
                                }

                                menuItems.add("高度观察");
                            } else {
                                menuItems.clear();
                                if (operHasUrl) {
                                    menuItems.add("术后信息");
                                } else {
                                    singIvMore.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            if (operHasUrl) {
                                menuItems.clear();
                                menuItems.add("术后信息");
                            } else {
                                singIvMore.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (!StringUtils.isEmpty(flagStr)&&flagStr.equals("1")) {
                        menuItems.add("线下就诊");
                        singIvMore.setVisibility(View.VISIBLE);
                    }

                    showConsultMenu(view, menuItems);

                });

                singIvRecord.setOnClickListener(view -> {
                    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                    SpUtils.getDefault().putString2("is_water_mark", "1");
                    SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
                    SpUtils.getDefault().putString2("sourceModule", "4");

                    Intent i = new Intent(ConversationActivity.this, ReactNativeActivity.class);
                    startActivity(i);
                });

                // Type "1" (ongoing service) shows the "未开始" waiting layout when the ongoing
                // status is "2". Type "0" keeps the more button only for post-op documents or
                // offline visits.
                switch (orderType) {
                    case "1":
                        singIvMore.setVisibility(View.VISIBLE);
                        String status = SpUtils.getDefault().getString("consult_order_ongoing_statue");

                        if (status.equals("2")) {
                            setWaitingState(true, "未开始");
                        } else {
                            showInputPanel(false);
                        }

                        break;
                    case "0":
                        if (!operHasUrl && !isOfflineVisit()) {
                            singIvMore.setVisibility(View.GONE);
                        } else {
                            singIvMore.setVisibility(View.VISIBLE);
                        }
                        showInputPanel(false);
                        break;


                }

                // Observer mode forces the more button visible whatever the order type set above.
                if (isFromObserver()) {
                    singIvMore.setVisibility(View.VISIBLE);
                }

                break;
            case "servemodule_fragmentconsult":

                hideNetrevisitExtension();

                setupConsultGroup(true);
                conversationTitle = getIntent().getData().getQueryParameter("title");
                tvGroup.setText(conversationTitle);

                convsGroupBtns.setVisibility(View.GONE);
                convsSglBtns.setVisibility(View.VISIBLE);
                String consultType = SpUtils.getDefault().getString("consult_order_type");
                orderStatus = SpUtils.getDefault().getString("consult_order_statue");

                String curStatus = SpUtils.getDefault().getString("consult_order_statue");
                // Unlike the consult branch, status "40" here also shows "待回复".
                switch (curStatus) {
                    case "20":
                        tvTimer.setText("待回复");
                        break;

                    case "40":
                        tvTimer.setText("待回复");
                        break;
                    default:
                        tvTimer.setText("咨询已结束");
                }


                // Menu for fragment consults: "20" offers cancel, "40" offers end and cancel, and
                // anything else hides the button and shows an empty menu.
                singIvMore.setOnClickListener(view -> {

                    menuItems.clear();
                    if (consultType.equals("1")) {
                        /**
                         * 待回复
                         */
                        if (orderStatus.equals("20")) {
                            menuItems.add("取消订单");

                        } else if (orderStatus.equals("40")) {
                            menuItems.clear();
                            menuItems.add("结束订单");
                            menuItems.add("取消订单");

                        } else {
                            menuItems.clear();
                            singIvMore.setVisibility(View.GONE);

                        }
                    } else {
                        singIvMore.setVisibility(View.GONE);
                    }
                    showConsultMenu(view, menuItems);

                });

                singIvRecord.setOnClickListener(view -> {
                    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                    SpUtils.getDefault().putString2("is_water_mark", "1");
                    SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
                    SpUtils.getDefault().putString2("sourceModule", "4");

                    Intent i = new Intent(ConversationActivity.this, ReactNativeActivity.class);
                    startActivity(i);
                });

                switch (consultType) {
                    case "1":

                        singIvMore.setVisibility(View.VISIBLE);
                        String status = SpUtils.getDefault().getString("consult_order_ongoing_statue");
                        if (status.equals("2")) {
                            setWaitingState(true, "未开始");
                        } else {
                            showInputPanel(false);
                        }

                        break;
                    case "0":
                        singIvMore.setVisibility(View.GONE);
                        showInputPanel(false);
                        break;


                }

                if (isFromObserver()) {
                    singIvMore.setVisibility(View.VISIBLE);
                }

                break;

            case "servemodule_rapidconsult":
                hideConsultExtension();
                hideNetrevisitExtension();
                conversationTitle = getIntent().getData().getQueryParameter("title");
                tvGroup.setText(conversationTitle);
                convsGroupBtns.setVisibility(View.GONE);
                convsSglBtns.setVisibility(View.VISIBLE);
                String rapidType = SpUtils.getDefault().getString("consult_order_type");
                orderStatus = SpUtils.getDefault().getString("consult_order_statue");
                // Only rapid consults of type "1" show the more button. The click handler rebuilds
                // the menu only for that type.
                singIvMore.setVisibility(rapidType.equals("1") ? View.VISIBLE : View.GONE);

                singIvMore.setOnClickListener(view -> {
                    if (rapidType.equals("1")) {
                        if (orderStatus.equals("20")) {
                            menuItems.clear();
                            menuItems.add("取消订单");
                        } else {
                            menuItems.clear();
                            menuItems.add("结束订单");
                            menuItems.add("取消订单");
                        }
                    }
                    showConsultMenu(view, menuItems);
                });

                singIvRecord.setOnClickListener(view -> {
                    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                    SpUtils.getDefault().putString2("is_water_mark", "1");
                    SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
                    SpUtils.getDefault().putString2("sourceModule", "4");

                    Intent i = new Intent(ConversationActivity.this, ReactNativeActivity.class);
                    startActivity(i);
                });

                switch (rapidType) {
                    case "1":
                        singIvMore.setVisibility(View.VISIBLE);
                        String status = SpUtils.getDefault().getString("consult_order_ongoing_statue");
                        if (status.equals("2")) {
                            setWaitingState(true, "未开始");
                        } else {
                            showInputPanel(false);
                        }
                        break;
                    case "0":
                        singIvMore.setVisibility(View.GONE);
                        showInputPanel(false);
                        break;
                }
                break;


            case "servemodule_netrevisit":

                hideConsultExtension();

                furthConsult = CacheManager.getInstance().getNetRevisit();
                setupNetrevisitGroup(true);
                conversationTitle = getIntent().getData().getQueryParameter("title");
                tvGroup.setText(conversationTitle);
                convsGroupBtns.setVisibility(View.GONE);
                convsSglBtns.setVisibility(View.VISIBLE);
                orderStatus = SpUtils.getDefault().getString("consult_order_statue");

                singIvMore.setVisibility(View.VISIBLE);
                // Revisits with status -520, -540 or -550 hide the more button.
                if ("-520".equals(furthConsult.getStatus())
                        || "-540".equals(furthConsult.getStatus())
                        || "-550".equals(furthConsult.getStatus())) {
                    singIvMore.setVisibility(View.GONE);
                }
                // The menu is built from furthConsult at click time, so status changes from events
                // are reflected.
                singIvMore.setOnClickListener(view -> {
                    ListFurthConsult consult = furthConsult;
                    if (consult != null) {
                        showFurthMenu(view, consult);
                    }

                });

                singIvRecord.setOnClickListener(view -> {
                    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
                    SpUtils.getDefault().putString2("is_water_mark", "1");
                    SpUtils.getDefault().putString2("lookReportAndVisitParmas", "{}");
                    SpUtils.getDefault().putString2("sourceModule", "4");

                    Intent i = new Intent(ConversationActivity.this, ReactNativeActivity.class);
                    startActivity(i);
                });

                if (furthConsult != null) {

                    switch (furthConsult.getStatus()) {
                        case "200":
                        case "-540":
                        case "-550":
                        default:
                            break;
                    }
                }

                showInputPanel(false);

                break;

            default:
                break;
        }

        // Installed after the switch, so every mode, including unknown ones, gets the interceptor.
        RongIM.getInstance().setMessageInterceptor(new ConsultMessageInterceptor(this));

    }

    private void hideConsultExtension() {
        consultExtensionTop.setVisibility(View.GONE);
    }

    private void hideNetrevisitExtension() {
        netrevisitExtensionTop.setVisibility(View.GONE);
    }


    private void showConsultMenu(View v, List<String> items) {
        // The popup comes from getInstance, and its listener is replaced on each call together
        // with the current items. The "issueFlag" preference is passed to the popup along with
        // them.
        OrderCancelPopup finishAndRefusePopup = OrderCancelPopup.getInstance(this);
        finishAndRefusePopup.setListener(new OrderActionSelectListener(this, items));
        finishAndRefusePopup.show(v, items, SpUtils.getDefault().getString("issueFlag"));
    }

    /**
     * status is the starting offset in seconds as a string and must be numeric, or parseInt
     * throws. The timer runs only when the timer view exists and the revisit is at "40"; otherwise
     * the timer row is hidden. Any earlier poll subscription is disposed first.
     */
    public void startCountdown(String status) {
        if (pollDisposable != null) {
            disposePollTimer();
        }

        if (timer != null && !StringUtils.isEmpty(status) && furthConsult.getStatus().equals("40")) {
            int startTime = Integer.parseInt(status);
            timeGroup.setVisibility(View.VISIBLE);

            timer.setTextColor(AppHelper.getThemeColor());
            netrevisitOngoning.setTextColor(AppHelper.getThemeColor());

            pollingSeconds = 0;
            Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DelayedActionObserver(this, startTime));
        } else {
            if (timer != null) {
                timeGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once per second with the offset from startCountdown. Example: offset 1 and
     * pollingSeconds 899 → 900 s → "已就诊：00:15:00", and minute 15 % 15 = 0 with second 0 → the
     * 15-minute tip shows. The same happens at 30, 45 and every full hour.
     */
    void updateVisitTimer(int startTime) {
        pollingSeconds++;
        // Skipped once the activity is finishing, so a tick arriving during teardown doesn't touch
        // the views or open a dialog.
        if (!isFinishing()) {
            timer.setText(String.format("已就诊：%02d:%02d:%02d", Integer.valueOf((pollingSeconds + startTime) / 3600),
                    Integer.valueOf((pollingSeconds + startTime) % 3600 / 60), Integer.valueOf((pollingSeconds + startTime) % 3600 % 60)));
            /**
             * 每满15分钟提示
             */
            long minute = ((startTime + pollingSeconds) % 3600 / 60) % 15;
            long second = (startTime + pollingSeconds) % 3600 % 60;

            if (minute == 0L && second == 0L) {
                showTimeOverTip();
            }
        }
    }

    private void openImagePreview(ConsultExtensionOptions options, ConsultOrderVo vo){
        // The target activity gets its data as JSON through the preference store rather than
        // through intent extras. The three openers below follow the same pattern.
        SpUtils.getDefault().putString2("consult_imgs", JSON.toJSONString(vo.getAttachList()));
        Intent i = new Intent(this, PreViewPhotoActivity.class);

        startActivity(i);
    }

    private void openQuestionnaire(ConsultExtensionOptions options, ConsultOrderVo vo){
        SpUtils.getDefault().putString2("reportquestion", JSON.toJSONString(vo.getQuestionList()));
        Intent i = new Intent(this, QuestionActivity.class);
        startActivity(i);
    }

   private void openFurthRecord(ConsultExtensionOptions options, FurthConsultOrderMsgVo vo){
        SpUtils.getDefault().putString2("reportjson", JSON.toJSONString(vo.getVisitRecords()));
        Intent i = new Intent(this, RecordEmrActivity.class);
        startActivity(i);
    }

    private void openFurthImagePreview(ConsultExtensionOptions options, FurthConsultOrderMsgVo vo){

        SpUtils.getDefault().putString2("consult_imgs", JSON.toJSONString(vo.getAttachs()));
        Intent i = new Intent(this, PreViewPhotoActivity.class);

        startActivity(i);
    }


    private void openEmrRecord(ConsultExtensionOptions options, ConsultOrderVo vo){
        // Sub-type "1" opens visit records in RecordEmrActivity. Any other value, including null,
        // opens document reports in DocEmrActivity.
        if(options.getSubType()!=null&&options.getSubType().equals("1")){
            SpUtils.getDefault().putString2("reportjson", JSON.toJSONString(vo.getRecordList()));
            Intent i = new Intent(this, RecordEmrActivity.class);
            startActivity(i);
        }else{
            SpUtils.getDefault().putString2("docemrjson", JSON.toJSONString(vo.getDocList()));
            Intent i = new Intent(this, DocEmrActivity.class);
            startActivity(i);
        }
    }

    /**
     * Dispatches one extension button to its page by type. Unmatched types do nothing.
     */
    private void consultOptions(ConsultExtensionOptions options, ConsultOrderVo vo){

        if(options.getType()== ConsultExtensionOptions.ExtentionType.IMAGE){
            openImagePreview(options,vo);
        }

        if(options.getType()== ConsultExtensionOptions.ExtentionType.QUESATION){
            openQuestionnaire(options,  vo);
        }

        if(options.getType()== ConsultExtensionOptions.ExtentionType.EMR){
            openEmrRecord(options,vo);
        }
    }

    private void onFurthExtensionClicked(ConsultExtensionOptions options, FurthConsultOrderMsgVo vo){
        if(options.getType()== ConsultExtensionOptions.ExtentionType.IMAGE){
            openFurthImagePreview(options,vo);
        }

        // Runs before the type check, so every click, including image clicks, stamps each visit
        // record with the order id. Records with no hospital number also get the login hospital
        // and a fixed app code, name and app value.
        if(vo.getVisitRecords()!=null){
            for(ConsultOrderVo.RecordListBean recordListBean:vo.getVisitRecords()){
                recordListBean.setFurthConsultOrderId(vo.getFurthConsultOrderId());
                if(StringUtils.isEmpty(recordListBean.getHospitalNo())){
                    recordListBean.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo());
                    recordListBean.setAppCode("491005905_2");
                    recordListBean.setAppName("491005905_2");
                    recordListBean.setApp("491005905_2");

                }
            }
        }
        if(options.getType()== ConsultExtensionOptions.ExtentionType.EMR){
            openFurthRecord(options,  vo);
        }

    }

    /**
     * Builds the consult detail panel. The title joins option titles, each followed by two spaces
     * (for example "A  B  "), and one button is added per attachment, questionnaire or record list
     * that has content. Each button reads "title:count" and opens its page through consultOptions.
     */
    void showConsultInfo(ConsultOrderVo result){
        String title = "";
        if(result.getOptionList()!=null){
            for(ConsultOrderVo.OptionListBean listBean:result.getOptionList()){
                if(listBean.getTitle()!=null){
                    title = title + listBean.getTitle()+"  ";
                }
            }
        }

        String des = "";
        if(result.getIllnessDesc()!=null){
            des = result.getIllnessDesc();
        }
        ArrayList<ConsultExtensionOptions> list = new ArrayList<>();
        if(result.getAttachList()!=null&&result.getAttachList().size()>0){
                ConsultExtensionOptions consultExtensionOptions = new ConsultExtensionOptions();
                consultExtensionOptions.setType(ConsultExtensionOptions.ExtentionType.IMAGE);
                consultExtensionOptions.setTitle("图片");
                consultExtensionOptions.setCount(""+result.getAttachList().size());

                list.add(consultExtensionOptions);
        }

        if(result.getQuestionList()!=null&&result.getQuestionList().size()>0){
                ConsultExtensionOptions consultExtensionOptions = new ConsultExtensionOptions();
                consultExtensionOptions.setType(ConsultExtensionOptions.ExtentionType.QUESATION);
                consultExtensionOptions.setTitle("问卷");
                consultExtensionOptions.setCount(""+result.getQuestionList().size());

                list.add(consultExtensionOptions);
        }

        // Content type "0" or null means no record button. "1" counts visit records, "2" counts
        // document reports, and other values add an EMR button with no title or count.
        if(result.getContentType()!=null&&!result.getContentType().equals("0")){

                ConsultExtensionOptions consultExtensionOptions = new ConsultExtensionOptions();
                consultExtensionOptions.setType(ConsultExtensionOptions.ExtentionType.EMR);
                consultExtensionOptions.setSubType(result.getContentType());

                switch (result.getContentType()){
                    case "1":
                        if(result.getRecordList()!=null){
                            consultExtensionOptions.setTitle("病历");
                            consultExtensionOptions.setCount(""+result.getRecordList().size());
                        }
                        break;
                    case "2":
                        if(result.getDocList()!=null){
                            consultExtensionOptions.setTitle("报告");
                            consultExtensionOptions.setCount(""+result.getDocList().size());
                        }

                        break;
                }

                list.add(consultExtensionOptions);
        }


        consultIllnessTitle.setText(title);
        consultIllnessDes.setText(des);

        for(ConsultExtensionOptions item:list){
            View v = LayoutInflater.from(this).inflate(R.layout.item_consult_extention_btns, null);

            TextView option1 = (TextView) v.findViewById(R.id.consult_extension_btn);
            option1.setOnClickListener(view -> {
                consultOptions(item,result);
            });

            TextView btn = (TextView) v.findViewById(R.id.consult_extension_btn);
            btn.setText(item.getTitle()+":"+item.getCount());

            consultExtensionBtns.addView(v);
        }

        AppHelper.applyPrimaryTint(consultExtensionTop);

        // The pre-draw listener runs before the next frame, after the new buttons have been laid
        // out.
        this.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ExtensionMeasureListener(this));

    }

    /**
     * Revisit version of the detail panel. Only image and visit-record buttons are built, and
     * clicks go through onFurthExtensionClicked.
     */
    void showFurthInfo(FurthConsultOrderMsgVo result){

        String des = "";
        if(result.getIllnessDesc()!=null){
            des = result.getIllnessDesc();
        }

        // Shows "无" (none) unless isAllergies is "1" and a description is present.
        String allergy = "无";

        if(result.getIsAllergies()!=null&&result.getIsAllergies().equals("1")){
            if(result.getAllergiesDesc()!=null){
                allergy = result.getAllergiesDesc();
            }
        }

        ArrayList<ConsultExtensionOptions> list = new ArrayList<>();
        if(result.getAttachs()!=null&&result.getAttachs().size()>0){
            ConsultExtensionOptions consultExtensionOptions = new ConsultExtensionOptions();
            consultExtensionOptions.setType(ConsultExtensionOptions.ExtentionType.IMAGE);
            consultExtensionOptions.setTitle("图片");
            consultExtensionOptions.setCount(""+result.getAttachs().size());
            list.add(consultExtensionOptions);
        }


        if(result.getVisitRecords()!=null&&result.getVisitRecords().size()>0){
            ConsultExtensionOptions consultExtensionOptions = new ConsultExtensionOptions();
            consultExtensionOptions.setType(ConsultExtensionOptions.ExtentionType.EMR);
            consultExtensionOptions.setSubType("1");
            consultExtensionOptions.setTitle("病历");
            consultExtensionOptions.setCount(""+result.getVisitRecords().size());
            list.add(consultExtensionOptions);
        }

        netrevisitIllnessTitle.setText("#在线复诊 #病情描述");
        netrevisitIllnessDes.setText(des);
        netrevisitIllnessAllergy.setText("过敏史: "+allergy);

        for(ConsultExtensionOptions item:list){
            View v = LayoutInflater.from(this).inflate(R.layout.item_consult_extention_btns, null);

            TextView option1 = (TextView) v.findViewById(R.id.consult_extension_btn);
            option1.setOnClickListener(view -> {
                onFurthExtensionClicked(item,result);
            });

            TextView btn = (TextView) v.findViewById(R.id.consult_extension_btn);
            btn.setText(item.getTitle()+":"+item.getCount());

            netrevisitExtensionBtns.addView(v);
        }

        AppHelper.applyPrimaryTint(netrevisitExtensionTop);

        this.getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ExtensionTopPreDrawListener(this));
    }

    /**
     * Tapping the header toggles the panel by its current visibility: GONE expands it, anything
     * else collapses it. The detail request is sent whether or not the description row is shown.
     */
    private void setupNetrevisitGroup(boolean needDesc){
        controlGroupNetrevisit.setClickable(true);
        controlGroupNetrevisit.setOnClickListener(view -> {
            if(netrevisitExtensionTop.getVisibility()==View.GONE){
                expandNetrevisitView(netrevisitExtensionTop);
            }else{
                collapseNetrevisitView(netrevisitExtensionTop);
            }
        });
        if(needDesc){
            netrevisitConverseGroup.setVisibility(View.VISIBLE);

            AppHelper.applyHospitalTint(netrevisitConverseGroup);

            controlTxtNetrevisit.setTextColor(AppHelper.getThemeColor());
            controlTxtNetrevisit.setText("预约单详情");
            controlArrowNetrevisit.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
        }else{
            netrevisitConverseGroup.setVisibility(View.GONE);
        }
        fetchFurthConsultDetail();
    }

    /**
     * Same toggle for the consult panel. Only fragment consult and consult modes fetch details
     * here; other modes get the toggle and styling only.
     */
    private void setupConsultGroup(boolean needDesc) {
        controlGroup.setClickable(true);
        controlGroup.setOnClickListener(view -> {
            if (consultExtensionTop.getVisibility() == View.GONE) {
                expandConsultView(consultExtensionTop);
            } else {
                collapseConsultView(consultExtensionTop);
            }
        });
        if (needDesc) {
            tvTimer.setVisibility(View.VISIBLE);
            consultConverseGroup.setVisibility(View.VISIBLE);
            tvTimer.setTextColor(AppHelper.getThemeColor());
            AppHelper.applyHospitalTint(consultConverseGroup);
            controlTxt.setTextColor(AppHelper.getThemeColor());
            controlTxt.setText("咨询单详情");
            controlArrow.setImageDrawable(AppHelper.getTintedDrawable(R.drawable.arrow_down_consult));
        } else {
            consultConverseGroup.setVisibility(View.GONE);
        }
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_fragmentconsult":
                fetchConsultBillDetail();
                break;
            case "servemodule_consult":
                fetchServiceInfo();
                break;
        }
    }

    final void sendHurryTip(){

        // Tip code "901" asks the patient to answer the doctor's video call in time.
        RongHelper.getInstance().sendTipsMessage("为避免过号，请及时接听医生视频", "901", loginDto, targetId, null);
    }

    private void sendTreatmentFinishedTip(){

        RongHelper.getInstance().sendTipsMessage("如诊疗已完成，请于右上角操作完成就诊", "903", loginDto, targetId, null);
    }


    private void requestCallPermission() {
        // extras is shared static state. It is cleared so that only the call-permission
        // explanation is shown.
        PermissionUtils.extras.clear();
        PermissionUtils.extras.put(getString(R.string.call_permission), getString(R.string.call_permission_desc));
        // The callback's first argument is the grant result: granted starts the built-in call,
        // denied shows a toast.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, (requestCode, resultList, deniedList) -> {
            if (requestCode) {
                startConsultCall();
            } else {
                ToastUtils.showToastCenter("未开启拨打电话权限");
            }
        });
    }

    /**
     * 内置电话
     */
    public void startConsultCall() {

        // The call animation is shown before the request is sent, so the doctor sees the dialling
        // state while the server sets up the call.
        showCallPanel(true);

        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));

        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.callUp[0]))
                .headers("api-version", ApiEndpoints.callUp[1]))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ActivityRefCallDoctorObserver(this))).adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDoctorSubscriber(this, this));

    }

    private void fetchGroupDoctors(GroupInfo chatGroup, LoginDto loginDto) {

        // Group members are fetched only when the cached group has none.
        if (chatGroup.getDoctors() == null || chatGroup.getDoctors().size() <= 0) {
            ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.discussionGroupById[0]))
                    .headers("api-version", ApiEndpoints.discussionGroupById[1]))
                    .upJson(RequestParams.buildEncryptedParams(buildGroupParams(chatGroup, loginDto)))).converter(new ActivityRefGroupInfoObserver(this)))
                    .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GroupInfoObserver(this, this));
        }
    }

    /**
     * Same type rule as fetchConsultOrderInfo ("1" only for a non-empty issueFlag other than "1"),
     * plus the stored health service code. The URL is signed over these params.
     */
    final void fetchServiceOrderStatus() {
        String healthCode = SpUtils.getDefault().getString("HealthServiceCode");

        String issueFlag = !StringUtils.isEmpty(SpUtils.getDefault().getString("issueFlag"))
                && !SpUtils.getDefault().getString("issueFlag").equals("1") ? "1" : "2";

        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        params.put("type", issueFlag);
        params.put("serviceCode", healthCode);

        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(ApiEndpoints.consultObservation[0],
                params)).headers("api-version", ApiEndpoints.consultObservation[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConversationRefDataObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IssueFlagSubscriber(this, this, params));
    }

    /**
     * type serves both as the dialog title and as the action key. The button labelled "确定" sits in
     * the builder's cancel slot and performs the action, while the one labelled "取消" only
     * dismisses. Any other type shows an empty message, and confirming only closes the dialog.
     */
    void showConfirmAction(String type) {
        String title = type;
        String des = "";
        switch (type) {
            case "用户爽约":
                des = "您确定该用户已爽约（未能在预约时间内完成就诊）";
                break;

            case "提醒下一患者就诊":
                des = "当前就诊即将结束，提醒下一位用户做好准备？";

                break;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(des);
        builder.setEnsureButton("取消", v -> {
            confirmDialog.dismiss();
        });
        builder.setCancelButton("确定", v -> {
            switch (type) {
                case "用户爽约":
                    submitConsultDetail(buildCancelFurthParams());
                    break;

                case "提醒下一患者就诊":
                    submitRemoteVisitInfo(buildClinicTimeParams());
                    break;
            }
            confirmDialog.dismiss();
        });

        confirmDialog = builder.buildTwoButtonDialog();
        confirmDialog.show();

    }

    @Override
    protected void onDestroy() {
        // After the framework teardown, every timer is disposed. The per-screen preferences are
        // reset so the next conversation doesn't inherit the observer flag, tag-message state or
        // prescription extra.
        super.onDestroy();
        collapseConsultView(consultExtensionTop);
        stopOrderTimer();
        disposeTimers();
        disposePollTimer();
        SpUtils.getDefault().putString2("fromobserver", "0");
        SpUtils.getDefault().putString2("is_tag_message","");
        SpUtils.getDefault().putString2("serve_extra","");
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denied result for request code 100 shows the settings hint. All other results go
        // to the framework so fragments still receive them.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            com.dorredor.baseframe.utils.ToastUtils.show("请在设置中-应用管理中打开拨打电话权限！");
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_groupdetail, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Leaving the remote-visit room refreshes the list on both the React Native and
                // native sides before finishing, as in onKeyDown.
                if (SpUtils.getDefault().getString("servemodule").equals("servemodule_remotevisit")) {
                    com.facebook.react.bridge.ReactContext hybridContext = JsToNativeModule.getReactContext();
                    if (hybridContext != null) {
                        hybridContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                                emit("updatesRVList", "");
                    }
                    refreshRemoteVisitList();
                }
                finish();
                break;
            case R.id.iv_groupdetail:
                startActivity(new Intent(ConversationActivity.this, GroupDetailActivity.class));
                break;

        }
    }

    /**
     * Kept in a field so the dismiss listener can be attached each time the tip dialog is shown.
     */
    TextView tipButton;

    private void showTimeOverTip() {
        // Disposes the previous auto-dismiss timer first, so only one runs while the dialog is
        // open.
        disposeTimers();

        if (tipDialog == null)
            tipDialog = new QuitVisitDialog(this);


        TextView tipDes = (TextView) tipDialog.getConsultDoctorView();
        tipButton = (TextView) tipDialog.getConfirmView();
        tipDes.setText("当前患者已就诊超过15分钟，如已完成就诊，请将处方单等发送给患者后，点击右上角完成就诊。");
        tipButton.setOnClickListener(new DismissDialogClickListener(this));

        // When the dialog is already open, only its text and listener are refreshed. No new
        // auto-dismiss timer starts.
        if (!tipDialog.isShowing()) {
            tipDialog.show();
            startTipTimer();
        }
    }

    private void collapseConsultView(final View v) {
        // Animates from the current height down to 0. The listener gets the view so it can act
        // when the animation finishes.
        final ValueAnimator va = createFadeAnimator(v, v.getHeight(), 0);
        va.addListener(new ConsultDetailCollapseListener(this, v));
        va.start();
    }

    private void expandConsultView(View v) {
        // Made visible first, or the height animation would run on a hidden view.
        v.setVisibility(View.VISIBLE);
        createFadeAnimator(v, 0, extensionHeight).start();
    }

    private void collapseNetrevisitView(View v) {
        ValueAnimator va = createHeightAnimator(v, v.getHeight(), 0);
        va.addListener(new NetrevisitCollapseListener(this, v));
        va.start();
    }

    private void expandNetrevisitView(View v) {
        v.setVisibility(View.VISIBLE);
        createHeightAnimator(v, 0, extensionHeight).start();
    }

    @SuppressLint("CheckResult")
    private void submitConsultDetail(HashMap<String, Object> params) {
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthBreakConsult[0]))
                .headers("api-version", ApiEndpoints.furthBreakConsult[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ActivityRefBooleanRetryObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReserveSettingCallback(this, this));
    }

    /**
     * Endpoint choice: status "20" uses the cancel-payment endpoints and any other status uses
     * cancel-confirm. Rapid consults use the quick variants. Example: rapid with status "40" →
     * quickCancelConfirm. The URL is signed over the same params.
     */
    @SuppressLint("CheckResult")
    void submitConsultClose(HashMap<String, Object> params) throws UnsupportedEncodingException {
        String path;
        String version;
        boolean isRapid = SpUtils.getDefault().getString("servemodule").equals("servemodule_rapidconsult");
        if (orderStatus.equals("20")) {
            if (!isRapid) {
                path = ApiEndpoints.consultCancelPayment[0];
                version = ApiEndpoints.consultCancelPayment[1];
            } else {
                path = ApiEndpoints.quickCancelPayment[0];
                version = ApiEndpoints.quickCancelPayment[1];
            }
        } else {
            if (!isRapid) {
                path = ApiEndpoints.consultCancelConfirm[0];
                version = ApiEndpoints.consultCancelConfirm[1];
            } else {
                path = ApiEndpoints.quickCancelConfirm[0];
                version = ApiEndpoints.quickCancelConfirm[1];
            }
        }
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(path, params))
                .headers("api-version", version)).upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultStatusSubscriber(this))).adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CloseConsultObserver(this, this));
    }

    /**
     * Fragment-consult version: only status "20" versus anything else decides between the two
     * fragment endpoints.
     */
    @SuppressLint("CheckResult")
    void submitConsultCloseWithType(HashMap<String, Object> params) throws UnsupportedEncodingException {
        String path;
        String version;
        if (orderStatus.equals("20")) {
            path = ApiEndpoints.fragmentCancelPayment[0];
            version = ApiEndpoints.fragmentCancelPayment[1];
        } else {
            path = ApiEndpoints.fragmentCancelConfirm[0];
            version = ApiEndpoints.fragmentCancelConfirm[1];
        }
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildSignedUrl(path, params))
                .headers("api-version", version)).upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ConsultUpdateSubscriber(this))).adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelConsultObserver(this, this));
    }

    /**
     * Rapid consults switch both path and version to the quick update endpoint. Every other mode
     * uses the consult one.
     */
    void submitConsultComplete(HashMap<String, Object> params) {
        String path = ApiEndpoints.consultUpdateOrderStatus[0];
        String version = ApiEndpoints.consultUpdateOrderStatus[1];
        if (SpUtils.getDefault().getString("servemodule").equals("servemodule_rapidconsult")) {
            path = ApiEndpoints.quickUpdateOrderStatus[0];
            version = ApiEndpoints.quickUpdateOrderStatus[1];
        }
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(path))
                .headers("api-version", version)).upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new SilentBooleanCallback(this))).adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EndConsultObserver(this, this));
    }

    void submitOrderUpdate(HashMap<String, Object> params) {
        String path = ApiEndpoints.fragmentUpdateOrderStatus[0];
        String version = ApiEndpoints.fragmentUpdateOrderStatus[1];
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(path))
                .headers("api-version", version)).upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new SilentBooleanHolder(this))).adapt(new ObservableBody())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new EndConsultSubscriber(this, this));
    }

    @SuppressLint("CheckResult")
    void submitFurthConsultOrder(HashMap<String, Object> params) {
        // Hospital 400686312 sends api-version 4.0.2; other hospitals use the endpoint's own
        // version.
        String version = loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")
                ? "4.0.2" : ApiEndpoints.furthCompleteConsult[1];
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthCompleteConsult[0])).headers("api-version", version))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ActivityRefBooleanCompleteObserver(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompleteRevisitSubscriber(this, this));
    }

    /**
     * Same endpoint as submitFurthConsultOrder but always with the default version. The params are
     * also handed to the subscriber.
     */
    @SuppressLint("CheckResult")
    void submitEndOrder(HashMap<String, Object> params) {
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthCompleteConsult[0]))
                .headers("api-version", ApiEndpoints.furthCompleteConsult[1]))
                .upJson(RequestParams.buildEncryptedParams(params)))
                .converter(new ActivityRefBooleanObserver(this))).adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RevisitStatusOtherSubscriber(this, this, params));
    }

    @SuppressLint("CheckResult")
    private void submitRemoteVisitInfo(HashMap<String, Object> params) {
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthNextPatient[0]))
                .headers("api-version", ApiEndpoints.furthNextPatient[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new FurthConsultListHolder(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindNextPatientCallback(this, this));
    }

    private void submitCallConnectState(boolean isConnect) {
        // The version comes from RongCloudHelper instead of the endpoint pair. isConnect goes into
        // the JSON body as a boolean.
        String version = RongCloudHelper.getCallApiVersion();
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.furthVideoConnect[0])).headers("api-version", version))
                .upJson(RequestParams.buildEncryptedParams(buildConnectParams(isConnect)))).converter(new CallVotHolder(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallStatusCallback(this, this, isConnect));
    }

    public HashMap<String, Object> buildConnectParams(boolean isConnect) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        params.put("isConnect", isConnect);
        return params;
    }

    void showCancelReasonPicker(int position) {
        // The dialog is kept in cancelReasonDialog so the consult cancel builders can read its
        // cause after confirmation.
        cancelReasonDialog = new CancelOrderDialog(this);
        cancelReasonDialog.setPositiveClickListener(new ServiceModuleClickListener(this));
        cancelReasonDialog.setNegativeClickListener(new CancelDialogClickListener(this));
        cancelReasonDialog.show();
    }

    void showFinishReasonPicker(int position) {
        // Kept in finishReasonDialog so its choice can be read after the positive button.
        finishReasonDialog = new EndOrderDialog(this);
        finishReasonDialog.setPositiveClickListener(new ConsultActionClickListener(this));
        finishReasonDialog.setNegativeClickListener(new FinishReasonDismissListener(this));
        finishReasonDialog.show();
    }

    /**
     * "200" hides the video entry; "40" makes it active and clickable; "-520", "-540" and any
     * other code grey it out and set remoteVisitFlag to "1". Then, whatever the status, the order
     * info is fetched and the layout is set for a remote visit, hiding the detail panels and the
     * input extension.
     */
    private void applyStatusView(String status) {
        switch (status) {
            case "200":
                remoteVisitFlag = "1";
                remoteVisitLayout.setVisibility(View.GONE);
                break;
            case "-520":
            case "-540":
                remoteVisitFlag = "1";
                AppHelper.applyMainTabTint(remoteVisitLayout);
                remoteVisitLayout.setVisibility(View.VISIBLE);
                remoteVisitLayout.setClickable(false);
                break;
            case "40":
                remote_v_visit.setVisibility(View.VISIBLE);
                remoteVisitLayout.setVisibility(View.VISIBLE);
                AppHelper.applyPrimaryTint(remoteVisitLayout);
                remoteVisitLayout.setOnClickListener(new VideoCallClickListener(this));
                break;
            default:
                remoteVisitFlag = "1";
                AppHelper.applyMainTabTint(remoteVisitLayout);
                remoteVisitLayout.setVisibility(View.VISIBLE);
                remoteVisitLayout.setClickable(false);
                break;
        }
        fetchRemoteOrderInfo();
        convsGroupBtns.setVisibility(View.GONE);
        convsSglBtns.setVisibility(View.VISIBLE);
        netrevisitExtensionTop.setVisibility(View.GONE);
        netrevisitConverseGroup.setVisibility(View.GONE);
        consultExtensionTop.setVisibility(View.GONE);
        ll_long_distance.setVisibility(View.VISIBLE);
        extension.setVisibility(View.GONE);
    }

    /**
     * Consult-mode detail request, keyed by bill id and the stored health service code.
     */
    public void fetchServiceInfo() {
        String healthCode = SpUtils.getDefault().getString("HealthServiceCode");

        HashMap<String, Object> params = new HashMap<>();
        params.put("consultBillId", SpUtils.getDefault().getString("consult_billid"));
        params.put("serviceCode", healthCode);
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.consultAttachList[0]))
                .headers("api-version", ApiEndpoints.consultAttachList[1]))
                .upJson(RequestParams.buildEncryptedParams(params))).converter(new ConsultOrderRefreshHolder(this)))
                .adapt(new ObservableBody())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsultOrderRefreshCallback(this, this));
    }

    /**
     * Revisit panel animator. The update listener also receives the end value.
     */
    private ValueAnimator createHeightAnimator(View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new NetrevisitExpandAnimator(this, v, end));
        return animator;
    }

    /**
     * Consult panel animator with the same shape.
     */
    private ValueAnimator createFadeAnimator(View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ConsultExpandAnimator(this, v, end));
        return animator;
    }

    /**
     * A null status shows no menu at all. "40" offers cancel, complete and remind-next, and
     * hospital 400686312 also gets the apply-form entry. That hospital drops complete and
     * apply-form when statusOther is "3" or "4". Statuses "20", "30" and "-530" offer cancel and
     * no-show, "200" gets apply-form only for that hospital, and other statuses open the popup
     * with an empty list.
     */
    private void showFurthMenu(View v, ListFurthConsult consult) {
        ArrayList<String> items = new ArrayList<>();

        if(consult.getStatus()==null){
            return;
        }
        switch (consult.getStatus()) {
            case "40":
                /**
                 * 进行中
                 */
                if (loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
                    String statusOther = consult.getStatusOther();
                    if (!StringUtils.isEmpty(statusOther) && ("3".equals(statusOther) || "4".equals(statusOther))) {
                        items.add("取消接诊");
                        items.add("提醒下一患者就诊");
                        break;
                    }
                    items.add("取消接诊");
                    items.add("完成就诊");
                    items.add("发送申请单");
                    items.add("提醒下一患者就诊");
                    break;
                }
                items.add("取消接诊");
                items.add("完成就诊");
                items.add("提醒下一患者就诊");
                break;
            case "30":
            case "-530":
            case "20":
                items.add("取消接诊");
                items.add("用户爽约");

                break;
            case "200":
                if (loginDto.getOpenHospitalInfo().getHospitalNo().equals("400686312")) {
                    items.add("发送申请单");
                }
                break;
            case "-540":
            case "-520":
            case "-550":
            default:

                break;

        }
        // Fully qualified because a different OrderCancelPopup, from the consult package, is
        // imported for showConsultMenu.
        com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup furthMenuPopup =
                com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup.getInstance(this);
        furthMenuPopup.setListener(new MenuItemSelectListener(this, items));
        furthMenuPopup.show(v, items, "");

    }

    private void showRemainingTime(Integer time) {
        int seconds = time;
        int minute = 0;
        int hour = 0;
        // The cut-offs are strict. Example: 60 s stays "60秒", 3600 s gives 60 minutes and, not
        // over 60, "60分钟". 3661 s gives 61 minutes, then 1 hour 1 minute → "1小时1分钟".
        if (seconds > 60) {
            minute = seconds / 60;
            seconds = seconds % 60;
        }

        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String des;

        if (hour > 0) {
            des = "进行中 剩余" + hour + "小时" + minute + "分钟";
        } else if (minute > 0) {
            des = "进行中 剩余" + minute + "分钟";
        } else {
            des = "进行中 剩余" + seconds + "秒";

        }
        tvTimer.setText(des);
    }

    public void setWaitingState(boolean isWait, String des) {
        // Waiting hides the input and shows the end area with the text, if one is given. The call
        // animation is always hidden.
        extension.setVisibility(isWait ? View.GONE : View.VISIBLE);
        orderEndLayout.setVisibility(isWait ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(des))
            orderEndDes.setText(des);
        callAnimationView.setVisibility(View.GONE);
    }

    public void showCallPanel(boolean isConnecting) {
        // While connecting, the call animation replaces the input. The end-of-order area is hidden
        // either way.
        extension.setVisibility(isConnecting ? View.GONE : View.VISIBLE);
        orderEndLayout.setVisibility(View.GONE);
        callAnimationView.setVisibility(isConnecting ? View.VISIBLE : View.GONE);
    }

    /**
     * true  订单结束区域
     * false 信息输入
     */
    public void showInputPanel(boolean isEnd) {
        extension.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        orderEndLayout.setVisibility(isEnd ? View.VISIBLE : View.GONE);
        // Also clears any call animation left by showCallPanel.
        callAnimationView.setVisibility(View.GONE);
    }
}
