/*
 * Holds the weather type id, the weather text and the temperature, all as strings, behind getters
 * only.
 */
package com.ralsarex.smxc.bean;

/**
 * Weather of the current city.
 */
public class WeatherReturnVO {

    private String typeIdStr;
    private String weather;
    private String temperature;

    public String getTypeIdStr() {
        return typeIdStr;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
