/*
 * Read-only car bean with an id, plate tag, brand, model and sale names, colour and image path.
 */
package com.ralsarex.smxc.bean;

/**
 * A car of the user.
 */
public class UserAutoVO {

    /**
     * autoId identifies the car; the other fields are display text.
     */
    private String autoId;
    private String autoTag;
    private String brand;
    private String modelName;
    private String saleName;
    private String color;
    private String imagePath;

    public String getAutoId() {
        return autoId;
    }

    public String getAutoTag() {
        return autoTag;
    }

    public String getBrand() {
        return brand;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getColor() {
        return color;
    }

    public String getImagePath() {
        return imagePath;
    }
}
