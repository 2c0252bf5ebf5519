/*
 * Wraps one summary object with two int counts and a double total; all three start at 0 and
 * returnData is null until set.
 */
package com.cytatia.goodshop.bean;

public class UserDefinedTemplateBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private int totalCount;
        /**
         * A double, so decimal amounts are not exact: 0.1 + 0.2 gives 0.30000000000000004, so
         * round before showing or comparing.
         */
        private double totalPrice;
        private int totalUserCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalUserCount() {
            return totalUserCount;
        }

        public void setTotalUserCount(int totalUserCount) {
            this.totalUserCount = totalUserCount;
        }
    }
}
