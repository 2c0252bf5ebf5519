/*
 * Describes a response with an int count and an untyped returnData beside whatever BaseJSON
 * supplies, plus a nested ReturnDataBean holding supplier, invitation revenue, personal channel
 * and channel flags, an ipAuthorization value, a step and a multi-level distributor value. The
 * outer class never refers to ReturnDataBean, so the caller has to cast or convert returnData to
 * it.
 */
package com.cytatia.goodshop.bean;

public class JudgeNewChannelButtonBean extends BaseJSON {

    private int count;
    /**
     * Declared as Object, so a typed ReturnDataBean only comes from an instanceof check and cast,
     * or an explicit conversion.
     */
    private Object returnData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private boolean supplier;
        private boolean invitationRevenue;
        private boolean personalChannel;
        private boolean channel;
        private long ipAuthorization;
        /**
         * Starts at -1 instead of the int default 0, so an unset step reads -1 and a real step of
         * 0 stays distinguishable.
         */
        private int step=-1;
        private int multiLevelDistributor;

        public ReturnDataBean() {
        }

        public long getIpAuthorization() {
            return ipAuthorization;
        }

        public void setIpAuthorization(long ipAuthorization) {
            this.ipAuthorization = ipAuthorization;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getMultiLevelDistributor() {
            return multiLevelDistributor;
        }

        public boolean isSupplier() {
            return supplier;
        }

        public void setSupplier(boolean supplier) {
            this.supplier = supplier;
        }

        public boolean isInvitationRevenue() {
            return invitationRevenue;
        }

        public void setInvitationRevenue(boolean invitationRevenue) {
            this.invitationRevenue = invitationRevenue;
        }

        public boolean isPersonalChannel() {
            return personalChannel;
        }

        public void setPersonalChannel(boolean personalChannel) {
            this.personalChannel = personalChannel;
        }

        public boolean isChannel() {
            return channel;
        }

        public void setChannel(boolean channel) {
            this.channel = channel;
        }

        /**
         * Returns the same int field as getMultiLevelDistributor despite the is prefix, so it is
         * not a boolean test.
         */
        public int isMultiLevelDistributor() {
            return multiLevelDistributor;
        }

        public void setMultiLevelDistributor(int multiLevelDistributor) {
            this.multiLevelDistributor = multiLevelDistributor;
        }

    }
}
