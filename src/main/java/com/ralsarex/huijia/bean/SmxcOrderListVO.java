package com.ralsarex.huijia.bean;

import java.util.Objects;

/**
 * One order of the order list. Two entries are equal when their order ids are equal, so an
 * order can be removed from a list by id.
 */
public class SmxcOrderListVO {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmxcOrderListVO)) {
            return false;
        }
        return Objects.equals(orderId, ((SmxcOrderListVO) o).orderId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(orderId);
    }
}
