/*
 * Read-only order detail filled by Gson: every field is private with a getter, and none has a
 * setter. A list the reply leaves out is null, a missing number is 0 and a missing flag is false.
 * Null-tolerant checks such as CollectionUtils.isEmpty fit the lists.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.bean.WcwDifferencesPriceOrder;
import java.util.ArrayList;

/**
 * Details of a car wash order. orderStatus is a status code ("00" to "40", "90" to "92"); location
 * is the service address as text.
 */
public class SmxcOrderDetailVO {

    private String productPic;
    private String productName;
    private double salePrice;
    private int count;
    /**
     * Each deduction carries its own name and amount, in the order the reply gives them.
     */
    private ArrayList<DeductionVO> deductionDetail;
    private String payStatus;
    /**
     * payAmount and realPayAmount are taken from the reply; neither is worked out here from
     * salePrice, count or the deductions.
     */
    private double payAmount;
    private double realPayAmount;
    private String payWay;
    private String workerId;
    private String workerIcon;
    /**
     * Gson matches the field name to the JSON key, so renaming worderName would leave it null.
     */
    private String worderName;
    private String orderId;
    /**
     * Plain text, unlike the Location bean.
     */
    private String location;
    private String orderTime;
    private String appointTime;
    private String remark;
    private String carInfo;
    private ArrayList<StepResponseVO> stepQuery;
    private ArrayList<WcwDifferencesPriceOrder> differencesPriceOrders;
    /**
     * A string here, while SmxcOrderListVO holds orderStatus as an int, so compare it with string
     * codes such as "00", not with numbers.
     */
    private String orderStatus;
    private String workerPhone;
    /**
     * false when the reply leaves it out.
     */
    private boolean evaluated;

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<DeductionVO> getDeductionDetail() {
        return deductionDetail;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getWorkerId() {
        return workerId;
    }

    public String getWorkerIcon() {
        return workerIcon;
    }

    public String getWorderName() {
        return worderName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLocation() {
        return location;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public ArrayList<StepResponseVO> getStepQuery() {
        return stepQuery;
    }

    public ArrayList<WcwDifferencesPriceOrder> getDifferencesPriceOrders() {
        return differencesPriceOrders;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public boolean isEvaluated() {
        return evaluated;
    }
}
