package com.ralsarex.smxc.bean;

/**
 * Weather of the current city.
 */
public class WeatherReturnVO {

    private String typeIdStr;

    public String getTypeIdStr() {
        return typeIdStr;
    }
}
