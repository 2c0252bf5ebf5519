/*
 * Holds, under returnData, one ReturnDataBean with totals and yesterday's figures, where income is
 * a double and clicks are an int.
 */
package com.cytatia.goodshop.bean;

public class PerformerInfoBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Income uses double, so sums of amounts can carry binary rounding error; for example, 0.1
         * + 0.2 gives 0.30000000000000004. Format or round the value before display.
         */
        private double totalIncome;
        /**
         * Click counts are int, so an unset count reads as 0.
         */
        private int totalClick;
        private double yesterdayIncome;
        private int yesterdayClick;

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getTotalClick() {
            return totalClick;
        }

        public void setTotalClick(int totalClick) {
            this.totalClick = totalClick;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public void setYesterdayIncome(double yesterdayIncome) {
            this.yesterdayIncome = yesterdayIncome;
        }

        public int getYesterdayClick() {
            return yesterdayClick;
        }

        public void setYesterdayClick(int yesterdayClick) {
            this.yesterdayClick = yesterdayClick;
        }
    }
}
