/*
 * Models a paged list of orders in three nested layers. The outer BaseJSON subclass holds one
 * ReturnDataBean, which holds page and record counts plus a list of DataBean orders, and each
 * order holds its line items as ListGoodsEntity objects. Reaching an order's items goes through
 * returnData, then data, then itemOrderResps. Each link is null until set, so a caller walking the
 * chain must check every step. No member computes or checks anything: each method reads or writes
 * one field.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ProviderOrderListBean extends BaseJSON {

    /**
     * The only field the outer class adds. It is null until set, and getReturnData then returns
     * null rather than an empty wrapper.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * pages and count are separate values. Nothing here checks them against each other or
         * against data.size(), so count 45 with a list of 10 entries is a valid state.
         */
        private int pages;
        private int count;
        /**
         * Stored by reference: setData keeps the caller's list, and getData hands back that same
         * list, not a copy.
         */
        private List<DataBean> data;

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order row. The monetary amounts are all strings. state, postageType and num are ints
         * that read 0 when never set, and the three flags read false.
         */
        public static class DataBean {

            private String orderId;
            /**
             * The int code is stored as given, and this class does not define which values are
             * meaningful.
             */
            private int state;
            private String aboutId;
            private String orgStoreName;
            private String depotName;
            /**
             * Each price field is an independent string. The class does not compute totalPrice or
             * totalEarnPrice from the others, so they can disagree if set separately.
             */
            private String totalPrice;
            private String oldPrice;
            private String supplierPrice;
            private String distributionRewardsPrice;
            private String productFreightPrice;
            private String totalEarnPrice;
            private String activityTotalDiscount;
            private int postageType;
            private int num;
            private boolean activity;
            private boolean splittingOrder;
            private boolean existAfterSale;
            /**
             * Line items of this order, reusing the ListGoodsEntity type. The list is null until
             * set and is shared with whoever set it.
             */
            private List<ListGoodsEntity> itemOrderResps;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getAboutId() {
                return aboutId;
            }

            public void setAboutId(String aboutId) {
                this.aboutId = aboutId;
            }

            public String getOrgStoreName() {
                return orgStoreName;
            }

            public void setOrgStoreName(String orgStoreName) {
                this.orgStoreName = orgStoreName;
            }

            public String getDepotName() {
                return depotName;
            }

            public void setDepotName(String depotName) {
                this.depotName = depotName;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public String getSupplierPrice() {
                return supplierPrice;
            }

            public void setSupplierPrice(String supplierPrice) {
                this.supplierPrice = supplierPrice;
            }

            public String getDistributionRewardsPrice() {
                return distributionRewardsPrice;
            }

            public void setDistributionRewardsPrice(String distributionRewardsPrice) {
                this.distributionRewardsPrice = distributionRewardsPrice;
            }

            public String getProductFreightPrice() {
                return productFreightPrice;
            }

            public void setProductFreightPrice(String productFreightPrice) {
                this.productFreightPrice = productFreightPrice;
            }

            public String getTotalEarnPrice() {
                return totalEarnPrice;
            }

            public void setTotalEarnPrice(String totalEarnPrice) {
                this.totalEarnPrice = totalEarnPrice;
            }

            public String getActivityTotalDiscount() {
                return activityTotalDiscount;
            }

            public void setActivityTotalDiscount(String activityTotalDiscount) {
                this.activityTotalDiscount = activityTotalDiscount;
            }

            public int getPostageType() {
                return postageType;
            }

            public void setPostageType(int postageType) {
                this.postageType = postageType;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * The boolean getters use the is-prefix form (isActivity, isSplittingOrder,
             * isExistAfterSale), which is the JavaBeans convention for boolean properties.
             */
            public boolean isActivity() {
                return activity;
            }

            public void setActivity(boolean activity) {
                this.activity = activity;
            }

            public boolean isSplittingOrder() {
                return splittingOrder;
            }

            public void setSplittingOrder(boolean splittingOrder) {
                this.splittingOrder = splittingOrder;
            }

            public boolean isExistAfterSale() {
                return existAfterSale;
            }

            public void setExistAfterSale(boolean existAfterSale) {
                this.existAfterSale = existAfterSale;
            }

            public List<ListGoodsEntity> getItemOrderResps() {
                return itemOrderResps;
            }

            public void setItemOrderResps(List<ListGoodsEntity> itemOrderResps) {
                this.itemOrderResps = itemOrderResps;
            }
        }
    }
}
