/*
 * Models a reply whose returnData carries only the id of a saved order.
 */
package com.cytatia.goodshop.bean;

public class SaveOrderBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * A long id of the same type as the elements of RequestToPayPurchaseBean.orderIds, so it
         * can be added there as is after boxing.
         */
        private long orderId;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }
    }
}
