package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: whether an address is wanted, and
 * the interval between fixes in ms (below 1000 means a single fix).
 */
public class LocationClientOption {
    boolean needAddress;
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
