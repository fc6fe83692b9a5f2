/*
 * Maps a string to a bucket index using a rolling hash over its bytes.
 */
package com.landatro.doctormrb.untils;

/**
 * 根据名称计算分桶下标
 */
public class HashUtils {

    /** 使用h(t)=h(t-1)*131+st[t]  */
    public static int bucketIndex(String word, int bucketSize) {
        int result = 0;
        byte[] arr = word.getBytes();
        for (byte b : arr) {
            result = result * 131 + b;
        }
        // Keeps the low 8 bits (0 to 255), so the result is never negative and buckets above 255
        // are never reached; for "ab", 97*131+98 = 12805, & 0xff = 5, % 10 = 5.
        result = result & 0xff;
        // A bucketSize of 0 throws ArithmeticException.
        return result % bucketSize;
    }



}
