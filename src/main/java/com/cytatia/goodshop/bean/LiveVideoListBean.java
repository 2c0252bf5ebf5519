/*
 * Pairs an UpData holder with a paged result for live videos. UpData gathers page size and number,
 * a keyword, an org id, live and tag ids, and an array of video ids. The outer object holds pages,
 * count and a list of ReturnDataBean rows. Each row is Serializable and carries an itSelected flag
 * alongside the video's own data, so one row type holds both the stored values and a selection
 * state.
 */
package com.cytatia.goodshop.bean;

import java.util.List;
import java.io.Serializable;

public class LiveVideoListBean extends BaseJSON {
    private int pages;
    /**
     * count sits beside pages with no check against the list length.
     */
    private int count;
    private List<ReturnDataBean> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        /**
         * pageSize and pageNum are ints that default to 0 when not set. No range is enforced here.
         */
        private int pageSize;
        private int pageNum;
        private String keyWord;
        /**
         * orgId is a String while liveId and tagId are ints. An unset orgId is null, but unset ids
         * read as 0.
         */
        private String orgId;
        private int liveId;
        private int tagId;
        /**
         * The array is held by reference: setVideoIds stores the caller's array and getVideoIds
         * returns that same array. Later changes to it by either side show through.
         */
        private int[] videoIds;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int[] getVideoIds() {
            return videoIds;
        }

        public void setVideoIds(int[] videoIds) {
            this.videoIds = videoIds;
        }
    }

    /**
     * Implements Serializable, so a whole row, including itSelected, can go through Java
     * serialization.
     */
    public static class ReturnDataBean implements Serializable {
        private int id;
        /**
         * Defaults to false and is changed only through setItSelected. It lives on the row object,
         * so replacing the list with new rows discards every selection.
         */
        private boolean itSelected;
        private String videoName;
        private int hits;
        private String shareImg;
        private String tagName;
        private String videoUrl;
        /**
         * Boxed Integer, so a missing product can stay null. Unboxing it into an int without a
         * null check throws NullPointerException.
         */
        private Integer productId;
        /**
         * adFlag is a primitive int here, so it reads 0 when unset, unlike the Integer adFlag on
         * LiveVideoSelectedBean's rows.
         */
        private int adFlag;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isItSelected() {
            return itSelected;
        }

        public void setItSelected(boolean itSelected) {
            this.itSelected = itSelected;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public int getAdFlag() {
            return adFlag;
        }

        public void setAdFlag(int adFlag) {
            this.adFlag = adFlag;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
