/*
 * Models a response whose returnData holds one live or video record, with count and pages kept
 * untyped beside whatever BaseJSON contributes. The nested ReturnDataBean gathers ids, approval
 * and live status codes, names and image paths, time strings, stream and share addresses,
 * counters, and style and singer data. Every method is a plain getter or setter with no validation
 * or conversion, so codes, times and counts stay exactly as they were set.
 */
package com.cytatia.goodshop.bean;

public class LiveBean extends BaseJSON {

    /**
     * Typed as a single ReturnDataBean, so one record fits here, while count and pages are Object
     * with no numeric type enforced.
     */
    private ReturnDataBean returnData;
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
     * Being static, it can be created without a LiveBean instance, and it relies on the implicit
     * public no-argument constructor.
     */
    public static class ReturnDataBean {

        /**
         * Unset int ids and status codes read 0, so 0 cannot be told apart from a missing value.
         */
        private int id;
        private int orgId;
        private int roomId;
        private int liveType;
        private int approvalStatus;
        private Object approvalRemake;
        private Object videoIds;
        private String liveName;
        private String coverImg;
        private String shareImg;
        /**
         * Times are kept as Strings and nothing here parses them, so ordering or duration checks
         * need the caller to parse first.
         */
        private String startTime;
        private String endTime;
        private int liveStatus;
        private Object liveStatusNow;
        private String createTime;
        private String updateTime;
        private Object remake;
        /**
         * Exposed through isIsDelete/setIsDelete, whose JavaBeans property name is isDelete, the
         * same as this field, so field-based and property-based mapping agree on the key.
         */
        private boolean isDelete;
        private String liveDuration;
        private String fileDuration;
        /**
         * viewers and numberOfLikes are ints, while praiseNum and followNum below are Strings, so
         * counts arrive in two different forms.
         */
        private int viewers;
        private int numberOfLikes;
        /**
         * Object, unlike the String startTime, so it may hold any type or null and needs a check
         * before use.
         */
        private Object realStartTime;
        private Object pushStreamAddress;
        private Object pullStreamAddress;
        private Object imageAdress;
        private int productCount;
        private String videoUrl;
        private Object fileId;
        private Object fileUrl;
        private Object shareAddress;
        private String mobile;
        private Object companyName;
        private Object logoUrl;
        private int remandStatus;
        private Object sharer;
        /**
         * Typed Object rather than List, so a caller must check the actual type before iterating.
         */
        private Object videoList;
        private Object urlIsDelete;
        private Object shopSign;
        private Object liveImage;
        private boolean especially;
        private Object coverImgPosterId;
        private Object shareImgPosterId;
        private boolean isReceive;
        private boolean orange;
        private String movieName;
        private String movieText;
        /**
         * Despite the is prefix this is an int, and its getter is getIsChoice rather than a
         * boolean isX method.
         */
        private int isChoice;
        private int weights;
        private String homeImg;
        private int kktvStatus;
        private int videoClassificationId;
        private String statisticsNotes;
        private int statisticsTop;
        private String praiseNum;
        private String followNum;
        private Object style;
        private Object singer;
        private Object grantOrgId;
        private Object grantOrgName;
        private String grantStartTime;
        private String grantEndTime;
        /**
         * Like videoList, these collections are plain Object fields with no element type, so any
         * list-like value or null can be stored.
         */
        private Object singerList;
        private Object sonStyleList;
        private Object styleList;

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

        public Object getRemake() {
            return remake;
        }

        public void setRemake(Object remake) {
            this.remake = remake;
        }

