package com.landatro.mvplib.mvp_sample;

/**
 * Implemented by MvpSampleActivity to receive the request result.
 */
public interface SampleView{
    /**
     * 展示请求结果
     * @param s
     */
    void showResult(String s);
}
