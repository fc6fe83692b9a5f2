/*
 * Static read-only checks: connection state from the RongIM instance, order facts from the default
 * SpUtils preferences written elsewhere, and the API version chosen from the cached login user.
 * Nothing is cached, so each call reflects the values stored at that moment.
 */
package com.landatro.doctormrb.rongcloud.utils;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Questions the chat screens ask about the IM connection, the stored consult order and the
 * hospital's optional features.
 */
public class RongCloudHelper {

    public static boolean isRongConnected() {
        // Only CONNECTED counts; any other status, including while connecting, gives false.
        return RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Post-op info is offered when the order allows it and has a document URL.
     */
    public static boolean isPostOpEnabled() {
        return SpUtils.getDefault().getBoolean("consult_operflag")
                && !StringUtils.isEmpty(SpUtils.getDefault().getString("consult_operdocurl"));
    }

    /**
     * Close observation is offered for consult orders of type "1".
     */
    public static boolean isObservationEnabled() {
        return "1".equals(SpUtils.getDefault().getString("consult_order_type"));
    }

    /**
     * A consult is over once its stored status is neither waiting ("20") nor in progress ("40").
     */
    public static boolean isConsultFinished() {
        String status = SpUtils.getDefault().getString("consult_order_statue");
        // Any other value, such as "500" after a cancel, counts as finished.
        return !"20".equals(status) && !"40".equals(status);
    }

    /**
     * The api-version of the call-connect report: hospital 400686312 uses 4.0.1, the others the
     * endpoint table's version.
     */
    public static String getCallApiVersion() {
        LoginDto user = CacheManager.getInstance().getUser();
        // With no user or no hospital info, the table version is used.
        if (user != null && user.getOpenHospitalInfo() != null
                && "400686312".equals(user.getOpenHospitalInfo().getHospitalNo())) {
            return "4.0.1";
        }
        // The second entry of the furthVideoConnect row is read here as its version.
        return ApiEndpoints.furthVideoConnect[1];
    }

    /**
     * Optional per-hospital features. None of them is switched on for the hospitals this build
     * knows.
     */
    public static boolean isFollowUpEnabled() {
        // These four methods always return false, so the branches they guard never run.
        return false;
    }

    public static boolean isAdmission() {
        return false;
    }

    public static boolean isMedicineChestEnabled() {
        return false;
    }

    public static boolean useNewApiVersion() {
        return false;
    }
}
