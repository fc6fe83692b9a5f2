/*
 * Bridges React Native JavaScript to native Android work under the module name "MocireApp".
 * JavaScript calls operateNative with a type string and a params string. Each type is routed to
 * finishing the current activity, updating the cached user or net-revisit consult, writing shared
 * preferences, sending an IM custom message, or posting an EventBus event that native screens
 * react to. operateNativeForBack runs synchronously and hands JavaScript a map: signed request
 * parameters, a saved audio path or a compressed image. The static mContext set by the constructor
 * is shared with getReactContext and used to start activities and emit events back to JavaScript,
 * so a module instance must exist before either is used.
 */
package com.landatro.doctormrb.rn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.alibaba.fastjson.JSON;
import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.RnEventEmitter;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.ApiParams;
import com.landatro.doctormrb.common.security.ParamSigner;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rn.bean.DoctorDept;
import com.landatro.doctormrb.rn.bean.GroupAttention;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.ui.bean.CallUpItem;
import com.landatro.doctormrb.ui.login.LoginActivity;
import com.landatro.doctormrb.ui.login.bean.EmrAccountInfo;
import com.landatro.doctormrb.ui.login.bean.HisAccountInfo;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.HomeActivity;
import com.landatro.doctormrb.ui.selecthospital.SelectHospitalAvtivity;
import com.landatro.doctormrb.untils.AppHelper;
import com.landatro.doctormrb.untils.IndexedValue;
import com.landatro.doctormrb.untils.LogUtil;
import com.landatro.doctormrb.untils.PhotoHelper;
import com.landatro.doctormrb.view.dialog.CallUpDialog;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.AesUtils;
import com.dorredor.baseframe.utils.DiskCache;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.TimeUtils;
import com.dorredor.baseframe.utils.ToastUtils;
import app.event.TaggedValue;
import app.model.KeyValue;
import app.storage.AppPaths;
import app.util.AudioFileWriter;
import app.util.ImageCompressor;
import app.message.sms.util.SmsSender;
import app.signet.StringPair;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a lifecycle, activity-event and permission-result listener. Of those callbacks,
 * only onActivityResult has a body, and it serves the "editHos" flow.
 */
