/*
 * Carries one ReturnDataBean of order counters and income figures under a BaseJSON subclass. The
 * four counts are ints that read 0 when unset. The two income values and preSaleTimeOut are
 * strings stored as given. No method derives one field from another.
 */
package com.cytatia.goodshop.bean;

public class QuerySelfOrderCountBean extends BaseJSON {

    /**
     * Null until set, and no counter can be read until then, so callers check it before using the
     * nested getters.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Each count is independent and the class keeps no total, so a sum such as 2 + 1 + 0 + 3 =
         * 6 must be computed by the caller.
         */
        private int waitPayCount;
        private int waitSendCount;
        private int waitReceiptCount;
        private int afterSaleCount;
        /**
         * soonIncome and earnedIncome are strings, so adding them needs parsing first.
         */
        private String soonIncome;
        private String earnedIncome;
        /**
         * Kept as a plain string, and this class does not interpret its format.
         */
        private String preSaleTimeOut;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(int waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getWaitReceiptCount() {
            return waitReceiptCount;
        }

        public void setWaitReceiptCount(int waitReceiptCount) {
            this.waitReceiptCount = waitReceiptCount;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public void setAfterSaleCount(int afterSaleCount) {
            this.afterSaleCount = afterSaleCount;
        }

        public String getSoonIncome() {
            return soonIncome;
        }

        public void setSoonIncome(String soonIncome) {
            this.soonIncome = soonIncome;
        }

        public String getEarnedIncome() {
            return earnedIncome;
        }

        public void setEarnedIncome(String earnedIncome) {
            this.earnedIncome = earnedIncome;
        }

        public String getPreSaleTimeOut() {
            return preSaleTimeOut;
        }

        public void setPreSaleTimeOut(String preSaleTimeOut) {
            this.preSaleTimeOut = preSaleTimeOut;
        }
    }
}
