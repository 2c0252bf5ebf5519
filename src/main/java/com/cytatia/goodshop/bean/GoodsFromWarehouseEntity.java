/*
 * Holds a paged product list: pages and count sit at the top level beside a typed list of
 * ReturnData rows. A separate UpData carries content, page size, page number and a depot id, all
 * as strings, and the response fields do not reference it. Row fields mix String, int, boolean and
 * boxed Integer types. Among the numeric fields, only stock and activityType can be null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class GoodsFromWarehouseEntity extends BaseJSON {
    /**
     * pages and count are set independently of each other and of returnData.size().
     */
    private int pages;
    private int count;
    private List<ReturnData> returnData;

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

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        private String content;
        /**
         * Paging values are Strings here, unlike the int fields in DivisionRequest. A caller
         * passes them as text, for example "1" and "20", and no range check is applied.
         */
        private String pageSize;
        private String pageNum;
        private String depotId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getDepotId() {
            return depotId;
        }

        public void setDepotId(String depotId) {
            this.depotId = depotId;
        }
    }

    public static class ReturnData {
        /**
         * id and orgId are text, so they must be compared with equals rather than ==.
         */
        private String id;
        private String orgId;
        private String name;
        private String image;
        /**
         * price, marketPrice, sales and distributionReward are all text. Even sales, a count-like
         * field, must be parsed before any arithmetic.
         */
        private String price;
        private String marketPrice;
        private String sales;
        private String distributionReward;
        /**
         * Boxed Integer, so it can be null. Auto-unboxing a null stock to int throws
         * NullPointerException.
         */
        private Integer stock;
        /**
         * isEnable is an int here, while DistributorChooseProductBean.DataBean keeps a boolean of
         * the same name. Values cannot be copied between them without conversion.
         */
        private int isEnable;
        private int isSale;
        /**
         * Boxed like stock, so null and 0 stay distinct for activityType.
         */
        private Integer activityType;
        private int state;
        /**
         * The getter is named getSelfEmployed, not isSelfEmployed. Code that looks for an
         * is-prefixed boolean accessor will not find one.
         */
        private boolean selfEmployed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getDistributionReward() {
            return distributionReward;
        }

        public void setDistributionReward(String distributionReward) {
            this.distributionReward = distributionReward;
        }

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public Integer getActivityType() {
            return activityType;
        }

        public void setActivityType(Integer activityType) {
            this.activityType = activityType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean getSelfEmployed() {
            return selfEmployed;
        }

        public void setSelfEmployed(boolean selfEmployed) {
            this.selfEmployed = selfEmployed;
        }
    }
}
