/*
 * Base class for most beans here: keeps a return code, a return message and an error message as
 * strings, all null until set, and makes every subclass Serializable.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

public class BaseJSON implements Serializable {
    protected String returnCode;
    protected String returnMessage;
    protected String errorMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
