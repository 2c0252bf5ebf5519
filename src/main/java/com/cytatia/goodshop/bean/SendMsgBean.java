/*
 * Carries a reply where returnData is a plain string while userInfo and count are untyped Objects,
 * all exposed through unchecked getters and setters; each reads null until assigned.
 */
package com.cytatia.goodshop.bean;

public class SendMsgBean extends BaseJSON {

    private String returnData;
    private Object userInfo;
    private Object count;

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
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
