/*
 * Holds a paged list of video rows alongside two income totals kept as strings; status fields come
 * from BaseJSON.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class BrowseDetailBean extends BaseJSON {
    private int pages;
    /**
     * incomeAll and income are strings set independently; nothing here sums the rows' coin values
     * into them, and any arithmetic needs parsing first, e.g. "3.50" to 3.50.
     */
    private String incomeAll;
    private String income;
    private List<ReturnDataBean> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getIncomeAll() {
        return incomeAll;
    }

    public void setIncomeAll(String incomeAll) {
        this.incomeAll = incomeAll;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * Returns the stored list, not a copy, and null until set; pages is not computed from its
     * size.
     */
    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One row per video: an int videoId and otherwise string fields, so lookNum and the coin
     * amounts must be parsed before numeric comparison, since as strings "9" sorts after "10".
     */
    public static class ReturnDataBean {
        private int videoId;
        private String videoName;
        private String shareImag;
        private String coin;
        private String totalCoin;
        private String lookNum;
        private String createDay;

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

        public String getShareImag() {
            return shareImag;
        }

        public void setShareImag(String shareImag) {
            this.shareImag = shareImag;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(String totalCoin) {
            this.totalCoin = totalCoin;
        }

        public String getLookNum() {
            return lookNum;
        }

        public void setLookNum(String lookNum) {
            this.lookNum = lookNum;
        }

        public String getCreateDay() {
            return createDay;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }
    }
}
