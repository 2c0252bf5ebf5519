/*
 * Holds a single record of 43 fields as a plain data object. LiveRoomInfoBean wraps one nested
 * ReturnDataBean together with loosely typed count and pages values, and adds these to whatever it
 * inherits from BaseJSON. Neither class has logic beyond field access. Every getter returns the
 * stored field as it is, and every setter replaces it with no checking, copying or conversion.
 * Both classes implement Serializable, so a whole instance, including the nested record, can go
 * through Java object serialization.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

/**
 * A caller reads the record with getReturnData() and then calls that object's getters. No field is
 * checked here, so a missing part shows up only as null, or as 0 or false for the primitive
 * fields.
 */
public class LiveRoomInfoBean extends BaseJSON implements Serializable {

    /**
     * Holds exactly one ReturnDataBean, not a list. It is null until setReturnData is called, so
     * callers must null-check it before reaching into the nested getters.
     */
    private ReturnDataBean returnData;
    /**
     * count and pages are typed Object, so any value can be stored, including an Integer, a String
     * or null. A reader must check the runtime type before casting; for example, casting a stored
     * String to Integer throws ClassCastException.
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

    /**
     * Must stay Serializable itself. The outer class holds an instance in returnData, and
     * serializing an outer object whose returnData is non-null would throw
     * NotSerializableException otherwise.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * String fields start as null and keep whatever text is set, unparsed.
         */
        private String appImg;
        private String movieName;
        private String movieText;
        /**
         * The int fields default to 0. A record that was never filled therefore reports id 0,
         * roomId 0 and so on, which cannot be told apart from an explicit 0.
         */
        private int id;
        private int orgId;
        private int roomId;
        private int liveType;
        private int approvalStatus;
        /**
         * Fields typed Object accept any value and default to null. Code that reads them has to
         * inspect the runtime type itself.
         */
        private Object approvalRemake;
        private Object videoIds;
        private String liveName;
        private String coverImg;
        private String shareImg;
        /**
         * Start and end times are kept as raw strings. Nothing here parses or orders them, so any
         * comparison or formatting needs its own parsing first.
         */
        private String startTime;
        private String endTime;
        /**
         * liveStatus is a primitive int defaulting to 0, while liveStatusNow is an Object that
         * defaults to null. The two are set independently and are never reconciled here.
         */
        private int liveStatus;
        private Object liveStatusNow;
        private String createTime;
        private String updateTime;
        private String remake;
        /**
         * Primitive boolean defaulting to false, so an unset record reads as isDelete false.
         */
        private boolean isDelete;
        /**
         * Durations are held as strings. Arithmetic on them requires parsing into a number or
         * duration type first.
         */
        private String liveDuration;
        private String fileDuration;
        /**
         * Counters are int, so they hold at most 2147483647. A larger value cannot be stored in
         * these fields.
         */
        private int viewers;
        private int numberOfLikes;
        private Object realStartTime;
        /**
         * Both stream addresses are stored exactly as given, with no validation or normalising.
         */
        private String pushStreamAddress;
        private String pullStreamAddress;
        private Object imageAdress;
        private int productCount;
        private Object videoUrl;
        private String fileId;
        private Object fileUrl;
        private Object shareAddress;
        private String mobile;
        private Object companyName;
        private Object logoUrl;
        private int remandStatus;
        private String sharer;
        private Object videoList;
        private Object urlIsDelete;
        private Object coverImgPosterId;
        private Object shareImgPosterId;

        public String getAppImg() {
            return appImg;
        }

        public void setAppImg(String appImg) {
            this.appImg = appImg;
        }

        public String getMovieName() {
            return movieName;
        }

        public void setMovieName(String movieName) {
            this.movieName = movieName;
        }

        public String getMovieText() {
            return movieText;
        }

        public void setMovieText(String movieText) {
            this.movieText = movieText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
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

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public Object getApprovalRemake() {
            return approvalRemake;
        }

        public void setApprovalRemake(Object approvalRemake) {
            this.approvalRemake = approvalRemake;
        }

        public Object getVideoIds() {
            return videoIds;
        }

        public void setVideoIds(Object videoIds) {
            this.videoIds = videoIds;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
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

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public Object getLiveStatusNow() {
            return liveStatusNow;
        }

        public void setLiveStatusNow(Object liveStatusNow) {
            this.liveStatusNow = liveStatusNow;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        /**
         * The getter is named isIsDelete, so JavaBeans-style introspection derives the property
         * name isDelete from it, matching the field.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(String liveDuration) {
            this.liveDuration = liveDuration;
        }

        public String getFileDuration() {
            return fileDuration;
        }

        public void setFileDuration(String fileDuration) {
            this.fileDuration = fileDuration;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
        }

        public int getNumberOfLikes() {
            return numberOfLikes;
        }

        public void setNumberOfLikes(int numberOfLikes) {
            this.numberOfLikes = numberOfLikes;
        }

        public Object getRealStartTime() {
            return realStartTime;
        }

        public void setRealStartTime(Object realStartTime) {
            this.realStartTime = realStartTime;
        }

        public String getPushStreamAddress() {
            return pushStreamAddress;
        }

        public void setPushStreamAddress(String pushStreamAddress) {
            this.pushStreamAddress = pushStreamAddress;
        }

        public String getPullStreamAddress() {
            return pullStreamAddress;
        }

        public void setPullStreamAddress(String pullStreamAddress) {
            this.pullStreamAddress = pullStreamAddress;
        }

        public Object getImageAdress() {
            return imageAdress;
        }

        public void setImageAdress(Object imageAdress) {
            this.imageAdress = imageAdress;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Object getShareAddress() {
            return shareAddress;
        }

        public void setShareAddress(Object shareAddress) {
            this.shareAddress = shareAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(Object logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getRemandStatus() {
            return remandStatus;
        }

        public void setRemandStatus(int remandStatus) {
            this.remandStatus = remandStatus;
        }

        public String getSharer() {
            return sharer;
        }

        public void setSharer(String sharer) {
            this.sharer = sharer;
        }

        public Object getVideoList() {
            return videoList;
        }

        public void setVideoList(Object videoList) {
            this.videoList = videoList;
        }

        /**
         * Like the other Object-typed fields, urlIsDelete is not a boolean here; it holds whatever
         * value was set, or null.
         */
        public Object getUrlIsDelete() {
            return urlIsDelete;
        }

        public void setUrlIsDelete(Object urlIsDelete) {
            this.urlIsDelete = urlIsDelete;
        }

        public Object getCoverImgPosterId() {
            return coverImgPosterId;
        }

        public void setCoverImgPosterId(Object coverImgPosterId) {
            this.coverImgPosterId = coverImgPosterId;
        }

        public Object getShareImgPosterId() {
            return shareImgPosterId;
        }

        public void setShareImgPosterId(Object shareImgPosterId) {
            this.shareImgPosterId = shareImgPosterId;
        }
    }
}
