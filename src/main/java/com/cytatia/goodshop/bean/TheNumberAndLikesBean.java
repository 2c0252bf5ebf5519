/*
 * Holds a reply whose returnData groups online and viewer counts, likes, a product count, sharing
 * text and image fields, and several times and flags. All values are stored exactly as assigned.
 * Nothing compares the timestamps or derives the broadcast flag from them, so a caller must keep
 * isStartBroadcast and the time fields consistent itself.
 */
package com.cytatia.goodshop.bean;

public class TheNumberAndLikesBean extends BaseJSON {

    private ReturnDataBean returnData;
    /**
     * count and pages are Objects, so they may hold a number, a string or null. Check the type
     * before casting.
     */
    private Object count;
    private Object pages;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getPages() {
        return pages;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    public static class ReturnDataBean {

        /**
         * The counters are primitive ints, so a missing value reads as 0 and cannot be told apart
         * from a real zero. realTimeOnlinePopulation and viewers are separate values with no
         * relation enforced between them.
         */
        private int realTimeOnlinePopulation;
        private String sharer;
        private int viewers;
        private String liveName;
        private int productNum;
        private String shareImg;
        private int likes;
        private String shareAddress;
        /**
         * startTime and the three timestamp fields are strings. Turning one into a number, for
         * example Long.parseLong(startTimestamp), throws NumberFormatException on null, empty or
         * non-digit text, and no unit is fixed here.
         */
        private String startTime;
        private String startTimestamp;
        /**
         * Its accessors are isIsStartBroadcast and setIsStartBroadcast, so bean-style tools name
         * the property isStartBroadcast. isFirst below uses isFirst and setFirst and is named
         * first, so the two flags map differently.
         */
        private boolean isStartBroadcast;
        private String endTimeTimestamp;
        private String nextShowTimestamp;
        private boolean isFirst;

        public int getRealTimeOnlinePopulation() {
            return realTimeOnlinePopulation;
        }

        public void setRealTimeOnlinePopulation(int realTimeOnlinePopulation) {
            this.realTimeOnlinePopulation = realTimeOnlinePopulation;
        }

        public String getSharer() {
            return sharer;
        }

        public void setSharer(String sharer) {
            this.sharer = sharer;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getShareAddress() {
            return shareAddress;
        }

        public void setShareAddress(String shareAddress) {
            this.shareAddress = shareAddress;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(String startTimestamp) {
            this.startTimestamp = startTimestamp;
        }

        public boolean isIsStartBroadcast() {
            return isStartBroadcast;
        }

        public void setIsStartBroadcast(boolean isStartBroadcast) {
            this.isStartBroadcast = isStartBroadcast;
        }

        public String getEndTimeTimestamp() {
            return endTimeTimestamp;
        }

        public void setEndTimeTimestamp(String endTimeTimestamp) {
            this.endTimeTimestamp = endTimeTimestamp;
        }

        public String getNextShowTimestamp() {
            return nextShowTimestamp;
        }

        public void setNextShowTimestamp(String nextShowTimestamp) {
            this.nextShowTimestamp = nextShowTimestamp;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }
    }
}
