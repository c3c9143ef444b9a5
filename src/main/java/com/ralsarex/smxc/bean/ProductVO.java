/*
 * Serializable product bean whose catalogs are CatalogVO items, which are also Serializable, so a
 * product can be serialized together with its options.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product (service) that can be ordered.
 */
public class ProductVO implements Serializable {

    private String productId;
    private String categoryId;
    private int count;
    /**
     * Picture addresses for the product, kept as plain strings.
     */
    private ArrayList<String> productPics;
    private String productName;
    /**
     * Product-level price; each CatalogVO also carries its own salePrice.
     */
    private double salePrice;
    private String categoryCode;
    private ArrayList<CatalogVO> catalogInfos;
    /**
     * Boolean flag read through isCountRequire; it is false when never filled.
     */
    private boolean countRequire;

    public String getProductId() {
        return productId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCount() {
        return count;
    }

    /**
     * Unlike the other fields, count, categoryId and salePrice can be changed after the product is
     * loaded.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public ArrayList<String> getProductPics() {
        return productPics;
    }

    public String getProductName() {
        return productName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public ArrayList<CatalogVO> getCatalogInfos() {
        return catalogInfos;
    }

    public boolean isCountRequire() {
        return countRequire;
    }
}
