/*
 * Carries returnData, userInfo and count as untyped Object values and redeclares the returnCode
 * and returnMessage accessors over the inherited fields.
 */
package com.cytatia.goodshop.bean;

public class IsSupplierBean extends BaseJSON{
    private Object returnData;
    private Object userInfo;
    private Object count;

    /**
     * Each of these four overrides reads or writes the inherited field directly, without a null
     * default.
     */
    @Override
    public String getReturnCode() {
        return returnCode;
    }

    @Override
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public String getReturnMessage() {
        return returnMessage;
    }

    @Override
    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * Returns the raw Object as stored, so callers must cast or inspect it themselves.
     */
    public Object isReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }
}
