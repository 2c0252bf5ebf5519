/*
 * Models a reply whose returnData is a single String, null if the key is absent.
 */
package com.cytatia.goodshop.bean;

public class ShareHfBean extends BaseJSON {

    private String returnData;

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }
}
