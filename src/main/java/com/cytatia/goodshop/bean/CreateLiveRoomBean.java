/*
 * The return data is a bare int, so an unset value reads as 0.
 */
package com.cytatia.goodshop.bean;

public class CreateLiveRoomBean extends BaseJSON {
    private int returnData;

    public int getReturnData() {
        return returnData;
    }

    public void setReturnData(int returnData) {
        this.returnData = returnData;
    }
}
