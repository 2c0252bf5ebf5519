/*
 * Wraps one ReturnData object holding a list of home page strings and two video-and-thumbnail
 * string pairs, one for suppliers and one for distributors; every field is null until set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ConfigurationBean extends BaseJSON {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so it is built without a ConfigurationBean instance; the outer getter returns
     * the stored object, so changes a caller makes to it change this bean.
     */
    public static class ReturnData {
        private List<String> homePage;
        private String supplierVideoUrl;
        private String supplierThumb;
        private String distributorVideoUrl;
        private String distributorThumb;

        /**
         * Returns the stored list itself; callers that edit it edit this bean's list.
         */
        public List<String> getHomePage() {
            return homePage;
        }

        public void setHomePage(List<String> homePage) {
            this.homePage = homePage;
        }

        public String getSupplierVideoUrl() {
            return supplierVideoUrl;
        }

        public void setSupplierVideoUrl(String supplierVideoUrl) {
            this.supplierVideoUrl = supplierVideoUrl;
        }

        public String getSupplierThumb() {
            return supplierThumb;
        }

        public void setSupplierThumb(String supplierThumb) {
            this.supplierThumb = supplierThumb;
        }

        public String getDistributorVideoUrl() {
            return distributorVideoUrl;
        }

        public void setDistributorVideoUrl(String distributorVideoUrl) {
            this.distributorVideoUrl = distributorVideoUrl;
        }

        public String getDistributorThumb() {
            return distributorThumb;
        }

        public void setDistributorThumb(String distributorThumb) {
            this.distributorThumb = distributorThumb;
        }
    }
}
