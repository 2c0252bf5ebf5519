/*
 * Models a reply whose returnData is untyped, so a caller must check what kind of value it holds
 * before use.
 */
package com.cytatia.goodshop.bean;

public class StatisticsDistributionOfGoodsEntity extends BaseJSON {

    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }
}
