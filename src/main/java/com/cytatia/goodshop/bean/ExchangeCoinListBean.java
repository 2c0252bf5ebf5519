/*
 * Holds a list response whose page total sits beside returnData at the top level, not inside a
 * nested wrapper. Each ReturnDataBean row carries a coin value, a price string, a creation time
 * and an audit status.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ExchangeCoinListBean extends BaseJSON {
    /**
     * pages is independent of returnData.size(). As far as this class goes, an empty list can come
     * with any pages value.
     */
    private int pages;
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
         * coin, priceStr and createTime are all text, so no numeric or date parsing happens here.
         */
        private String coin;
        private String priceStr;
        private String createTime;
        /**
         * auditStatus is an int code that this class does not interpret.
         */
        private int auditStatus;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
