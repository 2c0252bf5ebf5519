/*
 * Holds the result of an invitation-code check as a BaseJSON subclass. Its returnData carries one
 * ReturnDataBean record, which is set and read through plain accessors with no checks or
 * conversions.
 */
package com.cytatia.goodshop.bean;

public class InvitationCodeVerificationBean extends BaseJSON {
    /**
     * Stays null until setReturnData is called, so readers must check it before reaching into the
     * record.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private int id;
        /**
         * Kept as an int rather than a boolean, so any value passes through unchanged, not just 0
         * or 1. An unset field reads as 0.
         */
        private int whetherToPay;
        /**
         * money and marketPrice are strings and nothing here parses them. Callers must convert
         * them before comparing or adding amounts, and either may be null.
         */
        private String money;
        private String marketPrice;
        /**
         * channelId, promotionLevelId and distributorId are ints, so an unset id reads as 0, the
         * same as a real 0.
         */
        private int channelId;
        private int promotionLevelId;
        private int isActivity;
        private int distributorId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWhetherToPay() {
            return whetherToPay;
        }

        public void setWhetherToPay(int whetherToPay) {
            this.whetherToPay = whetherToPay;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getPromotionLevelId() {
            return promotionLevelId;
        }

        public void setPromotionLevelId(int promotionLevelId) {
            this.promotionLevelId = promotionLevelId;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public int getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(int distributorId) {
            this.distributorId = distributorId;
        }
    }
}
