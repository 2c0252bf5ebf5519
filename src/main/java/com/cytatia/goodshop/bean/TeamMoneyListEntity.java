/*
 * Holds a paged list of order rows, each with its own list of goods lines, as plain mutable
 * objects that extend BaseJSON. The outer object owns a list of ReturnData, and each ReturnData
 * owns a list of OrderList. No method computes anything: every getter hands back the stored value
 * or reference, so changes made through a returned list show up in the object.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class TeamMoneyListEntity extends BaseJSON {

    /**
     * Stored as given; nothing here ties it to the size of returnData, and it stays 0 until set.
     */
    private int pages;
    /**
     * Null until set, so callers must check before iterating; the getter returns this same list,
     * not a copy.
     */
    private List<ReturnData> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * One order row; its num and the num of each OrderList are separate fields, and nothing here
     * makes them agree.
     */
    public static class ReturnData {

        private String orderId;
        private String companyName;
        private String cTime;
        /**
         * The amounts are kept as strings, so no rounding or arithmetic happens here; a caller
         * that sums or compares them must parse them first, and a malformed value fails only at
         * that point.
         */
        private String totalAmount;
        private String payAmount;
        private String freightAmount;
        private String distributionRewardsAmount;
        private int num;
        private List<OrderList> orderGoodsList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Accessor names keep the lowercase c of the field, so the bean property is cTime;
         * renaming them changes the property name that callers use.
         */
        public String getcTime() {
            return cTime;
        }

        public void setcTime(String cTime) {
            this.cTime = cTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getDistributionRewardsAmount() {
            return distributionRewardsAmount;
        }

        public void setDistributionRewardsAmount(String distributionRewardsAmount) {
            this.distributionRewardsAmount = distributionRewardsAmount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<OrderList> getOrderGoodsList() {
            return orderGoodsList;
        }

        public void setOrderGoodsList(List<OrderList> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }
    }

    /**
     * One goods line inside an order row; ticketAmount is text like the order amounts, and num
     * defaults to 0.
     */
    public static class OrderList {

        private String goodsName;
        private String goodsPlanName;
        private String goodsImg;
        private String ticketAmount;
        private int num;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPlanName() {
            return goodsPlanName;
        }

        public void setGoodsPlanName(String goodsPlanName) {
            this.goodsPlanName = goodsPlanName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getTicketAmount() {
            return ticketAmount;
        }

        public void setTicketAmount(String ticketAmount) {
            this.ticketAmount = ticketAmount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
