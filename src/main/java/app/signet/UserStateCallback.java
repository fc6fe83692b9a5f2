/*
 * Sorts a user-state result into outcomes. The active code goes to the listener, and three known
 * inactive codes each get their own toast. A "null" state with the user-info-not-found error code
 * gets a toast, and anything else goes to the listener's error method.
 */
package app.signet;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.interfaces.CossGetUserStateCallBack;

import com.dorredor.baseframe.utils.ToastUtils;

class UserStateCallback implements CossGetUserStateCallBack {
    final CossManager manager;
    final UserStateListener listener;
    final Context context;

    UserStateCallback(CossManager manager, UserStateListener listener, Context context) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onGetUserState(CossGetUserStateResult cossGetuserStateResult) {
        String userStateCode = cossGetuserStateResult.getUserStateCode();
        // Switching on a string uses equals, so the codes must match exactly.
        switch (userStateCode) {
            case CossManager.cossUserStateResultCode_activated:
                if (listener != null) {
                    listener.onUserState(userStateCode);
                }
                break;

            case CossManager.cossUserStateResultCode_unActivated:
            case CossManager.cossUserStateResultCode_locked:
            case CossManager.cossUserStateResultCode_logout:
                String msg = "";
                // One branch covers three codes, so it is checked again to choose the message. For
                // example, 89005004 gives the deregistered text, and 89005005 falls through to the
                // frozen text.
                if (userStateCode.equals(CossManager.cossUserStateResultCode_unActivated)) {
                    msg = "您的信息不存在，请联系信息科管理员添加";
                } else if (userStateCode.equals(CossManager.cossUserStateResultCode_logout)) {
                    msg = "您的账号已注销，请联系信息科管理员添加";
                } else {
                    msg = "您的账号已冻结，请联系信息科管理员";
                }
                // The chosen text is stored on the result and then read back for the toast, so the
                // SDK's own message is replaced.
                cossGetuserStateResult.setErrMsg(msg);
                manager.showToast(context, cossGetuserStateResult.getErrMsg());
                break;

            default:
                // This compares with the four-letter text "null", not a null reference. It matches
                // only when the error code is also user-info-not-found.
                if ("null".equals(userStateCode)
                        && CossManager.cossUserStateResultCode_userInfoNotFound.equals(cossGetuserStateResult.getErrCode())) {
                    String errMsg = "您的信息不存在，请联系信息科管理员添加";
                    // The SDK's message is preferred, and the default text is shown only when that
                    // message is empty.
                    if (!TextUtils.isEmpty(cossGetuserStateResult.getErrMsg())) {
                        ToastUtils.show(cossGetuserStateResult.getErrMsg());
                        break;
                    }

                    ToastUtils.show(errMsg);
                } else {
                    // Unrecognised state codes also end up here, with the result's error code and
                    // message.
                    listener.onError(cossGetuserStateResult.getErrCode(), cossGetuserStateResult.getErrMsg());
                }
                break;
        }
    }
}
