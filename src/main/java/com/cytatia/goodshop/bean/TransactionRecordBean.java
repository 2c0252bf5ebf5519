/*
 * Holds a paged list of transaction rows as plain mutable objects extending BaseJSON; the outer
 * object owns the list and each ReturnDataBean row stands alone, with no method deriving one field
 * from another.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class TransactionRecordBean extends BaseJSON {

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
         * A long, so identifiers above Integer.MAX_VALUE (2147483647) fit, while goodsId below is
         * only an int.
         */
        private long orderId;
        /**
         * The type codes are stored as plain ints with no range check; an unset code reads as 0.
         */
        private int orderType;
        private int payType;
        private int goodsId;
        private String goodsName;
        /**
         * Amount and time stay as text exactly as set; parse them before comparing or summing,
         * since string order puts "10" before "9".
         */
        private String totalTicketAmount;
        private String payTime;
        private String remark;
        /**
         * Starts false; isOpen and setOpen follow the boolean bean naming, so the property name is
         * open.
         */
        private boolean open;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getTotalTicketAmount() {
            return totalTicketAmount;
        }

        public void setTotalTicketAmount(String totalTicketAmount) {
            this.totalTicketAmount = totalTicketAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
