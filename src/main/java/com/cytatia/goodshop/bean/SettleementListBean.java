/*
 * Holds one page of rows: a total count, a page count and a list of ReturnDataBean entries. Each
 * entry ties a record id and an adVideoId to exposure and view counters plus settlement and
 * balance values. Everything is stored as given, with no calculation.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class SettleementListBean extends BaseJSON {

    /**
     * Independent of returnData.size(). Nothing here keeps count, pages and the list consistent
     * with each other.
     */
    private int count;
    private int pages;
    private List<ReturnDataBean> returnData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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

    /**
     * Static nested row type. Its int counters default to 0 and its string fields to null when
     * never assigned.
     */
    public static class ReturnDataBean {

        private int id;
        private int adVideoId;
        private int exposure;
        /**
         * The time is kept as a raw string, so ordering or date math needs parsing with a format
         * the caller knows.
         */
        private String createTime;
        private int userViews;
        /**
         * The only floating-point field. As a double it can carry rounding error (0.1 + 0.2 gives
         * 0.30000000000000004), so exact equality checks on it can fail.
         */
        private double over;
        private int freeExposure;
        /**
         * sameDaySettlement and dayBalance are strings rather than numbers, so summing or
         * comparing them needs parsing first. A non-numeric value fails that parse.
         */
        private String sameDaySettlement;
        private String dayBalance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdVideoId() {
            return adVideoId;
        }

        public void setAdVideoId(int adVideoId) {
            this.adVideoId = adVideoId;
        }

        public int getExposure() {
            return exposure;
        }

        public void setExposure(int exposure) {
            this.exposure = exposure;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getUserViews() {
            return userViews;
        }

        public void setUserViews(int userViews) {
            this.userViews = userViews;
        }

        public double getOver() {
            return over;
        }

        public void setOver(double over) {
            this.over = over;
        }

        public int getFreeExposure() {
            return freeExposure;
        }

        public void setFreeExposure(int freeExposure) {
            this.freeExposure = freeExposure;
        }

        public String getSameDaySettlement() {
            return sameDaySettlement;
        }

        public void setSameDaySettlement(String sameDaySettlement) {
            this.sameDaySettlement = sameDaySettlement;
        }

        public String getDayBalance() {
            return dayBalance;
        }

        public void setDayBalance(String dayBalance) {
            this.dayBalance = dayBalance;
        }
    }
}
