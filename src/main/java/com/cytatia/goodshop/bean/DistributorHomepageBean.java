/*
 * Holds a distributor dashboard response. returnData, userInfo and count are untyped Objects on
 * the outer bean, and the static nested ReturnDataBean lists the figures such a response carries:
 * incoming and total amounts, delivery and receipt counts, revenue, price, order counts, income
 * and profit. It is only get/set storage, and no totals are computed from the other fields.
 */
package com.cytatia.goodshop.bean;

public class DistributorHomepageBean extends BaseJSON{
    /**
     * Declared as Object, so turning it into a ReturnDataBean is left to the caller.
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
     * amount : 30条
     * toBeDeliveredAmount : 4
     * toBeReceivedAmount : 0
     */

    public static class ReturnDataBean {
        /**
         * The money-like figures here are doubles, so sums of them carry binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004. Format or round them before display.
         */
        private double amountComingToAccount;
        /**
         * amount is a String, and the sample above shows a unit suffix after the digits. It is
         * text to show, not a number to parse directly.
         */
        private String amount;
        private int toBeDeliveredAmount;
        private int toBeReceivedAmount;
        /**
         * distributionRevenue is the one revenue figure kept as a String rather than a double, so
         * it needs parsing before it can be combined with the others.
         */
        private String distributionRevenue;
        private double price;
        private int transactionsOrderNum;//交易订单个数
        private double profitMargin;//成交总利润

        public double getAmountComingToAccount() {
            return amountComingToAccount;
        }

        public void setAmountComingToAccount(double amountComingToAccount) {
            this.amountComingToAccount = amountComingToAccount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getToBeDeliveredAmount() {
            return toBeDeliveredAmount;
        }

        public void setToBeDeliveredAmount(int toBeDeliveredAmount) {
            this.toBeDeliveredAmount = toBeDeliveredAmount;
        }

        public int getToBeReceivedAmount() {
            return toBeReceivedAmount;
        }

        public void setToBeReceivedAmount(int toBeReceivedAmount) {
            this.toBeReceivedAmount = toBeReceivedAmount;
        }

        public String getDistributionRevenue() {
            return distributionRevenue;
        }

        public void setDistributionRevenue(String distributionRevenue) {
            this.distributionRevenue = distributionRevenue;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTransactionsOrderNum() {
            return transactionsOrderNum;
        }

        public void setTransactionsOrderNum(int transactionsOrderNum) {
            this.transactionsOrderNum = transactionsOrderNum;
        }

        public double getProfitMargin() {
            return profitMargin;
        }

        public void setProfitMargin(double profitMargin) {
            this.profitMargin = profitMargin;
        }

        /**
         * These three fields sit after the accessors above, but their placement changes nothing.
         * Like the other primitives, they read as 0 when unset.
         */
        private double income;
        private int orderNumber;//订单数量
        private int pendingPaymentAmount;//待支付数量

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getPendingPaymentAmount() {
            return pendingPaymentAmount;
        }

        public void setPendingPaymentAmount(int pendingPaymentAmount) {
            this.pendingPaymentAmount = pendingPaymentAmount;
        }


    }
}
