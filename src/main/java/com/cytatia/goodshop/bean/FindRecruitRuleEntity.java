/*
 * Carries one response whose returnData is a single String, such as 1 in the sample, stored and
 * returned unchanged.
 */
package com.cytatia.goodshop.bean;

public class FindRecruitRuleEntity extends BaseJSON{

    /**
     * returnData : 1
     */

    private String returnData;

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
