/*
 * Shares the shape of the other Object-typed replies: returnData is declared Object. The nested
 * ReturnData groups totalAmount, price, remainder and count, all as strings.
 */
package com.cytatia.goodshop.bean;

public class InvitationIncomeValueEntity extends BaseJSON {
    /**
     * Declared Object, so holding a ReturnData instance is not guaranteed. Callers cast or convert
     * it before use.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private String totalAmount;
        private String price;
        private String remainder;
        /**
         * count is a String rather than a number, so it must be parsed before any arithmetic. It
         * is null when unset.
         */
        private String count;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemainder() {
            return remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
