/*
 * Carries the settings of a video room: an id, a name, a start time, three image URLs with an
 * optional poster id for each, a liveType code and an array of video ids. It has only getters and
 * setters, with nothing computed or checked.
 */
package com.cytatia.goodshop.bean;

public class NewBuildVideoRoomBean {
    private String id;
    private String liveName;
    private String coverImg;
    private String shareImg;
    private String appImg;
    private String startTime;
    /**
     * liveType is a primitive int, so a room whose type was never set reads as 0.
     */
    private int liveType;
    /**
     * getVideoIds returns, and setVideoIds stores, the array reference itself rather than a copy,
     * so writing into the returned array changes the bean. Because the type is Integer[], the
     * array may be null or may hold null elements, and unboxing such an element throws
     * NullPointerException.
     */
    private Integer[] videoIds;
    /**
     * The poster ids are boxed and may be null when no poster was picked, unlike liveType, which
     * can never be null.
     */
    private Integer coverImgPosterId;
    private Integer shareImgPosterId;
    private Integer appImgPosterId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public Integer[] getVideoIds() {
        return videoIds;
    }

    public void setVideoIds(Integer[] videoIds) {
        this.videoIds = videoIds;
    }

    public Integer getCoverImgPosterId() {
        return coverImgPosterId;
    }

    public void setCoverImgPosterId(Integer coverImgPosterId) {
        this.coverImgPosterId = coverImgPosterId;
    }

    public Integer getShareImgPosterId() {
        return shareImgPosterId;
    }

    public void setShareImgPosterId(Integer shareImgPosterId) {
        this.shareImgPosterId = shareImgPosterId;
    }

    public Integer getAppImgPosterId() {
        return appImgPosterId;
    }

    public void setAppImgPosterId(Integer appImgPosterId) {
        this.appImgPosterId = appImgPosterId;
    }
}
