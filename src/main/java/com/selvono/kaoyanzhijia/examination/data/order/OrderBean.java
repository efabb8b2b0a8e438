package com.selvono.kaoyanzhijia.examination.data.order;

/**
 * An order just created (createOrder).
 */
public class OrderBean {
    /**
     * orderNo is a String, so compare it with equals, never with ==.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
