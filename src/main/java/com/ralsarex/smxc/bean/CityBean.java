/*
 * Read-only bean with a city's id and display name.
 */
package com.ralsarex.smxc.bean;

/**
 * A city where the service is open.
 */
public class CityBean {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
