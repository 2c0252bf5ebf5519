/*
 * Models a reply whose returnData holds one value, the next show time, as a String.
 */
package com.cytatia.goodshop.bean;

public class StartLiveRoomBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Kept as text, so a caller that needs a number must parse it, for example with
         * Long.parseLong, which throws NumberFormatException on null or non-digit input.
         */
        private String nextShowTimestamp;

        public String getNextShowTimestamp() {
            return nextShowTimestamp;
        }

        public void setNextShowTimestamp(String nextShowTimestamp) {
            this.nextShowTimestamp = nextShowTimestamp;
        }
    }
}
