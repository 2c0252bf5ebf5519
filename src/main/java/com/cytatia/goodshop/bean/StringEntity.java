package com.cytatia.goodshop.bean;

/**
 * returnData is untyped: callers read it as a String, a Boolean or an object to re-parse. The getter
 * is generic so that it can be assigned to a String as well as cast to Boolean; the value is the one
 * Gson put in the Object field (String, Boolean, Double, or a map for a JSON object).
 */
public class StringEntity extends BaseJSON {

    private Object returnData;

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    @SuppressWarnings("unchecked")
    public <T> T getReturnData() {
        return (T) returnData;
    }
}
