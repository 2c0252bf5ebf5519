/*
 * Models a paged order list. returnData on the BaseJSON subclass is typed Object. The nested
 * ReturnDataBean carries page and record totals plus DataBean orders, and each order holds
 * ItemOrderRespsBean lines. The classes only store values and compute no totals. A caller must
 * convert returnData to ReturnDataBean before it can read the nested fields.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class DistributorOrderListBean extends BaseJSON {
    /**
     * Typed Object, so nothing here ties it to ReturnDataBean. A cast to the wrong type fails at
     * runtime.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * pages and count are two separate totals. Nothing ties count to pages or to data.size(),
         * so a page can hold fewer rows than count.
         */
        private int pages;
        private int count;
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

        public static class DataBean {
            /**
             * orderId is a String, unlike the int productId in
             * DistributorChooseProductBean.DataBean. Ids with leading zeros or non-digit
             * characters therefore pass through unchanged.
             */
            private String orderId;
            /**
             * state is an int code stored as received. Each item line has its own state field, so
             * the state of an order and the states of its lines can differ.
             */
            private int state;
            private boolean splittingOrder;
            private String depotName;
            private boolean ownerShopDistribution;
            /**
             * Money amounts here are text, so summing across itemOrderResps means parsing each
             * one. The class does not compute totalPrice or check it against the lines.
             */
            private String totalEarnPrice;
            private String distributionRewardsPrice;
            /**
             * postageType is an int code that this class does not interpret. productFreightPrice
             * is kept beside it as text.
             */
            private int postageType;
            private String productFreightPrice;
            private String oldPrice;
            /**
             * num is an int stored as given. It is not derived from the amount fields of
             * itemOrderResps.
             */
            private int num;
            private String totalPrice;
            /**
             * May be null or empty, because the class sets no default. Callers should check before
             * iterating.
             */
            private List<ItemOrderRespsBean> itemOrderResps;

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

            public boolean isSplittingOrder() {
                return splittingOrder;
            }

            public void setSplittingOrder(boolean splittingOrder) {
                this.splittingOrder = splittingOrder;
            }

            public String getDepotName() {
                return depotName;
            }

            public void setDepotName(String depotName) {
                this.depotName = depotName;
            }

            public boolean isOwnerShopDistribution() {
                return ownerShopDistribution;
            }

            public void setOwnerShopDistribution(boolean ownerShopDistribution) {
                this.ownerShopDistribution = ownerShopDistribution;
            }

            public String getTotalEarnPrice() {
                return totalEarnPrice;
            }

            public void setTotalEarnPrice(String totalEarnPrice) {
                this.totalEarnPrice = totalEarnPrice;
            }

            public String getDistributionRewardsPrice() {
                return distributionRewardsPrice;
            }

            public void setDistributionRewardsPrice(String distributionRewardsPrice) {
                this.distributionRewardsPrice = distributionRewardsPrice;
            }

            public int getPostageType() {
                return postageType;
            }

            public void setPostageType(int postageType) {
                this.postageType = postageType;
            }

            public String getProductFreightPrice() {
                return productFreightPrice;
            }

            public void setProductFreightPrice(String productFreightPrice) {
                this.productFreightPrice = productFreightPrice;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public List<ItemOrderRespsBean> getItemOrderResps() {
                return itemOrderResps;
            }

            public void setItemOrderResps(List<ItemOrderRespsBean> itemOrderResps) {
                this.itemOrderResps = itemOrderResps;
            }

            /**
             * One line within an order. As with the outer beans, the fields are plain storage.
             */
            public static class ItemOrderRespsBean {
                private String productName;
                private String realSpecificationNames;
                private String oldPrice;
                /**
                 * amount is an int while oldPrice is text, so a line total needs oldPrice parsed
                 * first. For example, "12.50" times amount 2 gives 25.00.
                 */
                private int amount;
                private int state;
                private String productImage;
                private boolean sale;
                /**
                 * The delivery time is a String, so no date parsing or time zone handling happens
                 * here. preSaleTimeOut is a separate flag and is not derived from it.
                 */
                private String preSaleDeliveryTime;
                private boolean preSaleTimeOut;
                /**
                 * refunds is stored as an int with no range check.
                 */
                private int refunds;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getRealSpecificationNames() {
                    return realSpecificationNames;
                }

                public void setRealSpecificationNames(String realSpecificationNames) {
                    this.realSpecificationNames = realSpecificationNames;
                }

                public String getOldPrice() {
                    return oldPrice;
                }

                public void setOldPrice(String oldPrice) {
                    this.oldPrice = oldPrice;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getProductImage() {
                    return productImage;
                }

                public void setProductImage(String productImage) {
                    this.productImage = productImage;
                }

                public boolean isSale() {
                    return sale;
                }

                public void setSale(boolean sale) {
                    this.sale = sale;
                }

                public String getPreSaleDeliveryTime() {
                    return preSaleDeliveryTime;
                }

                public void setPreSaleDeliveryTime(String preSaleDeliveryTime) {
                    this.preSaleDeliveryTime = preSaleDeliveryTime;
                }

                public boolean isPreSaleTimeOut() {
                    return preSaleTimeOut;
                }

                public void setPreSaleTimeOut(boolean preSaleTimeOut) {
                    this.preSaleTimeOut = preSaleTimeOut;
                }

                public int getRefunds() {
                    return refunds;
                }

                public void setRefunds(int refunds) {
                    this.refunds = refunds;
                }
            }
        }
    }
}
