/*
 * Holds a reply whose returnData carries a share text and three int share counters, exposed
 * through plain accessors with no computation.
 */
package com.cytatia.goodshop.bean;

public class TPunchClockDto extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * An inner class, not static, so constructing it needs an enclosing TPunchClockDto instance,
     * as in dto.new ReturnData(). The three int counters default to 0 and shareText to null.
     */
    public class ReturnData {

        private String shareText;
        private int shareNum;
        private int shareMonth;
        private int shareSum;

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getShareMonth() {
            return shareMonth;
        }

        public void setShareMonth(int shareMonth) {
            this.shareMonth = shareMonth;
        }

        public int getShareSum() {
            return shareSum;
        }

        public void setShareSum(int shareSum) {
            this.shareSum = shareSum;
        }
    }
}
