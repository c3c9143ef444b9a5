/*
 * Serializable address record, so it can be carried in Intents or Bundles between screens. It
 * holds display text, region codes, a street and coordinates.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * A service address. One built from the current location has no addressId until it is saved.
 */
public class AddressVO implements Serializable {

    private String addressId;
    private String address;
    /**
     * Region codes are kept as strings. Only cityCode and street can be read back; the province
     * and area codes can only be written.
     */
    private String cityCode;
    private String areaCode;
    private String provinceCode;
    private String street;
    /**
     * Coordinates are plain doubles, so an address whose setters were never called reads 0.0 for
     * both, not null.
     */
    private double latitude;
    private double longitude;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
