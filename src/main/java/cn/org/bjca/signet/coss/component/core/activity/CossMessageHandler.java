/*
 * Central dispatcher for the activity. Each what code posted to it either moves the flow to a page
 * or step on the activity, or completes the run. Completion cases either write ERR_CODE and
 * ERR_MSG into the shared static resultMap or, as with 2110 and 2111, rely on the sender having
 * done so. They then call the static baseCallBack, logging instead when it is null, and finish the
 * activity. Several branches read certificate state from PreferenceUtils and the activity's
 * statusCode, currentState and actionType, so those must be set before the matching code arrives.
 * Codes with no case are ignored.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.org.bjca.signet.coss.component.core.data.CossDataHolder;
import cn.org.bjca.signet.coss.component.core.utils.MessageDispatcher;
import cn.org.bjca.signet.coss.component.core.utils.PreferenceUtils;

class CossMessageHandler extends Handler {
    final SignetCossApiActivity activity;

    CossMessageHandler(SignetCossApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2020:
                CossDataHolder.resultMap.put("ERR_CODE", "0x00000000");
                CossDataHolder.resultMap.put("ERR_MSG", "成功");
                // After a CERT_UPDATE flow with no certificate stored yet, the run does not
                // finish: code 2031 is sent to open the camera, and resultMap keeps the 0x00000000
                // values just written.
                if(this.activity.actionType.equals("CERT_UPDATE")){
                    if(!PreferenceUtils.hasCert(this.activity)) {
                        MessageDispatcher.send(2031, null, this.activity.dispatchHandler);
                        return;
                    }
                }
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_SIGNDATA_FINISH_SUCCESS---baseCallBack is null");
                }
                this.activity.finish();
                return;
            case 2021:
                this.activity.showSignPage();
                return;
            case 2022:
                CossDataHolder.resultMap.put("ERR_CODE", "0x00000000");
                CossDataHolder.resultMap.put("ERR_MSG", "成功");
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_SET_FINGER_SUCCESS---baseCallBack is null");
                }
                this.activity.finish();
                return;
            case 2023:
                // 2023 and 2114 both reload the page; likewise 2031 and 2036 both open the camera.
                this.activity.reloadPage();
                return;
            case 2024:
                this.activity.showOcrPage();
                break;
            case 2025:
                // The page load is posted to the WebView so it runs on the view's thread rather
                // than inside this handler call.
                this.activity.webView.post(new PhoneNumPageLoader(this));
                break;
            // Reports a cancel but, unlike 2115, leaves the activity open and preferences
            // untouched.
            case 2026:
                CossDataHolder.resultMap.put("ERR_CODE", "0x11000001");
                CossDataHolder.resultMap.put("ERR_MSG", "用户取消操作");
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_PERMISSION_DENIED---baseCallBack is null");
                }
                return;
            case 2027:
                this.activity.showCertInfoPage();
                return;
            case 2028:
                // Both checks require a stored certificate. TEMPORARY chooses between the import
                // and invalid pages by certImported. The near-expiry status pre-fills 0x81400007,
                // which stands as the result unless it is later overwritten. Every other case
                // shows the confirm page.
                if (PreferenceUtils.hasCert(this.activity) && "TEMPORARY".equals(PreferenceUtils.getString(this.activity, "OLD_CERT_STATUS"))) {
                    if (this.activity.certImported) {
                        this.activity.showCertImportPage();
                    } else {
                        this.activity.showCertInvalidPage();
                    }

                    return;
                }

                if (PreferenceUtils.hasCert(this.activity) && "EXPERIED_LESS_THAN_ONE_MONTH".equals(PreferenceUtils.getString(this.activity, "OLD_CERT_STATUS"))) {
                    CossDataHolder.resultMap.put("ERR_CODE", "0x81400007");
                    CossDataHolder.resultMap.put("ERR_MSG", "操作失败，证书未导入，请等待证书导入");
                    this.activity.showCertImportPage();
                    return;
                }

                this.activity.showConfirmPage();
                break;
            case 2029:
                // Status codes 1010 and 1013 take their own path in both 2029 and 2030: 2029 ends
                // with the expired error, and 2030 goes to the face page.
                if(this.activity.statusCode == 1010 || this.activity.statusCode == 1013) {
                    CossDataHolder.resultMap.put("ERR_CODE", "0x81400006");
                    CossDataHolder.resultMap.put("ERR_MSG", "证书已过期，请更新证书");
                    MessageDispatcher.send(2110, null, this.activity.dispatchHandler);
                } else {
                    if (PreferenceUtils.hasCert(this.activity)) {
                        this.activity.showCertInfoPage();
                    } else {
                        // The action code 2029 passed here is the value CertUpdateClickListener
                        // and CertExpiredClickListener branch on.
                        SignetCossApiActivity.showCertDialog(this.activity, 2029);
                    }
                }
                break;
            case 2030:
                if(this.activity.statusCode == 1010 || this.activity.statusCode == 1013) {
                    this.activity.showFacePage();
                } else {
                    if (PreferenceUtils.hasCert(this.activity)) {
                        this.activity.showCertInfoPage();
                    } else {
                        SignetCossApiActivity.showCertDialog(this.activity, 2030);
                    }
                }
                break;
            case 2031:
                // Falls through into the shared break below, so only openCamera runs.
                this.activity.openCamera();
            case 2032:
            case 2034:
            case 2035:
            default:
                break;
            case 2033:
                this.activity.showIdScan();
                break;
            case 2036:
                this.activity.openCamera();
                break;
            case 2038:
                this.activity.startFaceCheck();
                break;
            case 2039:
                this.activity.showRetryPage();
                break;
            // 2110 and 2111 write nothing to resultMap; the sender must fill it first, as
            // BestFaceHandler and the sign-data handlers do.
            case 2110:
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_ACTIVITY_FINISH---baseCallBack is null");
                }
                this.activity.finish();
                return;
            case 2111:
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_THREAD_REQ_FAIL---baseCallBack is null");
                }
                this.activity.finish();
                return;
            case 2112:
                this.activity.showIdCheck();
                break;
            case 2114:
                this.activity.reloadPage();
                return;
            case 2115:
                CossDataHolder.resultMap.put("ERR_CODE", "0x11000001");
                CossDataHolder.resultMap.put("ERR_MSG", "用户取消操作");
                // The failed-update status is stored only when a certificate already exists.
                if(PreferenceUtils.hasCert(this.activity)){
                    PreferenceUtils.putString(this.activity, "CERT_UPDATE_STATUS", "UPDATING_FAILED");
                }
                if(SignetCossApiActivity.baseCallBack != null) {
                    SignetCossApiActivity.baseCallBack.onSignetResult();
                }else {
                    Log.e("CossLog","MSG_USER_CANCEL---baseCallBack is null");
                }
                this.activity.finish();
                return;
            case 2116:
                this.activity.showCameraPage();
                return;
            case 2117:
                this.activity.showFacePage();
                return;
            case 2118:
                this.activity.handleCertReload();
                return;
            case 2119:
                // signId is stored before branching. State 4001, set by code 4001 below, routes
                // the result to storeSignResult instead of the static handleSignResult.
                this.activity.signId = String.valueOf(message.obj);
                if(this.activity.currentState == 4001){
                    this.activity.storeSignResult(String.valueOf(message.obj));
                }else{
                    SignetCossApiActivity.handleSignResult(this.activity, String.valueOf(message.obj));
                }
                return;
            case 4001:
                // The state is set before handleCertReload, so a later 2119 takes the
                // storeSignResult branch.
                this.activity.currentState = 4001;
                this.activity.handleCertReload();
                return;
        }

    }
}
