/*
 * Wraps a response whose returnData is a single string, passed through unchanged.
 */
package com.cytatia.goodshop.bean;

public class CheckProductPointsRewardEntity extends BaseJSON {

    private String returnData;

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
