/*
 * Models a paged list of live-session orders in three levels. The outer object holds pages, count
 * and a list of ReturnDataBean orders. Each order holds a user name, a pay time string and a list
 * of PaidGoodsListBean items, and each item holds an image, a name, an int ticket amount and an
 * int quantity. The levels are linked only by the lists, and nothing totals items into orders.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class LiveOrderBean extends BaseJSON {
    private int pages;
    /**
     * pages and count are stored side by side with no check that they agree with each other or
     * with the list size.
     */
    private int count;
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

    public static class ReturnDataBean {
        private String userName;
        private String payTime;
        /**
         * Null or empty when an order has no items, so callers iterating it must guard for null.
         */
        private List<PaidGoodsListBean> paidGoodsList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public List<PaidGoodsListBean> getPaidGoodsList() {
            return paidGoodsList;
        }

        public void setPaidGoodsList(List<PaidGoodsListBean> paidGoodsList) {
            this.paidGoodsList = paidGoodsList;
        }

        public static class PaidGoodsListBean {
            private String productImg;
            private String productName;
            /**
             * Stored as given. Nothing here multiplies it by num or sums it across items.
             */
            private int totalTicketAmount;
            /**
             * An int quantity that reads 0 when unset. No range is enforced.
             */
            private int num;

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getTotalTicketAmount() {
                return totalTicketAmount;
            }

            public void setTotalTicketAmount(int totalTicketAmount) {
                this.totalTicketAmount = totalTicketAmount;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
