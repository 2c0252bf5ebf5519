/*
 * Holds a screen image response whose returnData carries two picture URLs and a start and end
 * time.
 */
package com.cytatia.goodshop.bean;

public class selectfindTScreenBena extends BaseJSON {


    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }


    /**
     * A non-static inner class, so instances need an enclosing selectfindTScreenBena.
     */
    public class ReturnData{
        private String picurl;
        private String picurlapple;
        /**
         * Boxed Long, so an absent time is null rather than 0; assigning getStartTime() or
         * getEndTime() to a long while it is null throws NullPointerException.
         */
        private Long startTime;
        private Long endTime;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicurlapple() {
            return picurlapple;
        }

        public void setPicurlapple(String picurlapple) {
            this.picurlapple = picurlapple;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }
    }
}
