/*
 * Carries a paged list of invitation income rows. pages holds a count beside returnData, a list of
 * ReturnData rows, and each row is a flat set of strings plus an int status. No method does more
 * than store or return a field.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class InvitationIncomeListEntity extends BaseJSON {
    /**
     * An int, so an unset value reads as 0. It sits beside the list and is not checked against the
     * list's size.
     */
    private int pages;
    /**
     * May be null when never set. An empty list and a null list are distinct states the caller
     * must handle.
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

    public static class ReturnData {
        private String logoUrl;
        private String companyName;
        private String username;
        /**
         * registDate and activationTime are plain strings with no date parsing here, so their
         * format is whatever was stored.
         */
        private String registDate;
        /**
         * An int code that reads 0 when unset. Nothing here maps it to a meaning.
         */
        private int status;
        /**
         * price and totalAmount stay strings, and nothing here relates them or sums them.
         */
        private String price;
        private String totalAmount;
        private String activationTime;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRegistDate() {
            return registDate;
        }

        public void setRegistDate(String registDate) {
            this.registDate = registDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getActivationTime() {
            return activationTime;
        }

        public void setActivationTime(String activationTime) {
            this.activationTime = activationTime;
        }
    }
}
