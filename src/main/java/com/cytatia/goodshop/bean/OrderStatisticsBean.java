/*
 * Statistics holder that extends BaseJSON with three Object-typed fields. It also declares a
 * nested ReturnDataBean that describes order counts, paid amounts and profits split into total,
 * self, distribution and supplier parts. Apart from plain getters and setters, the two classes
 * contain no logic.
 */
package com.cytatia.goodshop.bean;

public class OrderStatisticsBean extends BaseJSON {
    /**
     * Declared as Object, so returnData accepts any value and is null until set. Reading it as a
     * ReturnDataBean needs an instanceof check before the cast, or a ClassCastException results
     * when it holds something else.
     */
    private Object returnData;
    private Object userInfo;
    private Object count;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    /**
     * Each figure appears four times: total, self, distribution and supplier. Nothing here checks
     * that the three parts add up to the total.
     */
    public static class ReturnDataBean {

        private String shopName;
        /**
         * Order counts are int and default to 0 when unset.
         */
        private int totalOrderNum;
        private int selfOrderNum;
        private int distributionOrderNum;
        private int supplierOrderNum;
        /**
         * Amounts and profits are Strings, not numbers. Sums or comparisons need parsing first,
         * for example new BigDecimal("12.50"). A null string, which is the default when unset,
         * makes that constructor throw NullPointerException.
         */
        private String totalPaidAmount;
        private String selfPaidAmount;
        private String distributionPaidAmount;
        private String supplierPaidAmount;
        private String totalProfit;
        private String selfProfit;
        private String distributionProfit;
        private String supplierProfit;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getTotalOrderNum() {
            return totalOrderNum;
        }

        public void setTotalOrderNum(int totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

        public int getSelfOrderNum() {
            return selfOrderNum;
        }

        public void setSelfOrderNum(int selfOrderNum) {
            this.selfOrderNum = selfOrderNum;
        }

        public int getDistributionOrderNum() {
            return distributionOrderNum;
        }

        public void setDistributionOrderNum(int distributionOrderNum) {
            this.distributionOrderNum = distributionOrderNum;
        }

        public int getSupplierOrderNum() {
            return supplierOrderNum;
        }

        public void setSupplierOrderNum(int supplierOrderNum) {
            this.supplierOrderNum = supplierOrderNum;
        }

        public String getTotalPaidAmount() {
            return totalPaidAmount;
        }

        public void setTotalPaidAmount(String totalPaidAmount) {
            this.totalPaidAmount = totalPaidAmount;
        }

        public String getSelfPaidAmount() {
            return selfPaidAmount;
        }

        public void setSelfPaidAmount(String selfPaidAmount) {
            this.selfPaidAmount = selfPaidAmount;
        }

        public String getDistributionPaidAmount() {
            return distributionPaidAmount;
        }

        public void setDistributionPaidAmount(String distributionPaidAmount) {
            this.distributionPaidAmount = distributionPaidAmount;
        }

        public String getSupplierPaidAmount() {
            return supplierPaidAmount;
        }

        public void setSupplierPaidAmount(String supplierPaidAmount) {
            this.supplierPaidAmount = supplierPaidAmount;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getSelfProfit() {
            return selfProfit;
        }

        public void setSelfProfit(String selfProfit) {
            this.selfProfit = selfProfit;
        }

        public String getDistributionProfit() {
            return distributionProfit;
        }

        public void setDistributionProfit(String distributionProfit) {
            this.distributionProfit = distributionProfit;
        }

        public String getSupplierProfit() {
            return supplierProfit;
        }

        public void setSupplierProfit(String supplierProfit) {
            this.supplierProfit = supplierProfit;
        }
    }
}
