/*
 * Wraps one Serializable ReturnData holding a single orderId string, reached through
 * getReturnData.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

public class MarginOrderBean extends BaseJSON {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        /**
         * A String, so the id is kept verbatim with no numeric parsing and is null until set.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
