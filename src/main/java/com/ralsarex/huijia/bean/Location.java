/*
 * Plain bean that Gson both writes and reads: HuijiaApplication stores it as JSON in preferences
 * and restores it. Only city code, city name and the coordinates have setters. Address, area,
 * province and street come only from parsed JSON, so they stay null for the default city.
 */
package com.ralsarex.huijia.bean;

/**
 * A located position with its address and region codes.
 */
public class Location {

    private String cityCode;
    private String cityName;
    private String address;
    private String areaCode;
    private String provinceCode;
    private String street;
    /**
     * Degrees as doubles, 0.0 when the JSON leaves them out.
     */
    private double latitude;
    private double longitude;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
