/*
 * Presenter for the home screen's login. It builds the request body from stored location, device
 * id and push token plus the ticket passed in. It posts that body through PatientLoginApi and
 * hands the reply to LoginSubscriber, which reports back through LoginView. The model used here
 * comes from the activity-based createModel.
 */
package com.landatro.doctormrb.ui.main;

import com.landatro.doctormrb.common.CommonUtils;
import com.landatro.doctormrb.ui.main.patient.PatientLoginApi;
import com.landatro.doctormrb.untils.DeviceIdUtils;
import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class HomePresenter extends BasePresenter<LoginView, PatientLoginApi> {

    public HomePresenter(BaseMvpActivity context) {
        super(context);
    }

    @Override
    public PatientLoginApi createModel(BaseMvpActivity basecontext) {
        return new PatientLoginApi(basecontext);
    }

    /**
     * Reads location and push token from shared preferences at call time, so each login sends the
     * current values.
     */
    private Map<String, Object> buildParams(String token) {
        String lat = SpUtils.getDefault().getString("location_latitude");
        String lng = SpUtils.getDefault().getString("location_longitude");
        String deviceId = DeviceIdUtils.getDeviceId(context);
        String pushDeviceToken = SpUtils.getDefault().getString("pushDeviceToken");
        // fall back to the device id when no push token is stored
        pushDeviceToken  = StringUtils.isEmpty(pushDeviceToken)?deviceId:pushDeviceToken;
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", "YOUR_APP_CODE");
        params.put("city", "");
        params.put("code", "");
        params.put("country", "");
        params.put("deviceCode", deviceId);
        params.put("deviceId", deviceId);
        params.put("deviceModel", CommonUtils.getTitleText());
        // String concatenation turns a null coordinate into the text null rather than failing.
        params.put("latitude", "" + lat);
        params.put("longitude", "" + lng);
        params.put("plat", "AD");
        params.put("province", "");
        params.put("pushDeviceToken", pushDeviceToken);
        params.put("pushPlatType", CommonUtils.getRomType());
        params.put("sysVersion", DeviceInfoUtils.getSysVersion());
        // The caller's token travels in the ticket field.
        params.put("ticket", token);
        params.put("version", "1.2.8");
        return params;
    }

    @Override
    public PatientLoginApi createModel(RxFragment lifecycleProvider) {
        return null;
    }

    public void login(String token) {
        // The subscriber receives this presenter so it can reach the view when the response
        // arrives.
        getModel().postLogin(buildParams(token)).subscribe(new LoginSubscriber(this, context));
    }



}
