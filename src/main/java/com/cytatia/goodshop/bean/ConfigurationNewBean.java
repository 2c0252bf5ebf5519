/*
 * Carries a configuration payload as a tree of plain holders. The outer bean owns one ReturnData,
 * which in turn owns one Data record, one Banner, a list of homePage strings and several
 * thumbnail, video-URL and description strings. Each class only stores and returns values through
 * get/set pairs, and nothing is computed, validated or copied. Because ReturnData, Banner and Data
 * are inner (non-static) classes, each instance is tied to an enclosing ConfigurationNewBean and
 * must be created from one, as in bean.new Data(). Unset object fields read as null, and unset int
 * or boolean fields read as 0 or false.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ConfigurationNewBean extends BaseJSON {
    /**
     * Root of the payload. It stays null until setReturnData is called, so readers should check it
     * before walking into getData or getBanner.
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Non-static inner class. Outside this class it can only be built as outerBean.new
     * ReturnData(), and each instance keeps a hidden reference to that outer bean.
     */
    public class ReturnData {
        /**
         * Primitive int, so an unset value cannot be told apart from an explicit 0.
         */
        private int channelsId;
        private String distributorThumb;

        /**
         * A single Data object, not a list. getData returns the stored reference, so changes made
         * through it show up in this ReturnData.
         */
        private Data data;
        private String distributorVideoUrl;
        private String supplierVideoUrl;
        private String supplierThumb;
        private Banner banner;
        private String activityDescription;//活动描述

        /**
         * getHomePage hands back the very list that was set, not a copy, so adding or removing
         * entries through it changes this bean. It is null if never set.
         */
        private List<String> homePage;

        public int getChannelsId() {
            return channelsId;
        }

        public void setChannelsId(int channelsId) {
            this.channelsId = channelsId;
        }

        public String getDistributorThumb() {
            return distributorThumb;
        }

        public void setDistributorThumb(String distributorThumb) {
            this.distributorThumb = distributorThumb;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public String getDistributorVideoUrl() {
            return distributorVideoUrl;
        }

        public void setDistributorVideoUrl(String distributorVideoUrl) {
            this.distributorVideoUrl = distributorVideoUrl;
        }

        public String getSupplierVideoUrl() {
            return supplierVideoUrl;
        }

        public void setSupplierVideoUrl(String supplierVideoUrl) {
            this.supplierVideoUrl = supplierVideoUrl;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public List<String> getHomePage() {
            return homePage;
        }

        public void setHomePage(List<String> homePage) {
            this.homePage = homePage;
        }

        public String getSupplierThumb() {
            return supplierThumb;
        }

        public void setSupplierThumb(String supplierThumb) {
            this.supplierThumb = supplierThumb;
        }
    }

    /**
     * Inner class like ReturnData, so it needs an enclosing ConfigurationNewBean instance to be
     * constructed.
     */
    public class Banner {
        private String picurl;
        private String picurlapple;
        private int typevImge;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicurlapple() {
            return picurlapple;
        }

        public void setPicurlapple(String picurlapple) {
            this.picurlapple = picurlapple;
        }

        public int getTypevImge() {
            return typevImge;
        }

        public void setTypevImge(int typevImge) {
            this.typevImge = typevImge;
        }
    }

    /**
     * Inner class holding one record. Every amount-like field here is a String, so any arithmetic
     * needs the caller to parse it and handle non-numeric text.
     */
    public class Data {
        private int id;//编号
        private String name;//通道名称
        private String purchasePrice;//账户充值
        private String marketPrice;//平台出款
        private String proportion;//渠道出款
        private String money;//提款手续费
        private String remake;//备注
        private boolean isDeleted;//是否删除
        private String createTime;//创建时间
        private String updateTime;//更新时间
        private String platformDraw;//平台提款
        private String channelDraw;//渠道提款
        /**
         * Held as a String rather than a boolean, so callers compare its text instead of testing
         * it as a flag.
         */
        private String isCharge;//是否收费

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        /**
         * The getter and setter follow the boolean property name deleted, while the field itself
         * is named isDeleted. Code that maps by field name and code that maps by accessor name
         * therefore see different names for the same value.
         */
        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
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

        public String getPlatformDraw() {
            return platformDraw;
        }

        public void setPlatformDraw(String platformDraw) {
            this.platformDraw = platformDraw;
        }

        public String getChannelDraw() {
            return channelDraw;
        }

        public void setChannelDraw(String channelDraw) {
            this.channelDraw = channelDraw;
        }

        public String getIsCharge() {
            return isCharge;
        }

        public void setIsCharge(String isCharge) {
            this.isCharge = isCharge;
        }
    }
}
