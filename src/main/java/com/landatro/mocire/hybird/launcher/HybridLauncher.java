/*
 * Turns a JSON string of launch parameters into a web address for an embedded page and opens
 * WebviewBridgeActivity on it. launch and buildRedirectUrl parse the JSON into the shared params
 * field. buildWebUrl then reads params, so it must run after params is set. Both URL builders put
 * an account map, a postData map, the ticket, token, app code and service code into one JSON
 * object, URL-encode it as the data query parameter, and append a hash route. Any exception inside
 * a builder makes it return an empty string.
 */
package com.landatro.mocire.hybird.launcher;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.landatro.mocire.hybird.ActivityStackManager;
import com.landatro.mocire.hybird.WebviewBridgeActivity;
import com.landatro.mocire.hybird.bean.HybridData;
import com.landatro.mocire.hybird.bean.PublicParams;
import com.google.gson.Gson;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.json.JsonUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HybridLauncher {
    /**
     * Created once by getInstance and shared by every caller, so params and context persist
     * between calls.
     */
    private static HybridLauncher instance;
    private Context context;
    /**
     * Public and shared. It is overwritten by launch or buildRedirectUrl, and kept from the
     * previous call when the new data is null or empty.
     */
    public PublicParams params;

    private HybridLauncher() {

    }

    public static HybridLauncher getInstance() {
        if (instance == null) {
            synchronized (HybridLauncher.class) {
                if (instance == null) {
                    instance = new HybridLauncher();
                }
            }
        }
        return instance;
    }

    private String buildWebUrl() {
        String retUrl = "";
        try {
            // Default route. The checks below overwrite it in order, so the last matching rule
            // wins; for example, a doctor id together with from type 4 ends at advisoryRecord, not
            // doctorDetail.
            String mStrEndUrl = "advisory";
            Map<String, Object> mapA = new HashMap<>();
            Map<String, Object> map1 = new HashMap<>();
            map1.put("userId", params.getUserId());
            map1.put("userName", params.getUserName());
            Map<String, Object> map2 = new HashMap<>();
            if (params.getDoctorId() != null && !"".equals(params.getDoctorId())) {
                map2.put("doctorId", params.getDoctorId());
                mStrEndUrl = "doctorDetail";
            }
            if (params.getFromTypeId() != null && !"".equals(params.getFromTypeId())) {
                if ("4".equals(params.getFromTypeId())) {
                    mStrEndUrl = "advisoryRecord";
                }
            }
            // A null consult type or service code matches none of the checks below.
            if ("122".equals(params.getConsultType())) {
                mStrEndUrl = "caseDetail";
                // The record id comes from default shared preferences, not from params.
                String oldId = SpUtils.getDefault().getString("medicalRecordId");
                map2.put("medicalRecordId", oldId);
            }
            if ("10076".equals(params.getServiceCode())) {
                map1.put("doctorCode", params.getDoctorCode());
                map1.put("wardDeptCode", params.getWardDeptCode());
                map1.put("wardDeptName", params.getWardDeptName());
            }
            // When newRules is "1", the route comes from urlEndStr and postData comes from the
            // JSON text in extraParams. This replaces the route chosen above and drops the
            // doctorId/medicalRecordId map.
            if (params.getNewRules() != null && params.getNewRules().equals("1")) {
                mStrEndUrl = params.getUrlEndStr();
                String trimStrOfAppParam = params.getExtraParams();
                Map params2 = JSON.parseObject(trimStrOfAppParam, Map.class);
                mapA.put("postData", params2);
            } else {
                mapA.put("postData", map2);
            }
            mapA.put("ticket", params.getTicket());
            mapA.put("accountInfo", map1);
            mapA.put("token", params.getToken());
            mapA.put("appCode", params.getAppCode());
            mapA.put("serviceCode", params.getServiceCode());
            Gson gson = new Gson();
            String escapedString = gson.toJson(mapA);

            // Only consult types 1, 122 and 20 use the computed route. Type 5 always ends in
            // #/serviceDetail, and every other type ends in the bare #/, so for those types even a
            // route set under newRules is ignored.
            if ("1".equals(params.getConsultType()) || "122".equals(params.getConsultType()) || "20".equals(params.getConsultType())) {
                retUrl = params.getHealthConversationUrl() + "?data=" + URLEncoder.encode(escapedString, "UTF-8") + "#/" + mStrEndUrl;
            } else if ("5".equals(params.getConsultType())) {
                retUrl = params.getHealthConversationUrl() + "?data=" + URLEncoder.encode(escapedString, "UTF-8") + "#/serviceDetail";
            } else {
                retUrl = params.getHealthConversationUrl() + "?data=" + URLEncoder.encode(escapedString, "UTF-8") + "#/";
            }

        } catch (Exception e) {
            return retUrl;
        }
        return retUrl;
    }

    public String buildRedirectUrl(Context context, String data) {
        this.context = context;
        String retUrl = "";
        // A null or empty data string reuses params from an earlier call. If none was ever set,
        // params is null, the try block throws, and the method returns an empty string.
        if (data != null && !"".equals(data)) {
            params = JSON.parseObject(data, PublicParams.class);
        }
        try {
            String mStrEndUrl = "advisory";
            Map<String, Object> mapA = new HashMap<>();
            Map<String, Object> map1 = new HashMap<>();
            map1.put("userId", params.getUserId());
            map1.put("mobile", params.getMobile());
            Map<String, Object> map2 = new HashMap<>();
            Map<String, Object> dataMap = new HashMap<>();
            // Consult type 6 builds a redirect payload from the nested postData JSON:
            // getFurthConsultOrderId becomes consultBillId, doctorFlag is "1", and the route is
            // redirect. Other types send an empty postData under the advisory route.
            if ("6".equals(params.getConsultType())) {
                HybridData hybridData = JsonUtils.fromJson(params.getPostData(), HybridData.class);
                dataMap.put("consultBillId", hybridData.getData().getFurthConsultOrderId());
                dataMap.put("doctorFlag", "1");
                map2.put("data", dataMap);
                map2.put("type", hybridData.getType());
                mStrEndUrl = "redirect";
                mapA.put("postData", map2);
            } else {
                mapA.put("postData", map2);
            }
            mapA.put("ticket", params.getTicket());
            mapA.put("accountInfo", map1);
            mapA.put("token", params.getToken());
            mapA.put("appCode", params.getAppCode());
            mapA.put("serviceCode", params.getServiceCode());
            Gson gson = new Gson();
            String escapedString = gson.toJson(mapA);
            // Unlike buildWebUrl, this route depends only on whether the consult type is 6.
            retUrl = params.getHealthConversationUrl() + "?data=" + URLEncoder.encode(escapedString, "UTF-8") + "#/" + mStrEndUrl;
        } catch (Exception e) {
            return retUrl;
        }
        return retUrl;
    }

    public void launch(Context context, String data) {
        // ActivityStackManager finishes all tracked activities before the web activity is started.
        ActivityStackManager.getInstance().finishAll();
        this.context = context;
        if (data != null && !"".equals(data)) {
            params = JSON.parseObject(data, PublicParams.class);
        }
        String consultType = params.getConsultType();
        Intent intent = new Intent(context, WebviewBridgeActivity.class);
        // The raw JSON travels with the intent alongside the built URL, so the activity receives
        // both.
        intent.putExtra("data", data);
        // buildWebUrl runs only after params has been refreshed above, because it reads that
        // field.
        intent.putExtra("webUrl", buildWebUrl());
        context.startActivity(intent);
    }

    public void hideLoading() {
        ActivityStackManager.getInstance().finishOthers();
    }
}
