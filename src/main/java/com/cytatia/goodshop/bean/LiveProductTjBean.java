/*
 * Holds a single ReturnDataBean with two int counters, liveProductNum and failNum, set and read
 * through plain accessors.
 */
package com.cytatia.goodshop.bean;

public class LiveProductTjBean extends BaseJSON {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private int liveProductNum;
        /**
         * Kept independent of liveProductNum, and nothing checks that failNum stays at or below
         * it. Both read as 0 when unset.
         */
        private int failNum;

        public int getLiveProductNum() {
            return liveProductNum;
        }

        public void setLiveProductNum(int liveProductNum) {
            this.liveProductNum = liveProductNum;
        }

        public int getFailNum() {
            return failNum;
        }

        public void setFailNum(int failNum) {
            this.failNum = failNum;
        }
    }
}
