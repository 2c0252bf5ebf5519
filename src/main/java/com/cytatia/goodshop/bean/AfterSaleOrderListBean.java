/*
 * Describes the JSON of a paged after-sale order list. Unlike the other entities, the page count
 * and row count sit at the top level next to returnData, which is a plain list of orders. UpData
 * is the request, with int paging, a type, an organisation id and a goods-name filter. Each
 * ReturnDataBean is one after-sale order with its refund figures and the goods in it.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class AfterSaleOrderListBean extends BaseJSON {
    /**
     * pages and count are ints read from the top level; both are 0 when absent.
     */
    private int pages;
    private int count;
    /**
     * Null when the response has no list, which is not the same as an empty page.
     */
    private List<ReturnDataBean> returnData;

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

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * pageSize and pageNum are ints here, not Strings as in the base-package requests, so an unset
     * value is sent as 0 rather than left out. The String filters stay null unless set.
     */
    public static class UpData {
        private int pageSize;
        private int pageNum;
        private String type;
        private String orgId;
        private String goodsName;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    public static class ReturnDataBean {
        private String afterSaleId;
        private String organizerName;
        private String distributeDepotName;
        /**
         * The goods in this after-sale order; it may be null when the field is missing.
         */
        private List<OrderGoodsBean> orderGoods;
        /**
         * refundMoney is text while freightAmount is a double. Adding them means parsing
         * refundMoney first, and the double can carry binary rounding, so 0.1 is stored only
         * approximately.
         */
        private String refundMoney;
        private double freightAmount;
        /**
         * An int code, 0 when absent, that this class does not interpret.
         */
        private int refundState;
        private String refundTime;

        public String getAfterSaleId() {
            return afterSaleId;
        }

        public void setAfterSaleId(String afterSaleId) {
            this.afterSaleId = afterSaleId;
        }

        public String getOrganizerName() {
            return organizerName;
        }

        public void setOrganizerName(String organizerName) {
            this.organizerName = organizerName;
        }

        public String getDistributeDepotName() {
            return distributeDepotName;
        }

        public void setDistributeDepotName(String distributeDepotName) {
            this.distributeDepotName = distributeDepotName;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        /**
         * One goods line: name, plan name and amount as text, num as an int count and the image as
         * a String.
         */
        public static class OrderGoodsBean {
            private String goodsName;
            private String goodsPlanName;
            private String realTicketAmount;
            private int num;
            private String goodsImage;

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

            public String getRealTicketAmount() {
                return realTicketAmount;
            }

            public void setRealTicketAmount(String realTicketAmount) {
                this.realTicketAmount = realTicketAmount;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }
        }
    }
}