public class JsToNativeModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Read once when the instance is built and exported through getConstants, so JavaScript sees
     * the color as it was at module creation.
     */
    String mainColor = AppHelper.getPrimaryColorHex();
    /**
     * Passed to ActivityCompat.requestPermissions in the "callMobile" branch. The call dialog is
     * not shown in the invocation that makes the request.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    /**
     * Static and overwritten by every new instance, so getReactContext returns the context of the
     * most recently constructed module, or null before the first one.
     */
    static ReactApplicationContext mContext;

    /**
     * Parses params a second time for the "1" conversation type of sendMedicine. It reads
     * "netRevisit" into a ListFurthConsult with Gson and stores serve_extra before sending. It
     * then sends a type 17 custom message whose content is the "params" object, addressed by the
     * consult's order id. A missing "netRevisit" or "params" key throws JSONException, which is
     * caught and printed, so no message is sent.
     */
    private void justSendMedicineMsg(LoginDto user, String reactNativeDataInfo) {
        try {
            if (!StringUtils.isEmpty(reactNativeDataInfo)) {
                JSONObject jsonObject = new JSONObject(reactNativeDataInfo);
                // getString yields the "netRevisit" value as text, which Gson then maps onto
                // ListFurthConsult.
                ListFurthConsult furthConsult = new Gson().fromJson(jsonObject.getString("netRevisit"), ListFurthConsult.class);
                JSONObject messageInfo = new JSONObject();
                JSONObject params = jsonObject.getJSONObject("params");
                messageInfo.put("content", params);
                SpUtils.getDefault().putString2("serve_extra", Const.getNetRevisitExtraForMedicine(user, furthConsult));
                messageInfo.put("type", 17);
                messageInfo.put("targetId", furthConsult.getFurthConsultOrderId());
                ImManager.sendCustomMessage(messageInfo.toString(), furthConsult.getFurthConsultOrderId(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Field initializers run after super() and before this body, so activityEventListener is
     * already built when it is registered on the last line.
     */
    public JsToNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // Gives RnEventEmitter the same context that this module keeps statically.
        RnEventEmitter.setReactContext(mContext);
        mContext.addLifecycleEventListener(this);
        mContext.addActivityEventListener(activityEventListener);
    }

    /**
     * Static accessor for code outside the bridge. It returns null until a module instance has
     * been constructed.
     */
    public static ReactContext getReactContext() {
        return mContext;
    }

    @Override
    public String getName() {
        return "MocireApp";
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> map = new HashMap<>();
        map.put("mainColor", mainColor);
        return map;
    }

    @ReactMethod
    public void finishReactActivity() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }


    @ReactMethod
    public void operateNative(String type, String params) throws JSONException {
        Activity currentActivity = getCurrentActivity();
        // Fetched for every type, though only some branches use it.
        LoginDto user = CacheManager.getInstance().getUser();
        switch (type) {
            case "leaveHospitalList":
                // Subscribers listening for code 12 on the greenrobot EventBus receive the type
                // string itself as the value.
                EventBus.getDefault().post(new IndexedValue(12, type));
                break;
            case "NativeCamera":
                PhotoHelper.getInstance().takePhoto(getCurrentActivity());
                break;
            case "NativeChoosePicture":
                PhotoHelper.getInstance().choosePicture(getCurrentActivity());
                break;
            case "exitApp":
                // The order matters. The disk cache is cleared, the current activity finishes, and
                // preferences are wiped with clear2. Then "agree_read" is written back so that one
                // entry outlives the wipe. Finally LoginActivity starts with
                // FLAG_ACTIVITY_NEW_TASK because mContext is not an activity.
                DiskCache.getInstance().clear();
                if (getCurrentActivity() != null)
                    getCurrentActivity().finish();
                SpUtils.getDefault().clear2();
                SpUtils.getDefault().putString2("agree_read", "agreeread");
                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intentLogin);
                break;

            case "bindHisBack":
                // Both bind callbacks share refresLoginDto, which switches on the same type string
                // to decide which account info to fill.
                refresLoginDto(type, params);
                break;
            case "bindEmrBack":
                refresLoginDto(type, params);
                break;
            case "singleAppLogin":
                // Both the finish and the event are skipped when no activity is current. The event
                // goes on app.event.EventBus, not the greenrobot EventBus used by other branches
                // of this switch.
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                    // Tag 8 carries the raw params string to subscribers of the app bus.
                    app.event.EventBus.getInstance().post(new TaggedValue(8, params));
                }
                break;
            case "ticketError":
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                    // Same pattern as "singleAppLogin" with tag 9.
                    app.event.EventBus.getInstance().post(new TaggedValue(9, params));
                }
                break;
            case "unBindHis":
                // The toast is shown even when no activity is current, but the finish and the tag
                // 1 event need one.
                ToastUtils.showLong("解绑His！");
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                    app.event.EventBus.getInstance().post(new TaggedValue(1, "unBindHis"));
                }
                break;
            case "unBindEmr":
                ToastUtils.showLong("解绑EMR！");
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                    // Both unbind branches post tag 1 and tell themselves apart only by the string
                    // value.
                    app.event.EventBus.getInstance().post(new TaggedValue(1, "unBindEmr"));
                }
                break;
            case "resetPassword":
                // Only shows a toast and closes the screen; no cached data is changed here.
                ToastUtils.showLong("密码修改成功！");
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                }
                break;
            case "resetPhoneNum":
                if (currentActivity != null) {
                    // Unlike the password branch, the toast here is shown only when an activity
                    // exists.
                    ToastUtils.showLong("手机号修改成功！");
                    getCurrentActivity().finish();
                    app.event.EventBus.getInstance().post(new TaggedValue(10, params));
                }
                break;


            // Registers this module for activity results, so onActivityResult sees what
            // SelectHospitalAvtivity returns. The two preference flags are written before the
            // activity starts. ReactContext.startActivityForResult launches from the current
            // activity with request code 3.
            case "editHos":
                mContext.addActivityEventListener(this);
                SpUtils.getDefault().putString2("sl_hospital", "2");
                SpUtils.getDefault().putString2("is_hospital_login", "1");
                mContext.startActivityForResult(new Intent(currentActivity, SelectHospitalAvtivity.class), 3, null);
                break;
            case "modifyHosBack":
                try {
                    // The four keys are read in order. A missing key throws at that getString and
                    // is caught, so saveUser and the code 7 post are skipped, while setters that
                    // already ran have changed the user object in memory.
                    JSONObject jsonObject = new JSONObject(params);
                    user.getOpenHospitalInfo().setHospitalName(jsonObject.getString("hospitalName"));
                    user.getOpenHospitalInfo().setHospitalNo(jsonObject.getString("hospitalNo"));
                    user.getOpenHospitalInfo().setEmrVerify(jsonObject.getString("emrVerify"));
                    user.getOpenHospitalInfo().setHisVerify(jsonObject.getString("hisVerify"));
                    CacheManager.getInstance().saveUser(user);
                    EventBus.getDefault().post(new IndexedValue(7, ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "modifyHeadIcon":
                // The params string is the new head icon value. It is saved in the cached user,
                // then broadcast with code 19.
                user.setHeadIcon(params);
                CacheManager.getInstance().saveUser(user);
                EventBus.getDefault().post(new IndexedValue(19, params));
                break;
            case "popView":
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                }
                break;
            case "deleteMessageByRecordInfo":
                // Empty params do nothing. Otherwise the KeyValue key tells subscribers which
                // delete to do, and the screen closes.
                if (!StringUtils.isEmpty(params)) {
                    EventBus.getDefault().post(new KeyValue("DeleteMessageByRecordInfo", params));
                    getCurrentActivity().finish();
                }
                break;
            case "deleteMedicineByMsgId":
                if (!StringUtils.isEmpty(params)) {
                    // Same as the previous branch but keyed "DeleteMessageByMsgId", so the params
                    // value means a message id.
                    EventBus.getDefault().post(new KeyValue("DeleteMessageByMsgId", params));
                    getCurrentActivity().finish();
                }
                break;
            case  "examPacsDetail":
                // params is used whole as the URI of an ACTION_VIEW intent. It starts from
                // BaseApplication.currentActivity, so no new-task flag is set.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(params);
                intent.setData(content_url);
                BaseApplication.currentActivity.startActivity(intent);
                break;

            case "sendMedicine":
                // Dispatches on the conversationType inside params; see sendMedicine.
                sendMedicine(user, params);
                break;
            case "syncOpenConsultAndFieldStatus":
                // The code 15 event is posted whether or not an activity was there to finish.
                if (currentActivity != null) {
                    getCurrentActivity().finish();
                }
                EventBus.getDefault().post(new IndexedValue(15, params));
                break;
            case "NRChat":
                // Empty params do nothing. The consult is parsed with fastjson and cached before
                // anything else, so later calls that read getNetRevisit, such as
                // sendCommonLanguage, see this consult.
                if (!StringUtils.isEmpty(params)) {
                    ListFurthConsult listFurthConsult = JSON.parseObject(params, ListFurthConsult.class);
                    CacheManager.getInstance().saveNetRevisit(listFurthConsult);
                    SpUtils.getDefault().putString2("serve_extra", Const.getNetRevisitExtraMessage(user));
                    // The "servemodule_netrevisit" value is what sendCommonLanguage later switches
                    // on to take the business id from the cached consult.
                    SpUtils.getDefault().putString2("servemodule", "servemodule_netrevisit");
                    SpUtils.getDefault().putString2("hisuserid", listFurthConsult.getpUserId());
                    SpUtils.getDefault().putString2("medical_pid", listFurthConsult.getPid());
                    SpUtils.getDefault().putString2("medicalRecordId", listFurthConsult.getMedicalRecordId());
                    // The first label is the default, and only a sex value of "2" selects the
                    // second one.
                    String sex = "男";
                    if (listFurthConsult.getSex().equals("2")) {
                        sex = "女";
                    }

                    // cardType stays empty when the consult has no card type. "1" selects one
                    // label, and any other non-empty value selects the other.
                    String cardType = "";
                    if (!StringUtils.isEmpty(listFurthConsult.getCardType())) {
                        switch (listFurthConsult.getCardType()) {
                            case "1":
                                cardType = "就诊卡号";
                                break;
                            default:
                                cardType = "就医卡号";
                        }
                    }
                    ChatInfo chatInfo = new ChatInfo();
                    String cardNoTxt = "";
                    // The card line, with a leading newline, is appended only when a label was
                    // chosen.
                    if (!StringUtils.isEmpty(cardType)) {
                        cardNoTxt = "\n" + cardType + "：" + listFurthConsult.getCardNo();
                    }
                    // Example: patient "A", sex "2", age "30", card type "1", card number "123"
                    // gives "A,女,30\n就诊卡号：123". With an empty card type it is "A,女,30".
                    String chatName = listFurthConsult.getPatientName() + "," + sex + "," + listFurthConsult.getAge() + cardNoTxt;
                    // The flag is written before openConversation, so it is already set when the
                    // chat opens.
                    SpUtils.getDefault().putString2("FromRnChat", "1");
                    chatInfo.setChatName(chatName);
                    // The chat id is the consult order id, the same id the custom-message helpers
                    // below address.
                    chatInfo.setType(2);
                    chatInfo.setTimestamp(listFurthConsult.getTimestamp());
                    chatInfo.setdUserId(listFurthConsult.getdUserId());
                    chatInfo.setpUserId(listFurthConsult.getpUserId());
                    chatInfo.setId(listFurthConsult.getFurthConsultOrderId());
                    ImManager.openConversation(chatInfo);
                }
                break;
            case "NRSwitchSign":
                // Forwards the params string untouched with code 20.
                EventBus.getDefault().post(new IndexedValue(20, params));
                break;
            //点击常用语
            case "CommonLanguageBackNative":
                // If sendCommonLanguage throws, the finish below is skipped and the exception
                // leaves operateNative.
                if (!StringUtils.isEmpty(params)) {
                    sendCommonLanguage(user, params);
                    if(currentActivity!=null)
                        getCurrentActivity().finish();
                }
                break;
            case "sendRequestNote":
                // See sendNRequestrecord for when the screen closes during a batch.
                sendNRequestrecord(user, params);
                break;
            case "sendNRMedicalrecord":
                sendNRMedicalrecord(user, params);
                break;
            case "sendApplyHospital":
                sendApplyHospitalization(params);
                break;
            case "yxCaSetStamp":
                // Stamping needs a certificate on the device. Without one, only a toast is shown.
                // The client id comes from the "BJCA_SDK_CLIENTID" preference, and
                // SignResultCallback keeps a reference to this module.
                if (BJCASDK.getInstance().existsCert(getCurrentActivity())) {
                    String clientId = SpUtils.getDefault().getString("BJCA_SDK_CLIENTID");
                    BJCASDK.getInstance().drawStamp(getCurrentActivity(), clientId, new SignResultCallback(this));
                } else {
                    ToastUtils.show("本地暂无证书，请重启应用下载证书");
                }

                break;
            case "yxCaBatchSign":
                // The single params string is wrapped in a one-element list because sign takes a
                // list of data items.
                if (BJCASDK.getInstance().existsCert(getCurrentActivity())) {
                    String clientId = SpUtils.getDefault().getString("BJCA_SDK_CLIENTID");
                    List<String> datas = new ArrayList<String>();
                    datas.add(params);
                    BJCASDK.getInstance().sign(getCurrentActivity(), clientId, datas, new CaSignResultCallback(this));
                } else {
                    ToastUtils.show("本地暂无证书，请重启应用下载证书");
                }

                break;
            case "yxCaBatchSignNew":
               // Unlike the two branches above, no certificate check happens here. The type and
               // params are handed on as a StringPair.
               EventBus.getDefault().post(new StringPair(type,params));
                break;
            case "sendMobileMessage":
                // params is parsed as one SendReMsg object and sent from
                // BaseApplication.currentActivity rather than the React current activity.
                SendReMsg sendReMsg = JSON.parseObject(params, SendReMsg.class);
                SmsSender.send(BaseApplication.currentActivity, sendReMsg);
                break;
            case "callMobile":
                // Returning here leaves operateNative entirely, which has the same effect as break
                // since nothing follows the switch.
                if (StringUtils.isEmpty(params)) {
                    ToastUtils.showLong("手机号为空！");
                    return;
                }
                // Example: params "[]" parses to an empty list and shows the same toast as empty
                // params.
                List<CallUpItem> callUpItems = JSON.parseArray(params, CallUpItem.class);
                if (callUpItems.size() > 0) {
                    // On API 23 and later without CALL_PHONE, only the permission request runs and
                    // the branch exits. The dialog is reached when the permission is already
                    // granted or the device is older.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int checkSelfPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(currentActivity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                            break;
                        }
                    }
                    CallUpDialog dialog = new CallUpDialog(callUpItems, currentActivity);
                    dialog.show();
                } else {
                    ToastUtils.showLong("手机号为空！");
                }
                break;
            case "androidLonglog":
                // Hands the params text to LogUtil.logLong unchanged.
                LogUtil.logLong(params);
                break;
            case "critivalRefresh":
                // Posts the "wati_critical" key with an empty value; no data comes from params.
                EventBus.getDefault().post(new KeyValue("wati_critical", ""));
                break;
            case "switchDepartments":
                // The department code and name are stored only when the code is non-empty. The
                // KeyValue post and the finish run in every case, carrying the parsed object.
                DoctorDept doctorDept = JSON.parseObject(params, DoctorDept.class);
                if (!TextUtils.isEmpty(doctorDept.getDeptCode())) {
                    SpUtils.getDefault().putString2("DoctorDeptList", doctorDept.getDeptCode());
                    SpUtils.getDefault().putString2("DoctorDeptName", doctorDept.getDeptName());
                }
                EventBus.getDefault().post(new KeyValue("DoctorRevisitList", doctorDept));
                finishReactActivity();
                break;
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap operateNativeForBack(String type, ReadableMap paramsMap) {
        // toHashMap turns the bridge map into plain Java values, so string entries can be cast to
        // String below.
        HashMap<String, Object> paprams = ((ReadableNativeMap) paramsMap).toHashMap();
        WritableMap writableMap = Arguments.createMap();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        int operateType = -1;
        switch (type) {
            case "transAudio":
                operateType = 1;
                break;
            case "scalePhoto":
                operateType = 2;
                break;
            case "signParams":
                operateType = 0;
                break;
            case "signParams_aes":
                operateType = 3;
                break;
        }

        switch (operateType) {
            case 3:
                // Base parameters come first. bizContent is the AES-encrypted JSON of either the
                // "Arr_Params" array, re-serialized through GroupAttention, or the whole params
                // map. "sign" is computed last over every entry already in hashMap, so any key
                // added after it would not be covered by the signature.
                hashMap.putAll(ApiParams.getBaseParams());
                if(paprams.containsKey("Arr_Params")){
                    // "Arr_Params" is expected to hold a JSON array in string form, not a nested
                    // bridge array, because it is cast to String before parsing.
                    hashMap.put("bizContent", AesUtils.encrypt(com.landatro.doctormrb.common.security.CryptoKeys.AES_KEY_HEX, JSON.toJSONString(JSON.parseArray((String) paprams.get("Arr_Params"), GroupAttention.class))));
                }else {
                    hashMap.put("bizContent", AesUtils.encrypt(com.landatro.doctormrb.common.security.CryptoKeys.AES_KEY_HEX, new JSONObject(paprams).toString()));
                }
                hashMap.put("timestamp", TimeUtils.currentTimestamp());
                // An empty string is used when no ticket is stored.
                hashMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
                hashMap.put("sign", ParamSigner.signParams(hashMap));
                break;
            case 0:
                // Same steps as the encrypted case, but bizContent is the plain JSON text.
                hashMap.putAll(ApiParams.getBaseParams());
                if(paprams.containsKey("Arr_Params")){
                    hashMap.put("bizContent",   JSON.toJSONString(JSON.parseArray((String) paprams.get("Arr_Params"), GroupAttention.class)));
                }else{
                    hashMap.put("bizContent", new JSONObject(paprams).toString());
                }
                hashMap.put("timestamp", TimeUtils.currentTimestamp());
                hashMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
                hashMap.put("sign", ParamSigner.signParams(hashMap));
                break;
            case 1:
                // The file name is fixed, so each call overwrites the previous recording and
                // returns the same path.
                String savePath = AppPaths.getAudioDir() + File.separator + "tempt.aac";
                AudioFileWriter.writeBase64ToFile(
                        savePath,
                        (String) paprams.get("base64Str")
                );
                hashMap.put("audioPath", savePath);
                break;
            case 2:
                // Returns the compressed image as base64 under "scaledBase64".
                hashMap.put("scaledBase64",
                        ImageCompressor.compressBase64((String) paprams.get("base64Str")));
                break;
        }

        // The result holds only the keys added by the chosen case.
        return hash2Writable(writableMap, hashMap);
    }

    /**
     * Copies each entry into the given WritableMap as a string and returns that same map.
     */
    private WritableMap hash2Writable(WritableMap writableMap, HashMap<String, String> hashMap) {
        ArrayList<String> keyList = new ArrayList<>(hashMap.keySet());
        for (String key : keyList) {
            String value = hashMap.get(key);
            writableMap.putString(key, value);
        }
        return writableMap;
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The request code is ignored, and only result code 4 is handled. The "editHosData" string
        // extra is sent to JavaScript as the "editHos" device event. This callback is reached once
        // "editHos" has registered the module.
        if (resultCode == 4) {
            Bundle bundle = data.getExtras();
            String hosname = bundle.getString("editHosData");
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("editHos", hosname);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * Created during field initialization with this module, then registered in the constructor for
     * activity results.
     */
    private final ActivityEventListener activityEventListener = new PictureResultListener(this);


    /**
     * Empty params do nothing. bindEmrBack fills EmrAccountInfo and sets the user id. bindHisBack
     * fills HisAccountInfo. Both set the real name and mark the bind status "1". After saving, the
     * "BindFrom" preference decides what follows: "2" stops, "1" opens HomeActivity with the user,
     * and any other value sends refresh events through sendRxMsg.
     */
    private void refresLoginDto(String type, String params) {
        String bindType = SpUtils.getDefault().getString("BindFrom");

        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                LoginDto user = CacheManager.getInstance().getUser();
                switch (type) {
                    case "bindEmrBack":
                        user.setBindEmrStatus("1");
                        // The account info object is created when absent, so the setters below
                        // always have a target.
                        if (user.getEmrAccountInfo() == null) {
                            user.setEmrAccountInfo(new EmrAccountInfo());
                        }
                        // A missing key throws here and is caught below, so saveUser and the
                        // navigation are skipped.
                        user.getEmrAccountInfo().setEmrAccount(jsonObject.getString("emrAccount"));
                        user.getEmrAccountInfo().setEmrUserId(jsonObject.getString("emrUserId"));
                        user.setRealName(jsonObject.getString("realName"));
                        user.setUserId(jsonObject.getString("userId"));

                        break;
                    case "bindHisBack":
                        user.setBindHisStatus("1");
                        if (user.getHisAccountInfo() == null) {
                            user.setHisAccountInfo(new HisAccountInfo());
                        }
                        user.getHisAccountInfo().setDeptCode(jsonObject.getString("deptCode"));
                        user.getHisAccountInfo().setDoctorId(jsonObject.getString("doctorId"));
                        user.getHisAccountInfo().setHisAccount(jsonObject.getString("hisAccount"));
                        user.setRealName(jsonObject.getString("realName"));
                        break;
                }
                CacheManager.getInstance().saveUser(user);

                if (bindType.equals("2")) {
                    return;
                }
                if (bindType.equals("1")) {
                    // is_login is written before HomeActivity starts, and the user object travels
                    // as the Serializable "loginDto" extra.
                    SpUtils.getDefault().putString2("is_login", "1");
                    Intent intent = new Intent(getCurrentActivity(), HomeActivity.class);
                    // Started from the React context, which is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginDto", user);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // These preference values choose which event codes sendRxMsg posts.
                    String patient_home = SpUtils.getDefault().getString("patient_home");
                    String is_patient_list = SpUtils.getDefault().getString("is_patient_list");
                    String patient_id = SpUtils.getDefault().getString("");
                    String is_patient_type = SpUtils.getDefault().getString("is_patient_type");
                    sendRxMsg(patient_home, is_patient_list, patient_id, is_patient_type, type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Updates the cached consult's record status and id, then sends a type 18 custom message with
     * all of params as content, addressed by the order id. The "sendmedicialreport" event is
     * posted afterwards and the screen closes. A missing "status" or "medicalRecordId" key throws
     * before the cache is saved or anything is sent.
     */
    private void sendNRMedicalrecord(LoginDto user, String params) {
        try {
            if (!StringUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                ListFurthConsult furthConsult = CacheManager.getInstance().getNetRevisit();
                furthConsult.setMrStatus(jsonObject.getString("status"));
                furthConsult.setMedicalRecordId(jsonObject.getString("medicalRecordId"));
                CacheManager.getInstance().saveNetRevisit(furthConsult);

                JSONObject messageInfo = new JSONObject();
                JSONObject content = jsonObject;
                messageInfo.put("content", content);
                messageInfo.put("type", 18);
                messageInfo.put("targetId", furthConsult.getFurthConsultOrderId());
                ImManager.sendCustomMessage(messageInfo.toString(), furthConsult.getFurthConsultOrderId(), null);

                EventBus.getDefault().post(new KeyValue("sendmedicialreport", ""));
                if (getCurrentActivity() != null)
                    getCurrentActivity().finish();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as sendNRMedicalrecord, but it stores the admission status and admInpId, sends
     * message type 805, and posts "sendApplyHospitalization".
     */
    private void sendApplyHospitalization(String params) {
        try {
            if (!StringUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                ListFurthConsult furthConsult = CacheManager.getInstance().getNetRevisit();
                furthConsult.setAdmStatus(jsonObject.getString("status"));
                furthConsult.setAdmInpId(jsonObject.getString("admInpId"));
                CacheManager.getInstance().saveNetRevisit(furthConsult);

                JSONObject messageInfo = new JSONObject();
                JSONObject content = jsonObject;
                messageInfo.put("content", content);
                messageInfo.put("type", 805);
                messageInfo.put("targetId", furthConsult.getFurthConsultOrderId());
                ImManager.sendCustomMessage(messageInfo.toString(), furthConsult.getFurthConsultOrderId(), null);

                EventBus.getDefault().post(new KeyValue("sendApplyHospitalization", ""));
                if (getCurrentActivity() != null)
                    getCurrentActivity().finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the "responseData" object as a type 23 custom message with SendReportCallback. When
     * "index" and "length" are both present, the screen closes only after the last item of a
     * batch. Example: index "2", length "3" gives 2 == 3 - 1, so it finishes; index "0" keeps the
     * screen open for the next item.
     */
    private void sendNRequestrecord(LoginDto user, String params) {
        try {
            if (!StringUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                ListFurthConsult furthConsult = CacheManager.getInstance().getNetRevisit();
                CacheManager.getInstance().saveNetRevisit(furthConsult);
                JSONObject messageInfo = new JSONObject();
                JSONObject content = jsonObject.getJSONObject("responseData");
                String index = "";
                String length = "";
                // The inner catch leaves a missing value as an empty string. If "index" exists but
                // "length" does not, length stays empty and the else branch closes the screen.
                try {
                    index = content.getString("index");
                    length = content.getString("length");
                } catch (Exception e) {
                    Log.e("开检验====", "" + e.toString());
                }
                messageInfo.put("content", content);
                messageInfo.put("type", 23);
                messageInfo.put("targetId", furthConsult.getFurthConsultOrderId());
                ImManager.sendCustomMessageWithCallback(messageInfo.toString(), furthConsult.getFurthConsultOrderId(), new SendReportCallback(this));

                if (!TextUtils.isEmpty(index) && !TextUtils.isEmpty(length)) {
                    if (Integer.parseInt(index) == Integer.parseInt(length) - 1) {
                        if (getCurrentActivity() != null)
                            getCurrentActivity().finish();
                    }
                } else {
                    if (getCurrentActivity() != null)
                        getCurrentActivity().finish();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Phrase type "1" hands the content to native subscribers through the "sendcommonlanguage"
     * key. Type "2" sends it as a "904" custom message through Const.getJsONMessage when
     * serviceCode is non-empty. Any other phrase type does nothing, and a missing key throws to
     * operateNative.
     */
    private void sendCommonLanguage(LoginDto user, String params) throws JSONException {
        JSONObject jsonObj = new JSONObject(params);
        if (!StringUtils.isEmpty(jsonObj.getString("phraseType"))) {
            ListFurthConsult consult = CacheManager.getInstance().getNetRevisit();
            JSONObject jsonObject = new JSONObject();
            switch (jsonObj.getString("phraseType")) {
                case "1":
                    EventBus.getDefault().post(new KeyValue("sendcommonlanguage", jsonObj.getString("content")));
                    break;
                case "2":
                    if (!StringUtils.isEmpty(jsonObj.getString("serviceCode"))) {
                        String businessId = "";
                        // The business id comes from the cached consult for net-revisit chats and
                        // from the "consult_billid" preference for consult chats. For any other
                        // module value it stays empty.
                        switch (SpUtils.getDefault().getString("servemodule")) {
                            case "servemodule_netrevisit":
                                businessId = consult.getFurthConsultOrderId();
                                break;
                            case "servemodule_consult":
                                businessId = SpUtils.getDefault().getString("consult_billid");
                                break;
                        }
                        ImManager.sendCustomMessage(Const.getJsONMessage(jsonObj.getString("content"), "904", businessId).toJSONString(), businessId, null);
                    }
                    break;
            }
        }
    }


    /**
     * Conversation type "0" parses the consult from "netRevisit", marks it read, opens its chat
     * and sends a type 17 message with the "params" object. Type "1" optionally closes the screen,
     * then delegates to justSendMedicineMsg with the same params. Other types and empty params do
     * nothing, and JSON errors are caught and printed.
     */
    private void sendMedicine(LoginDto user, String params) {
        try {
            if (!StringUtils.isEmpty(params)) {
                JSONObject jsonObject = new JSONObject(params);
                switch (jsonObject.getString("conversationType")) {
                    case "0":
                        ListFurthConsult furthConsult = new Gson().fromJson(jsonObject.getString("netRevisit"), ListFurthConsult.class);
                        furthConsult.setUnread("0");
                        String sex = "男";
                        if (furthConsult.getSex().equals("2")) {
                            sex = "女";
                        }
                        // Unlike NRChat, the chat name here has no card-number line.
                        String chatName = furthConsult.getPatientName() + "," + sex + "," + furthConsult.getAge();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(2);
                        chatInfo.setId(furthConsult.getFurthConsultOrderId());
                        chatInfo.setChatName(chatName);
                        chatInfo.setTimestamp(furthConsult.getTimestamp());
                        chatInfo.setdUserId(furthConsult.getdUserId());
                        chatInfo.setpUserId(furthConsult.getpUserId());
                        ImManager.openConversation(chatInfo);
                            JSONObject messageInfo = new JSONObject();
                            JSONObject params1 = jsonObject.getJSONObject("params");
                            messageInfo.put("content", params1);
                            messageInfo.put("type", 17);
                            messageInfo.put("targetId", furthConsult.getGroupId());
                        ImManager.sendCustomMessage(messageInfo.toString(), furthConsult.getFurthConsultOrderId(), null);
                        break;
                    case "1":
                        // getString throws when "isBackToNative" is absent, so the catch below
                        // skips both the finish and the message.
                        String isBackToNative = jsonObject.getString("isBackToNative");
                        if (!StringUtils.isEmpty(isBackToNative) && isBackToNative.equals("1")) {  //跳转
                            if (getCurrentActivity() != null) {
                                getCurrentActivity().finish();
                            }
                        }
                        justSendMedicineMsg(user, params);
                        break;

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored screen state into up to two greenrobot events. is_patient_type "1" to "4"
     * becomes message code 2 to 5. The home-list code is 6, and -1 means nothing is posted.
     * Example: patient_home "1", is_patient_list "0", is_patient_type "3" leaves the message code
     * at -1 and posts only code 6.
     */
    private void sendRxMsg(String patient_home, String is_patient_list, String patient_id, String is_patient_type, String type) {
        int msgOkType = -1;
        int homeListOkType = -1;
        // For home "0", the message code depends only on the patient type, and code 6 needs
        // patient_id "1".
        if (patient_home.equals("0")) {
            switch (is_patient_type) {
                case "1":
                    msgOkType = 2;
                    break;
                case "2":
                    msgOkType = 3;
                    break;
                case "3":
                    msgOkType = 4;
                    break;
                case "4":
                    msgOkType = 5;
                    break;
            }
            switch (patient_id) {
                case "0":
                    break;
                case "1":
                    homeListOkType = 6;
                    break;
            }
        } else if (patient_home.equals("1")) {
            // For home "1", the message code needs is_patient_list "1", and code 6 is set in every
            // case.
            switch (is_patient_list) {
                case "0":
                    break;
                case "1":
                    switch (is_patient_type) {
                        case "1":
                            msgOkType = 2;
                            break;
                        case "2":
                            msgOkType = 3;
                            break;
                        case "3":
                            msgOkType = 4;
                            break;
                        case "4":
                            msgOkType = 5;
                            break;
                    }
                    break;
            }
            homeListOkType = 6;
        } else if (patient_home.equals("2")) {
            // For home "2", both conditions apply: the list flag gates the message code and
            // patient_id gates code 6. Any other patient_home value posts nothing.
            switch (is_patient_list) {
                case "0":
                    break;
                case "1":
                    switch (is_patient_type) {
                        case "1":
                            msgOkType = 2;
                            break;
                        case "2":
                            msgOkType = 3;
                            break;
                        case "3":
                            msgOkType = 4;
                            break;
                        case "4":
                            msgOkType = 5;
                            break;
                    }
                    break;
            }
            switch (patient_id) {
                case "0":
                    break;
                case "1":
                    homeListOkType = 6;
                    break;
            }
        }

        if (msgOkType > 0) {
            // The message event carries the bind type string, and the home-list event an empty
            // string.
            EventBus.getDefault().post(new IndexedValue(msgOkType, type));//发送消息
        }
        if (homeListOkType > 0) {
            EventBus.getDefault().post(new IndexedValue(homeListOkType, ""));
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String AESDecrypt(String content) {
        return AesUtils.decrypt(com.landatro.doctormrb.common.security.CryptoKeys.AES_KEY_HEX, content);
    }


    @ReactMethod(isBlockingSynchronousMethod = true)
    public String decodeDicFromBase64String(String content) {
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here. The empty-string return is reached only if UTF-8 were unsupported, and every Java
        // platform must support it.
        byte[] a = Base64.decode(content, Base64.DEFAULT);
        try {
            return new String(a, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
