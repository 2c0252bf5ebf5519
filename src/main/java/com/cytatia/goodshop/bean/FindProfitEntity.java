/*
 * Carries one response whose returnData holds three numeric-looking values, invitation, moneyCash
 * and accumulate, all kept as Strings.
 */
package com.cytatia.goodshop.bean;

public class FindProfitEntity extends BaseJSON{

    /**
     * returnData : {"invitation":"121","moneyCash":"50","accumulate":"1555"}
     */

    private ReturnData returnData;


    /**
     * Returns null until setReturnData is called, so callers check it before reading any of the
     * three values.
     */
    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so it can be created without a FindProfitEntity instance.
     */
    public static class ReturnData {
        /**
         * invitation : 121
         * moneyCash : 50
         * accumulate : 1555
         */

        private String invitation;
        /**
         * Values like the sample's 50 and 1555 stay as text, so any arithmetic on them needs
         * parsing first.
         */
        private String moneyCash;
        private String accumulate;

        public String getInvitation() {
            return invitation;
        }

        public void setInvitation(String invitation) {
            this.invitation = invitation;
        }

        public String getMoneyCash() {
            return moneyCash;
        }

        public void setMoneyCash(String moneyCash) {
            this.moneyCash = moneyCash;
        }

        public String getAccumulate() {
            return accumulate;
        }

        public void setAccumulate(String accumulate) {
            this.accumulate = accumulate;
        }
    }
}
