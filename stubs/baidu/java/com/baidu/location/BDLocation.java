/*
 * Stand-in for the Baidu location SDK's BDLocation (the SDK is not served): a located point with
 * its city.
 */
package com.baidu.location;

/**
 * A located point with its type, city, city code and address, which only this package's setPlace
 * fills in; the real SDK class carries many more fields.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude = 4.9E-324;
    private double longitude = 4.9E-324;
    private String city;
    private String cityCode;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setPlace(String city, String cityCode, String addrStr) {
        this.city = city;
        this.cityCode = cityCode;
        this.addrStr = addrStr;
    }
}
