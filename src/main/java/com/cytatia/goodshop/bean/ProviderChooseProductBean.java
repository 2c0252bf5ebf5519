/*
 * Holds a page count and a list of product rows. Each row is a set of mutable fields with plain
 * getters and setters, with no validation or derived values. The outer class extends BaseJSON and
 * adds only these two fields. Each row is a static nested class, so rows can be created without an
 * outer instance.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ProviderChooseProductBean extends BaseJSON {

    /**
     * Stays 0 until set, since an unset int field defaults to zero.
     */
    private int pages;
    /**
     * Null until set. The setter and getter pass the same list reference through, so changes a
     * caller makes to the list show up here.
     */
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

        private int productId;
        private String goodName;
        private String imageUrl;
        private String depotName;
        /**
         * price and rebateRatio are strings, so any arithmetic on them needs the caller to parse
         * them first.
         */
        private String price;
        private String rebateRatio;
        /**
         * isSale and settingEnable are ints rather than booleans, and this class enforces no set
         * of allowed values.
         */
        private int isSale;
        private int settingEnable;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRebateRatio() {
            return rebateRatio;
        }

        public void setRebateRatio(String rebateRatio) {
            this.rebateRatio = rebateRatio;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getSettingEnable() {
            return settingEnable;
        }

        public void setSettingEnable(int settingEnable) {
            this.settingEnable = settingEnable;
        }
    }
}
