/*
 * Hosts a group chat screen. It reads the ChatInfo extra, asks the IM SDK for the current user's
 * member info in that group, and embeds a ChatPresenter fragment whose bottom-menu and
 * history-message handlers are given this activity. Most actions write their parameters into
 * SpUtils keys such as moduleName and then start ReactNativeActivity; only the admission path also
 * puts chatInfo in the Intent. Three requests go through OkGo, run on the io scheduler and deliver
 * to subscribers on the main thread. The static and package-level wrappers at the end are how the
 * handler and subscriber classes reach the private actions.
 */
package com.landatro.doctormrb.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.initialconsult.ChatPresenter;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.rongcloud.utils.RongCloudHelper;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.view.dialog.CustomDialog;
import com.landatro.mocire.hybird.ActivityStackManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.DesignMessage.PrescribeMessageContent;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseConversationActivity extends FragmentActivity {

    /**
     * Created and attached in initView; both click handlers are set on this same instance.
     */
    protected ChatPresenter conversationFragment;
    ChatInfo chatInfo;
    ListFurthConsult consult;


    @BindView(R.id.tv_group)
    TextView tvGroup;

    /**
     * Read by openMedicinePrescribe to pick the IsMedicineChest value, and volatile so a write
     * made on another thread is seen there. The empty starting value matches none of 0, 1 or 3, so
     * nothing is written for it.
     */
    volatile String medicineChestFlag = "";
    CustomDialog dialog = null;

    private void sendStatusMessage(String str) {
        // Prefixes the action with 医生正在 ("the doctor is") and sends it as a custom IM message to
        // the chat id. The null callback means send success or failure is not observed here.
        String msgVisit = "医生正在" + str;
        String data = Const.getJsONMessage(msgVisit, "821", chatInfo.getId()).toJSONString();
        ImManager.sendCustomMessageWithCallback(data, chatInfo.getId(), (V2TIMSendCallback) null);
    }

    /**
     * Bound to three views, but only ll_back has an effect, finishing the activity; taps on
     * tv_right and tv_group do nothing here.
     */
    @OnClick({R.id.tv_right, R.id.tv_group, R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    private void initView() {
        TUIKit.getConfigs().setEnableAllAction();

        // Reuses the launch extras as the fragment arguments and puts chatInfo back in, so this
        // must run after onCreate has read chatInfo.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("chatInfo", chatInfo);
        tvGroup.setText(chatInfo.getChatName());

        conversationFragment = new ChatPresenter();
        conversationFragment.setArguments(bundle);
        // commit is asynchronous, so the fragment attaches later; the handlers below are set
        // directly on the instance and do not wait for that.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conversation, conversationFragment);
        transaction.commit();
        conversationFragment.setBottomMoreClickHandler(new BottomMoreClickHandler(this));
        conversationFragment.setHistoryMessageClickHandler(new HistoryMessageClickHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        ActivityStackManager.getInstance().push(this);
        // setContentView must come before ButterKnife.bind so tvGroup can be found, and chatInfo
        // must be read before fetchGroupMemberInfo and initView, which both use its id.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        fetchGroupMemberInfo();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks four shared keys on exit so their stored values do not outlive this screen.
        SpUtils.getDefault().putString2("FromRnChat", "");
        ActivityStackManager.getInstance().remove(this);
        SpUtils.getDefault().putString2("is_tag_message", "");
        SpUtils.getDefault().putString2("serve_extra", "");
        SpUtils.getDefault().putString2("issueFlag", "");
        EventBus.getDefault().unregister(this);
    }

    /**
     * isInspect reaches the launched screen only through SpUtils, not through the Intent.
     */
    private void openDoctorExamine(String isInspect) {
        SpUtils.getDefault().putString2("moduleName", "DoctorExamine");
        SpUtils.getDefault().putString2("isInspect", isInspect);
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    /**
     * With the medicine chest enabled, medicineChestFlag selects IsMedicineChest: 0 gives 3, 1
     * gives 2, 3 gives 4, and any other value writes nothing. Otherwise recipeOrderCategory is set
     * to 1. In both cases a status message is sent before the screen opens.
     */
    private void openMedicinePrescribe(String str) {
        if (RongCloudHelper.isMedicineChestEnabled()) {
            if (medicineChestFlag.equals("0")) {
                SpUtils.getDefault().putString2("IsMedicineChest", "3");
            } else if (medicineChestFlag.equals("1")) {
                SpUtils.getDefault().putString2("IsMedicineChest", "2");
            } else if (medicineChestFlag.equals("3")) {
                SpUtils.getDefault().putString2("IsMedicineChest", "4");
            }
        } else {
            SpUtils.getDefault().putString2("recipeOrderCategory", "1");
        }
        SpUtils.getDefault().putString2("recipeOrderType", "2");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "PresMedicine");
        sendStatusMessage("编辑处方单");
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    private void openDiagnosisProof(String isDiagnosisFlag) {
        SpUtils.getDefault().putString2("moduleName", "ProofDiagnosis");
        SpUtils.getDefault().putString2("is_water_mark", "0");
        SpUtils.getDefault().putString2("isDiagnosisFlag", isDiagnosisFlag);
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    /**
     * With admission enabled, a ChatInfo with an id is required: it goes into the Intent as a
     * Parcelable and moduleName becomes AdmInpForm. Without it, a toast says the revisit form id
     * must not be empty and nothing is started. With admission disabled, moduleName is
     * ApplyHospitalization and no extra is added.
     */
    private void openAdmissionForm() {
        Intent intent = new Intent(this, ReactNativeActivity.class);
        if (RongCloudHelper.isAdmission()) {
            if (chatInfo != null && chatInfo.getId() != null) {
                intent.putExtra("chatInfo", (Parcelable) chatInfo);
                SpUtils.getDefault().putString2("moduleName", "AdmInpForm");
            } else {
                ToastUtil.toastLongMessage("复诊单id不能为空！");
                return;
            }
        } else {
            SpUtils.getDefault().putString2("moduleName", "ApplyHospitalization");
        }
        startActivity(intent);
    }

    /**
     * Posts the consult's hospitalNo and pid as signed parameters. Element 0 of recipeFlag goes to
     * buildUrl and element 1 becomes the api-version header. BaseConversationBooleanCallback
     * converts the reply, and BaseConversationPrescribeSubscriber receives it on the main thread.
     */
    private void requestConsultInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("hospitalNo", consult.getHospitalNo());
        param.put("pid", consult.getPid());
        Observable result = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.recipeFlag[0]))
                .headers("api-version", ApiEndpoints.recipeFlag[1]))
                .upJson(RequestParams.buildSignedParams(param)))
                .converter(new BaseConversationBooleanCallback(this)))
                .adapt(new ObservableBody());
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConversationPrescribeSubscriber(this, this));
    }

    /**
     * Asks only about the signed-in TUIKit user, in the group whose id is the chat id;
     * GroupMemberInfoCallback handles the result.
     */
    private void fetchGroupMemberInfo() {
        List<String> list = new ArrayList<>();
        list.add(TUIKitConfigs.getConfigs().getGeneralConfig().getUserId());
        V2TIMManager.getGroupManager().getGroupMembersInfo(chatInfo.getId(), list, new GroupMemberInfoCallback(this));
    }

    /**
     * Same launch as the non-chest branch of openMedicinePrescribe: recipeOrderCategory is always
     * 1 and IsMedicineChest is never written.
     */
    private void openPrescribeEdit() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "PresMedicine");
        SpUtils.getDefault().putString2("recipeOrderType", "2");
        SpUtils.getDefault().putString2("recipeOrderCategory", "1");
        sendStatusMessage("编辑处方单");
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    public HashMap<String, Object> buildRecipeOrderParams(String id) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("recipeOrderId", id);
        return param;
    }

    public void openCommonLanguage() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CommonLanguage");
        startActivity(new Intent(this, ReactNativeActivity.class));
    }

    public void openFollowPrescription() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "followPrescription");
        startActivity(new Intent(this, ReactNativeActivity.class));
    }


    public void openMedicalRecord() {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CreatMedicineRecord");
        SpUtils.getDefault().putString2("mrTemplate", "");
        // The local consult comes from CacheManager and shadows the field. When
        // StringUtils.isEmpty reports mrStatus empty, it is treated as 2: a 写病历 status message is
        // sent and medicalRecordId is blanked. For example, "" stores mrStatus "2" and
        // medicalRecordId "". Any other status, such as "1", is stored together with the cached
        // record id.
        ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
        String mrStatus = consult.getMrStatus();
        if (StringUtils.isEmpty(mrStatus)) {
            mrStatus = "2";
        }
        if (mrStatus.equals("2")) {
            sendStatusMessage("写病历");
            SpUtils.getDefault().putString2("mrStatus", "2");
            SpUtils.getDefault().putString2("medicalRecordId", "");
        } else {
            SpUtils.getDefault().putString2("mrStatus", consult.getMrStatus());
            SpUtils.getDefault().putString2("medicalRecordId", consult.getMedicalRecordId());
        }
        startActivity(new Intent(this, ReactNativeActivity.class));
    }


    private void openPremedicineDetail(String messageId, PrescribeMessageContent preBean) {
        // isChnRecipeFlag 1 maps drugTypeCode to 3, and any other value maps it to 1.
        SpUtils.getDefault().putString2("drugTypeCode", "1".equals(preBean.getIsChnRecipeFlag()) ? "3" : "1");
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "premedicinedetail");
        SpUtils.getDefault().putString2("recipeOrderId", preBean.getRecipeOrderId());
        SpUtils.getDefault().putString2("messageId", messageId);
        SpUtils.getDefault().putString2("medicineStatue", preBean.getMedicineStatue());
        SpUtils.getDefault().putString2("sendFromModule", preBean.getSendFromModule());
        // The screen is started from BaseApplication.currentActivity rather than from this
        // activity, so it opens over whichever activity that field holds.
        Activity activity = BaseApplication.currentActivity;
        Intent intent = new Intent(activity, ReactNativeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Posts the encrypted recipeOrderId to the withdrawRecipeOrder endpoint and passes the reply,
     * with preBean, to PrescribeWithdrawSubscriber on the main thread.
     */
    private void requestRecipeOrder(String str, PrescribeMessageContent preBean) {
        Observable result = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.withdrawRecipeOrder[0]))
                .headers("api-version", ApiEndpoints.withdrawRecipeOrder[1]))
                .upJson(RequestParams.buildEncryptedParams(buildRecipeOrderParams(str))))
                .converter(new BaseConversationCallback(this)))
                .adapt(new ObservableBody());
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrescribeWithdrawSubscriber(this, this, preBean));
    }

    /**
     * Sends only orderId and hospitalNo, encrypted, to the insHaindiseList endpoint; messageId,
     * sendFromModule and preBean are not sent but are handed to PrescribeQuerySubscriber.
     */
    final void requestFurthConsultOrder(String orderId, String hospitalNo, String messageId, String sendFromModule,
                                        PrescribeMessageContent preBean) {
        Observable result = (Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.buildUrl(ApiEndpoints.insHaindiseList[0]))
                .headers("api-version", ApiEndpoints.insHaindiseList[1]))
                .upJson(RequestParams.buildEncryptedParams(buildFurthConsultParams(orderId, hospitalNo))))
                .converter(new BaseConversationQueryCallback(this)))
                .adapt(new ObservableBody());
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrescribeQuerySubscriber(this, this, messageId, sendFromModule, preBean));
    }

    // Entry points for this package's click handlers and subscribers. The subclasses declare
    // methods named like some of the private ones above, so those are reached from here.
    static void openPrescribeByFlag(BaseConversationActivity activity, String flag) {
        activity.openMedicinePrescribe(flag);
    }

    static void applyHospitalization(BaseConversationActivity activity) {
        activity.openAdmissionForm();
    }

    static void openDiagnosisSlip(BaseConversationActivity activity, String isDiagnosisFlag) {
        activity.openDiagnosisProof(isDiagnosisFlag);
    }

    /**
     * Reaches the network withdraw request, unlike the static requestRecipeOrder below.
     */
    static void withdrawPrescribe(BaseConversationActivity activity, String recipeOrderId, PrescribeMessageContent preBean) {
        activity.requestRecipeOrder(recipeOrderId, preBean);
    }

    /**
     * Despite its name, this overload sends no request; it opens the prescription detail screen.
     */
    static void requestRecipeOrder(BaseConversationActivity activity, String messageId, PrescribeMessageContent preBean) {
        activity.openPremedicineDetail(messageId, preBean);
    }

    /**
     * Name aside, this opens the prescription editor.
     */
    static void openDiseaseCatalog(BaseConversationActivity activity) {
        activity.openPrescribeEdit();
    }

    void openPrescription() {
        requestConsultInfo();
    }

    void prepareHospitalApply() {
        openAdmissionForm();
    }

    /**
     * Only sends the action as a status message; nothing is launched.
     */
    void createInspection(String action) {
        sendStatusMessage(action);
    }

    void requestInspectionData(String isInspect) {
        openDoctorExamine(isInspect);
    }

    void onReceiveYs(String isDiagnosisFlag) {
        openDiagnosisProof(isDiagnosisFlag);
    }

    /**
     * Request body for requestFurthConsultOrder; HashMap keeps either value as given, null
     * included.
     */
    public HashMap<String, Object> buildFurthConsultParams(String orderId, String hospitalNo) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("furthConsultOrderId", orderId);
        param.put("hospitalNo", hospitalNo);
        return param;
    }
}
