/*
 * Wraps a single summary object, not a list, holding a total amount as text and an order count
 * that defaults to 0; returnData itself is null until set.
 */
package com.cytatia.goodshop.bean;

public class TeamMoneyValueEntity extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        /**
         * Text, so callers parse it before any arithmetic.
         */
        private String totalAmount;
        private int orderCount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }
}
