/*
 * Holds a single ReturnData, typed directly rather than as Object. It carries a list of product
 * image strings and text fields for share content, url, company name, note and logo url. Nothing
 * here builds or checks the strings; they are stored and returned as set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ImageListProductByIdEntity extends BaseJSON {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        /**
         * Null until set. The setter stores the list reference as given, so a change made through
         * it is seen by every holder of that list.
         */
        private List<String> productImageList;
        private String shareContent;
        private String url;
        private String companyName;
        private String note;
        private String logoUrl;

        public List<String> getProductImageList() {
            return productImageList;
        }

        public void setProductImageList(List<String> productImageList) {
            this.productImageList = productImageList;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
