/*
 * Describes the response of a registration-authentication check. returnData is declared as Object,
 * and ReturnData, which holds only a status string, is the shape a caller can convert it into.
 */
package com.cytatia.goodshop.base;

import com.cytatia.goodshop.bean.BaseJSON;

public class RegisterAuthenticateEntity extends BaseJSON {
    /**
     * Left untyped, so ReturnData is never filled by this class itself.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
