/*
 * Holds a single ReturnDataBean with two double totals, coinAll and moneyAll, set and read as
 * given.
 */
package com.cytatia.goodshop.bean;

public class MyIncomeStaticsBean extends BaseJSON {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * Doubles are binary floating point, so decimal amounts such as 0.1 are not exact. Round
         * or format them before display or comparison.
         */
        private double coinAll;
        private double moneyAll;

        public double getCoinAll() {
            return coinAll;
        }

        public void setCoinAll(double coinAll) {
            this.coinAll = coinAll;
        }

        public double getMoneyAll() {
            return moneyAll;
        }

        public void setMoneyAll(double moneyAll) {
            this.moneyAll = moneyAll;
        }
    }
}
