/*
 * Hashes a string with MD5 and returns the digest as lowercase hexadecimal.
 */
package com.landatro.doctormrb.untils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具
 */
public class Md5Util {
    /**
     * 根据指定的字符串，进行MD5加密，返回一个加密后的字符串
     */
    public static String md5(String src) {
        MessageDigest messageDigest = null;
        String result = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // where the defaults differ; a null src throws, because only NoSuchAlgorithmException
            // is caught.
            messageDigest.update(src.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer buffer = new StringBuffer("");
            for(int i = 0; i < digest.length; i++) {
                int c = digest[i];
                // Bytes are signed, so -1 becomes 255 here; values below 16 get a leading zero,
                // giving two characters per byte (0x0a gives "0a") and 32 characters in all.
                if(c<0) {
                    c+=256;
                }
                if(c<16) {
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(c));
            }
            result = buffer.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        // If MD5 is unavailable, the initial empty result is returned.
        return result;
    }

}
