/*
 * Holds a paged list of selected live videos: pages and count beside a list of ReturnDataBean
 * rows. Each row repeats the video fields of LiveVideoListBean's rows but adds videoNameTv,
 * isDelete and a separate videoId next to its own id. It keeps both productId and adFlag boxed, so
 * either can be null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class LiveVideoSelectedBean extends BaseJSON {
    private int pages;
    /**
     * count sits alongside pages with no check against the list's size.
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

    public static class ReturnDataBean {
        private int id;
        /**
         * A separate string from videoName, so setting one does not touch the other.
         */
        private String videoNameTv;
        /**
         * An int that reads 0 when unset. Nothing here filters rows by it.
         */
        private int isDelete;
        /**
         * id and videoId are separate ints, so a row's id need not equal its videoId.
         */
        private int videoId;
        private String videoName;
        private int hits;
        private String shareImg;
        private String tagName;
        private String videoUrl;
        /**
         * productId and adFlag are Integer, so both can be null. Comparing them with == or
         * unboxing them without a null check can fail.
         */
        private Integer productId;
        private Integer adFlag;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoNameTv() {
            return videoNameTv;
        }

        public void setVideoNameTv(String videoNameTv) {
            this.videoNameTv = videoNameTv;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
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

        public Integer getAdFlag() {
            return adFlag;
        }

        public void setAdFlag(Integer adFlag) {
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
