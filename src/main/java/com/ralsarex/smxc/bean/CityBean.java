package com.ralsarex.smxc.bean;

/**
 * A city where the service is open.
 */
public class CityBean {

    private String cityId;

    public String getCityId() {
        return cityId;
    }
}
