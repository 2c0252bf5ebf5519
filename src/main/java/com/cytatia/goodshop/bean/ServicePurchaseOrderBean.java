/*
 * Models a reply whose returnData gives a new order's long id and its price as a String.
 */
package com.cytatia.goodshop.bean;

public class ServicePurchaseOrderBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private long orderId;
        /**
         * Text, so no rounding happens here; convert with BigDecimal before any arithmetic, and
         * expect null if the key is absent.
         */
        private String price;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
