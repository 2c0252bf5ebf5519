/*
 * Holds the summary for an ended live session. returnData is a single ReturnDataBean with a
 * duration string and two int counters, one for likes and one for viewers.
 */
package com.cytatia.goodshop.bean;

public class LiveOnLineEndBean extends BaseJSON {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * A string, so no unit or format is enforced here.
         */
        private String liveDuration;
        /**
         * like and viewers are ints that read 0 when unset, which can't be told apart from a real
         * zero.
         */
        private int like;
        private int viewers;

        public String getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(String liveDuration) {
            this.liveDuration = liveDuration;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
        }
    }
}
