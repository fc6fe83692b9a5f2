package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: coordinates and, when asked for, the address.
 * A failed fix carries Double.MIN_VALUE coordinates and no address, as the SDK reports one.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String cityCode;

    BDLocation(double latitude, double longitude, String province, String city, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
