/*
 * Holds one page of income records. pages gives the page count, userInfo and count are untyped,
 * and returnData lists ReturnDataBean rows. Each row links a performer, an organisation and a
 * video, with click counts, a commission rate and the income split between platform and performer.
 * All members are plain getters and setters without checks.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class performerIncomeBean extends BaseJSON {
    /**
     * pages : 1
     * userInfo : null
     * count : null
     * returnData : [{"id":1,"performerId":1,"orgId":2,"liveId":null,"videoId":12,"incomeDate":"2019-08-07 00:00:00","platformCommission":0.5,"clickAmount":0,"dayClickAmount":0,"platformIncome":0,"performerIncome":0}]
     */

    private int pages;
    /**
     * Typed as Object because the sample shows null for both, so any value shape that arrives is
     * kept without conversion and callers must check its type.
     */
    private Object userInfo;
    private Object count;
    /**
     * Null until set, so check it before iterating.
     */
    private List<ReturnDataBean> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * id : 1
         * performerId : 1
         * orgId : 2
         * liveId : null
         * videoId : 12
         * incomeDate : 2019-08-07 00:00:00
         * platformCommission : 0.5
         * clickAmount : 0
         * dayClickAmount : 0
         * platformIncome : 0.0
         * performerIncome : 0.0
         */

        private int id;
        private int performerId;
        private int orgId;
        /**
         * Object because the sample sends null here; any value that arrives stays untyped, so
         * callers must check and cast it.
         */
        private Object liveId;
        private int videoId;
        /**
         * Kept as the text sent, in the "yyyy-MM-dd HH:mm:ss" form shown in the sample, not as a
         * date type; callers must parse it before comparing or formatting.
         */
        private String incomeDate;
        /**
         * Doubles are binary floating point, so values such as 0.1 are not exact and sums should
         * be rounded before display; an absent value reads as 0.0.
         */
        private double platformCommission;
        /**
         * Primitive ints, so absent counts read as 0.
         */
        private int clickAmount;
        private int dayClickAmount;
        private double platformIncome;
        private double performerIncome;
        /**
         * videoName is not in the sample listing above, so rows without it keep null.
         */
        private String videoName;


        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPerformerId() {
            return performerId;
        }

        public void setPerformerId(int performerId) {
            this.performerId = performerId;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public Object getLiveId() {
            return liveId;
        }

        public void setLiveId(Object liveId) {
            this.liveId = liveId;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getIncomeDate() {
            return incomeDate;
        }

        public void setIncomeDate(String incomeDate) {
            this.incomeDate = incomeDate;
        }

        public double getPlatformCommission() {
            return platformCommission;
        }

        public void setPlatformCommission(double platformCommission) {
            this.platformCommission = platformCommission;
        }

        public int getClickAmount() {
            return clickAmount;
        }

        public void setClickAmount(int clickAmount) {
            this.clickAmount = clickAmount;
        }

        public int getDayClickAmount() {
            return dayClickAmount;
        }

        public void setDayClickAmount(int dayClickAmount) {
            this.dayClickAmount = dayClickAmount;
        }

        public double getPlatformIncome() {
            return platformIncome;
        }

        public void setPlatformIncome(double platformIncome) {
            this.platformIncome = platformIncome;
        }

        public double getPerformerIncome() {
            return performerIncome;
        }

        public void setPerformerIncome(double performerIncome) {
            this.performerIncome = performerIncome;
        }
    }
}
