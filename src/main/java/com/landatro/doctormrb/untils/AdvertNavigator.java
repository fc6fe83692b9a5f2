/*
 * Opens a promoted page for the logged-in user. The user's profile is turned into a JSON object,
 * and each query segment of the advert's target URL is read as the name of a field to copy out of
 * that JSON. The resulting name-to-value map and the URL's base path go to
 * ParameterUrlBuilder.buildUrl. The URL it returns is handed to AdvertisActivity together with the
 * service name. No activity opens unless the URL has a non-empty query part.
 */
package com.landatro.doctormrb.untils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.storage.AppPaths;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.chat.bean.HybridPb;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.security.ParameterUrlBuilder;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.activity.AdvertisActivity;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.dorredor.baseframe.utils.LogUtils;
import com.dorredor.baseframe.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AdvertNavigator {
    /**
     * The literal is on the left, so a null code gives false instead of throwing.
     */
    public static boolean isJiangxiCode(String hospitalCode) {
        return "jiangxizl".equals(hospitalCode);
    }

    public static void openAdvert(Context context, AppPubDto appPubDto) {
        String targetUrl = appPubDto.getTargetUrl();
        LoginDto loginDto = CacheManager.getInstance().getUser();
        loginDto.getOpenHospitalInfo();
        HybridPb hybridPb = new HybridPb();
        hybridPb.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo());
        hybridPb.setRealName(loginDto.getRealName());
        hybridPb.setUserId(loginDto.getUserId());
        hybridPb.setEmrUserId(loginDto.getEmrAccountInfo() == null ? "" : loginDto.getEmrAccountInfo().getEmrUserId()); // 病历系统中的医生编码
        hybridPb.setHisDoctorId(loginDto.getHisAccountInfo() == null ? "" : loginDto.getHisAccountInfo().getDoctorId());// HIS系统中的医生编码
        hybridPb.setMobile(loginDto.getMobile());
        hybridPb.setAppVersion(AppPaths.versionName);
        hybridPb.setPlat("AD");//Android
        hybridPb.setAppCode("2");
        hybridPb.setMainColor("#94070A");
        // Round-trips the bean through JSON so its fields can be looked up by name. Query names in
        // the target URL must match these serialized keys.
        String json = JsonUtils.toJson(hybridPb);
        JSONObject jsonObj = JSON.parseObject(json);
        if (!TextUtils.isEmpty(targetUrl)) {
            if (targetUrl.contains("?")) {
                // Only the text before the first '?' and the text between the first and second '?'
                // are used. A URL ending in '?' splits into one piece, so the length check below
                // skips it and nothing opens.
                String[] path = targetUrl.split("\\?");
                if (path != null && path.length > 1 && !TextUtils.isEmpty(path[1])) {
                    String topPath = path[0];
                    String[] args = path[1].split("&");
                    if (args != null && args.length > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        for (String arg : args) {
                            // Each segment is used whole as a key, so the URL lists names, not
                            // name=value pairs. For ...?userId&mobile the map holds userId and
                            // mobile with the user's values. A name with no matching field maps to
                            // null.
                            String value = jsonObj.getString(arg);
                            map.put(arg, value);
                        }
                        String newUrl = ParameterUrlBuilder.buildUrl(map, topPath);
                        Intent intent = new Intent(context, AdvertisActivity.class);
                        intent.putExtra("targeturl", newUrl);
                        intent.putExtra("targetName", appPubDto.getServiceName());
                        context.startActivity(intent);
                        LogUtils.log("加密三方串===" + newUrl);
                    }
                }
            }
        }
    }
}
