/*
 * Builds the JSON payloads attached to chat sessions and messages. Most methods fill a Parameters
 * bean and serialise it with fastjson. The bean holds the hospital number from the logged-in
 * user's hospital info, a fixed app code, a service code for the kind of service, and an object
 * id. The other methods build small fastjson objects by hand. Object ids come either from the
 * caller or from orders cached in CacheManager; a missing cached order leaves the id unset instead
 * of failing.
 */
package com.landatro.doctormrb.rongcloud.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rongcloud.bean.Parameters;
import com.landatro.doctormrb.rongcloud.bean.RemoteOrderVo;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.dorredor.baseframe.utils.SpUtils;

public class Const {


    /**
     * 用于发起融云,请求入参parametejs
     *
     * @param loginDto
     * @return
     */

    //咨询URL
    public static String getConsultExtraMessage(LoginDto loginDto, String orderId) {
        Parameters parame = new Parameters();
        // Appending "" turns the hospital number into a String whatever its type. A LoginDto
        // without hospital info throws NullPointerException here.
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        // The service code follows the "servemodule" preference: "servemodule_consult" gives
        // 10011, "servemodule_pharconsult" gives 10113, and any other value leaves the code unset.
        // A null preference value makes the switch throw NullPointerException.
        switch (SpUtils.getDefault().getString("servemodule")) {
            case "servemodule_consult":
                parame.setServiceCode("10011");
                break;
            case "servemodule_pharconsult":
                parame.setServiceCode("10113");
                break;
        }
        parame.setObjectId(orderId);
        return JSON.toJSONString(parame);
    }


    /**
     * 发送url
     *
     * @param loginDto
     * @return
     */
    public static String getExtraMessage(LoginDto loginDto, String orderId) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        // Both the service code and the object id are constants in this builder.
        parame.setServiceCode("10012");
        parame.setObjectId("522");
        return JSON.toJSONString(parame);
    }

    /**
     * 聊天框显示的内容
     *
     * @param tips
     * @param type
     * @return
     */
    public static String getJsONMessage(String tips, String type) {
        // Returns the object already serialised. flag is always "0" and extras is always the fixed
        // label.
        JSONObject jsOBject = new JSONObject();
        jsOBject.put("flag", "0");
        jsOBject.put("tips", tips);
        jsOBject.put("extras", "评价");
        jsOBject.put("type", type);
        return jsOBject.toString();
    }

    /**
     * 当前用户信息
     *
     * @param id
     * @return
     */
    public static String getMsgUserInfo(String id, String name) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", id);
        jsonObject.put("name", name);
        return jsonObject.toString();
    }

    /**
     * 会诊URL
     *
     * @param dto
     * @return
     */
    public static String getRemoteExtraMessage(LoginDto dto) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(dto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        parame.setServiceCode("10201");
        // The remote order is read from CacheManager, so it has to be cached before this call;
        // otherwise objectId stays unset.
        RemoteOrderVo remoteOrder = CacheManager.getInstance().getRemoteOrder();
        if (null != remoteOrder) {
            parame.setObjectId(remoteOrder.getRemoteOrderId());
        }
        return JSON.toJSONString(parame);
    }

    /**
     * 聊天框显示的内容
     *
     * @param tips
     * @param type
     * @return
     */
    public static JSONObject getJsONMessage(String tips, String type, String furthOrderId) {
        // This overload returns the JSONObject itself rather than a string, and it has no flag or
        // extras keys.
        JSONObject jsOBject = new JSONObject();
        jsOBject.put("tips", tips);
        jsOBject.put("furthConsultOrderId", furthOrderId);
        jsOBject.put("type", type);
        return jsOBject;
    }

    /**
     * 复诊咨询URL
     *
     * @param loginDto
     * @return
     */
    public static String getNetRevisitExtraMessage(LoginDto loginDto) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        parame.setServiceCode("10049");
        // Takes the revisit order cached in CacheManager. getNetRevisitExtraForMedicine builds the
        // same payload from an order passed in.
        ListFurthConsult netRevisit = CacheManager.getInstance().getNetRevisit();
        if (null != netRevisit) {
            parame.setObjectId(netRevisit.getFurthConsultOrderId());
        }
        return JSON.toJSONString(parame);
    }

    /**
     * 复诊咨询URL for药品内容
     *
     * @param loginDto
     * @return
     */
    public static String getNetRevisitExtraForMedicine(LoginDto loginDto, ListFurthConsult listFurthConsult) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        parame.setServiceCode("10049");
        if (null != listFurthConsult) {
            parame.setObjectId(listFurthConsult.getFurthConsultOrderId());
        }
        return JSON.toJSONString(parame);
    }

    /**
     * 复诊URL
     */
    public static String getNetRevisitForInvoke() {
        // Reads the user from CacheManager itself, so a missing cached user fails on the next line
        // with NullPointerException.
        LoginDto loginDto = CacheManager.getInstance().getUser();
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        //复诊：10049
        parame.setServiceCode("10049");

        ListFurthConsult netRevisit = CacheManager.getInstance().getNetRevisit();
        if (null != netRevisit) {
            parame.setObjectId(netRevisit.getFurthConsultOrderId());
        }
        return JSON.toJSONString(parame);
    }

    /**
     * 快检咨询URL
     */
    public static String getQuickConsultExtraMessage(LoginDto loginDto, String id) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        //快检： 10117
        parame.setServiceCode("10117");

        parame.setObjectId(id);
        return JSON.toJSONString(parame);
    }

    /**
     * 单片咨询URL
     */
    public static String getPieceConsultExtraMessage(LoginDto loginDto, String id) {
        Parameters parame = new Parameters();
        parame.setHospitalNo(loginDto.getOpenHospitalInfo().getHospitalNo() + "");
        parame.setAppCode("YOUR_APP_CODE");
        //单片： 10126
        parame.setServiceCode("10126");

        parame.setObjectId(id);
        return JSON.toJSONString(parame);
    }
}
