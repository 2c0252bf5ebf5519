/*
 * Request body naming one or more orders by long id plus an int pay type, so several orders can go
 * in one request.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class RequestToPayPurchaseBean {

    /**
     * Long ids, matching the long orderId that SaveOrderBean and ServicePurchaseOrderBean return.
     */
    private List<Long> orderIds;
    private int payType;

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
