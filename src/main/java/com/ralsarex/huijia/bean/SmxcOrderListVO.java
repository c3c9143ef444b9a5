/*
 * A list entry whose identity is its order id. equals and hashCode both use orderId alone, so
 * List.remove, contains and HashSet treat two entries with the same id as one, whatever their
 * other fields hold.
 */
package com.ralsarex.huijia.bean;

import java.util.Objects;

/**
 * One order of the order list. Two entries are equal when their order ids are equal, so an
 * order can be removed from a list by id.
 */
public class SmxcOrderListVO {

    private String orderId;
    /**
     * An int here, unlike the string status of SmxcOrderDetailVO.
     */
    private int orderStatus;
    private String productName;
    private String orderTime;

    /**
     * The only setter, so a bare entry holding just an id can be built to remove its match from a
     * list.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmxcOrderListVO)) {
            return false;
        }
        // Two entries whose ids are both null count as equal.
        return Objects.equals(orderId, ((SmxcOrderListVO) o).orderId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(orderId);
    }
}
