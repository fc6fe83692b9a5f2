/*
 * Builds request signatures and encrypted payloads. signParams sorts the parameter map into a
 * key=value query string and signs it with RsaSigner and a private key. encryptRsa decodes a
 * Base64 X.509 public key through base64Decode, encrypts bytes with it in PKCS#1 blocks and
 * returns the result as Base64 text.
 */
package com.landatro.doctormrb.common.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public class ParamSigner {

    /**
     * 总参数签名拼装服务
     * @param requestParams 拼装好的参数
     * @return 数字签名
     */
    public static String signParams(Map<String, ?> requestParams) {
        // The signature covers exactly this string, so changing key order or separators changes
        // the signature.
        String queryString = buildQueryString(requestParams);

        //rsa参数签名
        String sign = RsaSigner.sign(queryString,
                CryptoKeys.RSA_PRIVATE_KEY,
                "UTF-8"
        );
        return sign;
    }

    /**
     * 拼接请求参数字符串
     * @param params 请求参数
     */
    private static String buildQueryString(Map<String, ?> params) {
        //获取key
        List<String> keys = new ArrayList<String>(params.keySet());
        //按照ASCII码进行排序
        Collections.sort(keys);

        //拼装
        StringBuilder queryString = new StringBuilder();
        // Needs at least one key: an empty map makes keys.get(-1) throw. Keys sort in String
        // order, so "Z" comes before "a". For example, {b=2, a=1} becomes "a=1&b=2", and a null
        // value prints as "null".
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            queryString.append(appendParam(key, String.valueOf(params.get(key)), false)).append("&");
        }
        String lastKey = (String)keys.get(keys.size() - 1);
        queryString.append(appendParam(lastKey, String.valueOf(params.get(lastKey)), false));

        return queryString.toString();
    }

    /**
     * 拼接参数
     */
    private static String appendParam(String key, String value, boolean isEncode) {
        StringBuilder param = new StringBuilder();
        param.append(key).append("=");

        // With isEncode true the value is URL-encoded as UTF-8, falling back to the raw value if
        // that charset is rejected.
        if (isEncode) {
            try {
                //url编码参数
                param.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                param.append(value);
            }
        } else {
            param.append(value);
        }

        return param.toString();
    }

    /**
     * RSA加密
     * @param input 加密内容
     * @param publicKey 公钥
     * @return 加密内容的base64
     * @throws Exception Exception
     */
    public static String encryptRsa(byte[] input, String publicKey) throws Exception {
        //转换公钥
        byte[] keyBytes = base64Decode(publicKey);
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey pbk = keyFactory.generatePublic(pubKeySpec);
        // PKCS#1 v1.5 padding takes 11 bytes, so one doFinal accepts at most the key size minus
        // 11; the input is therefore encrypted in blocks of 117 bytes.
        Cipher ci = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        ci.init(Cipher.ENCRYPT_MODE, pbk);

        //init setting
        int blockSize = 117;
        byte[] toEncryptData;
        int inputLen = input.length;
        int offset = 0;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        //encrypt
        while (inputLen - offset > 0) {
            // Example: 300 input bytes give doFinal calls at offsets 0, 117 and 234 with lengths
            // 117, 117 and 66. Each call returns one block as long as the key's modulus, written
            // in order. Empty input skips the loop and yields the Base64 of no bytes.
            if (inputLen - offset > blockSize) {
                toEncryptData = ci.doFinal(input, offset, blockSize);
            } else {
                toEncryptData = ci.doFinal(input, offset, inputLen - offset);
            }
            out.write(toEncryptData, 0, toEncryptData.length);
            i++;
            offset = i * blockSize;
        }
        //return Base64 of the encrypted blocks, in order
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Base64解码
     */
    public static byte[] base64Decode(String strBase64)
            throws Exception {
        // The key text is turned into bytes with the platform charset before Base64 decoding.
        byte[] bt = strBase64.getBytes();

        bt = Base64.decode(bt, Base64.NO_WRAP);

        return bt;
    }

}
