/*
 * Opens the native follow-up consultation screen when the page sends pushNative with url
 * "HSNetworkAppointmentController". It works the same way as the health conversation runnable. The
 * nested "data" JSON string supplies success and furthConsultOrderId, which are written into the
 * shared HybridLauncher params. The activity is then started by class name with those params as
 * JSON under "consult_info". Failures are logged rather than swallowed.
 */
package com.landatro.mocire.hybird;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.mocire.hybird.launcher.HybridLauncher;
import com.google.gson.Gson;
import com.dorredor.baseframe.utils.LogUtils;

class NetReexConversationRunnable implements Runnable {
    final WebviewBridgeActivity.JsBridge bridge;
    final JSONObject data;

    NetReexConversationRunnable(WebviewBridgeActivity.JsBridge bridge, JSONObject data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            String datas_str = "";
            String success_str = "";
            String furthConsultOrderId = "";
            datas_str = data.getString("data");
            if (datas_str != null && !"".equals(datas_str)) {
                JSONObject datasJson = JSON.parseObject(datas_str);
                success_str = datasJson.getString("success");
                furthConsultOrderId = datasJson.getString("furthConsultOrderId");
                // The order id goes into the consultBillId slot, the same slot
                // HealthConversationRunnable fills, so the two launches overwrite each other's id.
                HybridLauncher.getInstance().params.setConsultBillId(furthConsultOrderId);
                HybridLauncher.getInstance().params.setSuccess(success_str);
            }
            // The class is resolved by name at run time; a missing class throws into the catch,
            // which logs it, and nothing opens.
            Class cls = Class.forName("com.landatro.mobilemrb.qcloud.ui.NetReexConversationActivity");
            Intent intent_nr_reex = new Intent(bridge.activity.context, cls);
            intent_nr_reex.putExtra("consult_info", new Gson().toJson(HybridLauncher.getInstance().params));
            bridge.activity.startActivity(intent_nr_reex);
            if (success_str != null && !"".equals(success_str)) {
                // Loading is hidden only when success equals "1"; any other value leaves it
                // unchanged.
                if ("1".equals(success_str)) {//成功
                    HybridLauncher.getInstance().hideLoading();
                }
            }
        } catch (Exception e) {
            LogUtils.log("" + e);
        }
    }
}
