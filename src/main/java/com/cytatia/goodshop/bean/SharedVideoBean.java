/*
 * Models a reply holding a list of shared videos, each with a name, a share image string, a tag
 * name, two int counters, an update time, and an approval status with its remark. Absent counters
 * and the status read 0 and absent strings read null, so a missing value and a real zero look the
 * same.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class SharedVideoBean extends BaseJSON {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private int id;
        private String videoName;
        private String shareImg;
        private String tagName;
        /**
         * hits and num are plain counts; nothing here relates one to the other or keeps them from
         * going stale.
         */
        private int hits;
        private int num;
        private String updateTime;
        /**
         * An int code whose values are not defined here; an absent key reads as 0, so a caller
         * cannot tell a missing status from a status of 0.
         */
        private int approvalStatus;
        /**
         * Text kept as sent alongside approvalStatus; null when the key is absent.
         */
        private String approvalRemake;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getApprovalRemake() {
            return approvalRemake;
        }

        public void setApprovalRemake(String approvalRemake) {
            this.approvalRemake = approvalRemake;
        }
    }
}
