/*
 * Write-only request object. Its fields start null and are filled through the setters before it is
 * sent.
 */
package com.ralsarex.smxc.bean;

/**
 * Request body of HuijiaApi.addUserCar: the plate, brand and colour of the new car.
 */
public class AddUserAutoVO {

    private String autoTag;
    private String brand;
    private String color;

    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
