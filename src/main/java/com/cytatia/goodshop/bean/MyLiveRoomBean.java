/*
 * Carries a paged list of live rooms: pages beside a list of ReturnDataBean rows, each a flat
 * record of one room. A row mixes ids, several int status codes, one boolean and a set of strings
 * for names, times, links and sharing. The class only stores and returns these values: it does not
 * interpret any status code, parse the times or check pages against the list.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class MyLiveRoomBean extends BaseJSON {
    private int pages;
    /**
     * Null until set. An empty list and a null one are different states for callers.
     */
    private List<ReturnDataBean> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * id and roomId are separate ints, so a row's id need not match its roomId.
         */
        private int id;
        private int roomId;
        /**
         * liveType, liveStatus, sendSmsStatus, approvalStatus and kktvStatus are all ints that
         * read 0 when unset. An unset status cannot be told apart from a status of 0.
         */
        private int liveType;
        private int liveStatus;
        /**
         * Defaults to false when never set.
         */
        private boolean especially;
        private int sendSmsStatus;
        private int approvalStatus;
        private int kktvStatus;
        private String liveName;
        private String movieName;
        /**
         * shareAddress, sharer and shareImg are independent strings, so setting one leaves the
         * others unchanged.
         */
        private String shareAddress;
        /**
         * startTime and endTime are kept as strings. Nothing here parses them or checks that the
         * end follows the start.
         */
        private String startTime;
        private String endTime;
        private String videoUrl;
        /**
         * remake is stored and returned as given, like the other string fields, and is null until
         * set.
         */
        private String remake;
        private String sharer;
        private String shareImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public boolean isEspecially() {
            return especially;
        }

        public void setEspecially(boolean especially) {
            this.especially = especially;
        }

        public int getSendSmsStatus() {
            return sendSmsStatus;
        }

        public void setSendSmsStatus(int sendSmsStatus) {
            this.sendSmsStatus = sendSmsStatus;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public int getKktvStatus() {
            return kktvStatus;
        }

        public void setKktvStatus(int kktvStatus) {
            this.kktvStatus = kktvStatus;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public String getSharer() {
            return sharer;
        }

        public void setSharer(String sharer) {
            this.sharer = sharer;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }
    }
}
