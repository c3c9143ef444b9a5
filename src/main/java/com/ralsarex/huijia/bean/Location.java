package com.ralsarex.huijia.bean;

/**
 * A located position with its address and region codes.
 */
public class Location {

    private String cityCode;
    private String address;
    private String areaCode;
    private String provinceCode;
    private String street;
    private double latitude;
    private double longitude;

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStreet() {
        return street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
