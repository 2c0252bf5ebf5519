/*
 * Holds a margin-payment status response whose returnData groups two flags, an amount string, a
 * paid indicator and a description.
 */
package com.cytatia.goodshop.bean;

public class WhetherToPayMarginBean extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }


    /**
     * A non-static inner class: each instance is tied to an enclosing WhetherToPayMarginBean, so
     * code outside it must write outer.new ReturnData().
     */
    public class ReturnData{
        private boolean isEspecially;
        private boolean isGoodShop;
        /**
         * Starts as "0" so getAmount gives a parsable value when it was never set, though
         * setAmount(null) replaces it with null.
         */
        private String amount = "0";
        /**
         * Primitive int, so an unset value reads as 0.
         */
        private int whetherPaid;
        private String ownerRightsDescription;

        public boolean isEspecially() {
            return isEspecially;
        }

        public void setEspecially(boolean especially) {
            isEspecially = especially;
        }

        public boolean isGoodShop() {
            return isGoodShop;
        }

        public void setGoodShop(boolean goodShop) {
            isGoodShop = goodShop;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getWhetherPaid() {
            return whetherPaid;
        }

        public void setWhetherPaid(int whetherPaid) {
            this.whetherPaid = whetherPaid;
        }

        public String getOwnerRightsDescription() {
            return ownerRightsDescription;
        }

        public void setOwnerRightsDescription(String ownerRightsDescription) {
            this.ownerRightsDescription = ownerRightsDescription;
        }



    }
}