        /**
         * Returns the boolean field directly; an unset value reads false.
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

        public Object getPushStreamAddress() {
            return pushStreamAddress;
        }

        public void setPushStreamAddress(Object pushStreamAddress) {
            this.pushStreamAddress = pushStreamAddress;
        }

        public Object getPullStreamAddress() {
            return pullStreamAddress;
        }

        public void setPullStreamAddress(Object pullStreamAddress) {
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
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

        public Object getSharer() {
            return sharer;
        }

        public void setSharer(Object sharer) {
            this.sharer = sharer;
        }

        public Object getVideoList() {
            return videoList;
        }

        public void setVideoList(Object videoList) {
            this.videoList = videoList;
        }

        public Object getUrlIsDelete() {
            return urlIsDelete;
        }

        public void setUrlIsDelete(Object urlIsDelete) {
            this.urlIsDelete = urlIsDelete;
        }

        public Object getShopSign() {
            return shopSign;
        }

        public void setShopSign(Object shopSign) {
            this.shopSign = shopSign;
        }

        public Object getLiveImage() {
            return liveImage;
        }

        public void setLiveImage(Object liveImage) {
            this.liveImage = liveImage;
        }

        public boolean isEspecially() {
            return especially;
        }

        public void setEspecially(boolean especially) {
            this.especially = especially;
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

        /**
         * Same isIs naming as isIsDelete, giving the property name isReceive to match the field.
         */
        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public boolean isOrange() {
            return orange;
        }

        public void setOrange(boolean orange) {
            this.orange = orange;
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

        /**
         * Returns an int, so callers compare it with a numeric code rather than testing it as a
         * boolean.
         */
        public int getIsChoice() {
            return isChoice;
        }

        public void setIsChoice(int isChoice) {
            this.isChoice = isChoice;
        }

        public int getWeights() {
            return weights;
        }

        public void setWeights(int weights) {
            this.weights = weights;
        }

        public String getHomeImg() {
            return homeImg;
        }

        public void setHomeImg(String homeImg) {
            this.homeImg = homeImg;
        }

        public int getKktvStatus() {
            return kktvStatus;
        }

        public void setKktvStatus(int kktvStatus) {
            this.kktvStatus = kktvStatus;
        }

        public int getVideoClassificationId() {
            return videoClassificationId;
        }

        public void setVideoClassificationId(int videoClassificationId) {
            this.videoClassificationId = videoClassificationId;
        }

        public String getStatisticsNotes() {
            return statisticsNotes;
        }

        public void setStatisticsNotes(String statisticsNotes) {
            this.statisticsNotes = statisticsNotes;
        }

        public int getStatisticsTop() {
            return statisticsTop;
        }

        public void setStatisticsTop(int statisticsTop) {
            this.statisticsTop = statisticsTop;
        }

        /**
         * A String, so numeric sorting or summing needs parsing, unlike the int numberOfLikes.
         */
        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public Object getStyle() {
            return style;
        }

        public void setStyle(Object style) {
            this.style = style;
        }

        public Object getSinger() {
            return singer;
        }

        public void setSinger(Object singer) {
            this.singer = singer;
        }

        public Object getGrantOrgId() {
            return grantOrgId;
        }

        public void setGrantOrgId(Object grantOrgId) {
            this.grantOrgId = grantOrgId;
        }

        public Object getGrantOrgName() {
            return grantOrgName;
        }

        public void setGrantOrgName(Object grantOrgName) {
            this.grantOrgName = grantOrgName;
        }

        public String getGrantStartTime() {
            return grantStartTime;
        }

        public void setGrantStartTime(String grantStartTime) {
            this.grantStartTime = grantStartTime;
        }

        public String getGrantEndTime() {
            return grantEndTime;
        }

        public void setGrantEndTime(String grantEndTime) {
            this.grantEndTime = grantEndTime;
        }

        /**
         * Returns whatever object was stored, possibly null; no conversion to a typed list happens
         * here.
         */
        public Object getSingerList() {
            return singerList;
        }

        public void setSingerList(Object singerList) {
            this.singerList = singerList;
        }

        public Object getSonStyleList() {
            return sonStyleList;
        }

        public void setSonStyleList(Object sonStyleList) {
            this.sonStyleList = sonStyleList;
        }

        public Object getStyleList() {
            return styleList;
        }

        /**
         * Stores the given reference as is, with no copy and no null check.
         */
        public void setStyleList(Object styleList) {
            this.styleList = styleList;
        }
    }
}
