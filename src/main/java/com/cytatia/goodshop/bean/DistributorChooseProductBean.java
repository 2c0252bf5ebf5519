/*
 * Holds a paged list of products. The BaseJSON subclass keeps returnData, and the nested
 * ReturnDataBean pairs a page total with a list of DataBean rows. returnData is typed Object, so
 * its type does not link it to the nested beans. Code that reads it must cast or convert the value
 * to ReturnDataBean itself.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class DistributorChooseProductBean extends BaseJSON {
    /**
     * Declared as Object, so whatever is stored comes back as Object. Reading pages or data needs
     * a cast or conversion to ReturnDataBean first, and a cast to the wrong type fails at runtime.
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
         * The page total is stored as sent. Nothing here checks it against the size of data.
         */
        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One product row. The fields only hold values, with no checks and no derived results.
         */
        public static class DataBean {
            private int productId;
            private String imageUrl;
            private String productName;
            private String remarkName;
            private String depotName;
            /**
             * Price and margin are kept as text, so no rounding happens here. A caller doing
             * arithmetic must parse them and handle null or malformed strings.
             */
            private String productPrice;
            private String maxProfitMargin;
            /**
             * isSale is a plain int code, kept apart from the boolean isEnable below. This class
             * does not interpret its values.
             */
            private int isSale;
            private boolean ownerShopDistribution;
            private boolean isEnable;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public void setRemarkName(String remarkName) {
                this.remarkName = remarkName;
            }

            public String getDepotName() {
                return depotName;
            }

            public void setDepotName(String depotName) {
                this.depotName = depotName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getMaxProfitMargin() {
                return maxProfitMargin;
            }

            public void setMaxProfitMargin(String maxProfitMargin) {
                this.maxProfitMargin = maxProfitMargin;
            }

            public int getIsSale() {
                return isSale;
            }

            public void setIsSale(int isSale) {
                this.isSale = isSale;
            }

            public boolean isOwnerShopDistribution() {
                return ownerShopDistribution;
            }

            public void setOwnerShopDistribution(boolean ownerShopDistribution) {
                this.ownerShopDistribution = ownerShopDistribution;
            }

            /**
             * Named isIsEnable because the boolean field is itself called isEnable. Renaming
             * either one breaks callers that use this accessor.
             */
            public boolean isIsEnable() {
                return isEnable;
            }

            public void setIsEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }
        }
    }
}
