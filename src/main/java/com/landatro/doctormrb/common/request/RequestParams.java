/*
 * Builds request bodies. Each builder copies the base or token parameters from ApiParams into a
 * new HashMap, so the map ApiParams returns is not written to, and then adds the caller's fields.
 * The signed builders place the caller's fields in bizContent as a JSON string, which
 * buildEncryptedParams also AES-encrypts. They then add timestamp and the stored ticket, sign the
 * whole map with ParamSigner, and add the result as sign. buildParamsForVersion chooses between
 * the encrypted and plain signed bodies from a version string shaped like an ApiEndpoints entry's
 * second element.
 */
package com.landatro.doctormrb.common.request;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.common.ApiParams;
import com.landatro.doctormrb.common.security.CryptoKeys;
import com.landatro.doctormrb.common.security.ParamSigner;
import com.dorredor.baseframe.utils.TimeUtils;
import com.dorredor.baseframe.utils.SpUtils;
import com.dorredor.baseframe.utils.StartActivityCallback;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestParams {

    /**
     * aes加密成json字符串对象
     *
     * @param params
     * @return
     */
    public static JSONObject buildEncryptedParams(
            Map<String, Object> params) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(params);
        Map<String, Object> paramsMap = new HashMap<>(ApiParams.getBaseParams());
        // The server receives ciphertext in bizContent instead of the JSON text that
        // buildSignedParams sends.
        String key = CryptoKeys.AES_KEY;
        paramsMap.put("bizContent", StartActivityCallback.encrypt(key,
                JSON.toJSONString(jsonObject)));
        paramsMap.put("timestamp", TimeUtils.currentTimestamp());
        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        /**
         * 签名
         */
        String sign = ParamSigner.signParams(paramsMap);

        // Signing happens before sign is inserted, so the signature covers the base params,
        // bizContent, timestamp and ticket but not itself. The same order holds in the two
        // builders below.
        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        paramsMap.put("sign", sign);

        JSONObject p = new JSONObject(paramsMap);
        p.toString();
        return new JSONObject(paramsMap);
    }

    /**
     * 签名公共参数
     *
     * @param params
     * @return
     */
    public static JSONObject buildSignedParams(
            Map<String, Object> params) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(params);
        Map<String, Object> paramsMap = new HashMap<>(ApiParams.getBaseParams());
        // 固定的公共参数
        paramsMap.put("bizContent", JSON.toJSONString(jsonObject));
        paramsMap.put("timestamp", TimeUtils.currentTimestamp());
        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        /**
         * 签名
         */
        String sign = ParamSigner.signParams(paramsMap);

        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        paramsMap.put("sign", sign);

        JSONObject p = new JSONObject(paramsMap);
        p.toString();
        return new JSONObject(paramsMap);
    }

    /**
     * JSONObject参数转换为String
     *
     * @param params
     * @return
     */
    public static JSONObject buildSignedJsonParams(
            Map<String, Object> params) {
        // Differs from buildSignedParams only in serializing bizContent with org.json instead of
        // fastjson, so that string's key order and formatting may differ, and the signature is
        // computed over it.
        JSONObject jsonObject = new JSONObject(params);
        Map<String, Object> paramsMap = new HashMap<>(ApiParams.getBaseParams());
        // 固定的公共参数
        paramsMap.put("bizContent", jsonObject.toString());
        paramsMap.put("timestamp", TimeUtils.currentTimestamp());
        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        /**
         * 签名
         */
        String sign = ParamSigner.signParams(paramsMap);

        paramsMap.put("ticket", SpUtils.getDefault().getString("ticket", ""));
        paramsMap.put("sign", sign);

        JSONObject p = new JSONObject(paramsMap);
        p.toString();
        return new JSONObject(paramsMap);
    }

    /**
     * 普通参数
     *
     * @param params
     * @return
     */
    public static JSONObject buildDefaultParams(
            Map<String, Object> params) {
        Map<String, Object> mParams = new HashMap<>(ApiParams.getTokenParams());
        // Caller entries go in after the token params, so a caller key with the same name
        // overrides the token value. Nothing is signed.
        mParams.putAll(params);
        JSONObject p = new JSONObject(mParams);
        p.toString();
        return new JSONObject(mParams);
    }

    /**
     * 获取远程会诊参数
     *
     * @param params
     * @return
     */
    public static HashMap<String, String> buildStringParams(
            Map<String, String> params) {
        Map<String, String> mParams = new HashMap<>(ApiParams.getTokenParams());
        // A null or empty map returns only the token params. The cast on return holds because
        // mParams is created as a HashMap.
        if (params != null) {
            if (params.size() > 0) {
                mParams.putAll(params);
            }
        }
        return (HashMap<String, String>) mParams;
    }

    /**
     * 根据版本进行签名: 4.x.x 加密，其余仅签名
     *
     * @param version
     * @param params
     * @return
     */
    public static JSONObject buildParamsForVersion(String version, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        if (!StringUtils.isEmpty(version)) {
            // 4.0.0 or 4.0.3 match and get the encrypted body. 2.0.2 or 4.0.10 do not match and
            // get the plain signed body. An empty version returns an empty object.
            if (version.matches("^4.\\d.\\d$")) {
                jsonObject = RequestParams.buildEncryptedParams(params);
            } else {
                jsonObject = RequestParams.buildSignedParams(params);
            }
        }

        return jsonObject;
    }

}
