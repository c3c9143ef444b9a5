/*
 * Serializable, read-only catalog bean, so a product that holds these can be serialized whole.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * A catalog (service option) of a product. Main catalogs are shown as tabs, the others as extra
 * services.
 */
public class CatalogVO implements Serializable {

    private String catalogId;
    private String catalogName;
    private boolean main;
    /**
     * Separate pictures for the unselected and the selected state.
     */
    private String normalPic;
    private String selectedPic;
    /**
     * Each catalog has its own price as a double, apart from the product's salePrice.
     */
    private double salePrice;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public boolean isMain() {
        return main;
    }

    public String getNormalPic() {
        return normalPic;
    }

    public String getSelectedPic() {
        return selectedPic;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
