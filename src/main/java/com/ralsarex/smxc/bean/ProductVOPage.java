/*
 * Read-only page wrapper whose content list holds ProductVO items.
 */
package com.ralsarex.smxc.bean;

import java.util.ArrayList;

/**
 * A page of products.
 */
public class ProductVOPage {

    private ArrayList<ProductVO> content;

    public ArrayList<ProductVO> getContent() {
        return content;
    }
}
