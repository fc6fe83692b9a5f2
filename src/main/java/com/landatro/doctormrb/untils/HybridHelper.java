/*
 * Builds the JSON launch parameters for hybrid pages from the cached logged-in user and stored
 * preferences, then passes them to HybridLauncher. buildHybridUrl returns a redirect URL built
 * from these parameters, sending an empty token and a serialized HybridData as postData.
 * openHybridPage launches the page directly with the given token and adds fields that depend on
 * the service code and consult type. Both methods read the user from CacheManager on every call,
 * so a user with hospital info must already be cached.
 */
package com.landatro.doctormrb.untils;

import android.content.Context;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.mocire.hybird.bean.HybridData;
import com.landatro.mocire.hybird.launcher.HybridLauncher;
import com.google.gson.Gson;
import com.dorredor.baseframe.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * hybrid工具类
 */
public class HybridHelper {
    private String pendingToken = "";
    private String pendingTicket = "";
    public static HybridHelper instance;

    public static HybridHelper getInstance() {
        if (instance == null) {
            instance = new HybridHelper();
        }
        return instance;
    }

    /**
     * hybrid
     *
     * @param consultType 咨询类型
     * @param type        数据type
     * @param url         地址
     * @param serviceCode 服务code
     */
    public String buildHybridUrl(Context context, String consultType, String type, String url, String serviceCode, String furthConsultOrderId) {
        // A null cached user or missing open hospital info fails on the first getter call below.
        LoginDto loginDto = CacheManager.getInstance().getUser();

        HybridData hybridData = new HybridData();
        hybridData.setType(type);
        HybridData.Parameter parameter = new HybridData.Parameter();
        parameter.setFurthConsultOrderId(furthConsultOrderId);
        // postData carries only the type and the follow-up consult order id, serialized by Gson
        // below.
        hybridData.setData(parameter);

        //启动参数
        Map params = new HashMap();
        params.put("appCode", "491005905_2");
        params.put("appName", SpUtils.getDefault().getString("appName"));
        params.put("hospitalName", loginDto.getOpenHospitalInfo().getHospitalName());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("serviceCode", serviceCode);
        params.put("consultType", consultType);
        params.put("healthConversationUrl", url);
        // The same url is sent under both keys.
        params.put("commonUrl", url);
        params.put("token", "");
        params.put("postData", new Gson().toJson(hybridData));
        params.put("healthConversationClass", "");
        params.put("userInfo", new Gson().toJson(loginDto));
        params.put("userId", loginDto.getUserId());
        params.put("ticket", SpUtils.getDefault().getString("ticket"));
        params.put("userName", loginDto.getRealName());
        params.put("mobile", loginDto.getMobile());

        return HybridLauncher.getInstance().buildRedirectUrl(context, new Gson().toJson(params));
    }

    /**
     * 打开hybrid页面
     *
     * @param consultType 咨询类型
     * @param token       token
     * @param url         地址
     * @param newRules    consultType为20时作为extraParams传入
     */
    public void openHybridPage(Context context, String consultType, String token, String url, String serviceCode, String newRules) {
        LoginDto loginDto = CacheManager.getInstance().getUser();

        //启动参数
        Map params = new HashMap();
        params.put("appCode", "491005905_2");
        params.put("appName", SpUtils.getDefault().getString("appName"));
        params.put("hospitalName", loginDto.getOpenHospitalInfo().getHospitalName());
        params.put("hospitalNo", loginDto.getOpenHospitalInfo().getHospitalNo());
        params.put("serviceCode", serviceCode);
        params.put("consultType", consultType);
        params.put("healthConversationUrl", url);
        params.put("commonUrl", url);
        params.put("token", token);
        params.put("ticket", SpUtils.getDefault().getString("ticket"));
        params.put("userInfo", new Gson().toJson(loginDto));
        params.put("userId", loginDto.getUserId());
        params.put("userName", loginDto.getRealName());

        //如果服务id是10076 增加医生id和科室Id
        if (serviceCode.equals("10076")) {
            params.put("doctorCode", loginDto.getHisAccountInfo().getDoctorId());
            params.put("wardDeptCode", loginDto.getHisAccountInfo().getDeptCode());
            params.put("wardDeptName", loginDto.getHisAccountInfo().getDeptName());
        }
        // For consult type 20 the caller's newRules string is forwarded as extraParams, while the
        // newRules key itself is set to the constant 1.
        if (consultType.equals("20")) {
            params.put("urlEndStr", "serviceDetail");
            params.put("extraParams", newRules);
            params.put("newRules", "1");
        }

        HybridLauncher.getInstance().launch(context, new Gson().toJson(params));
    }
}
