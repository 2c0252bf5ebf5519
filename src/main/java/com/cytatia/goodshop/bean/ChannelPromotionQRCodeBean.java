/*
 * Models a list response: returnData holds one ReturnDataBean per channel entry, and count is an
 * untyped Object beside it. Each entry stores an id, channel and home addresses, a name, an invite
 * code, two int counts and a showButton flag.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ChannelPromotionQRCodeBean extends BaseJSON {

    /**
     * Object, so its runtime type must be checked before treating it as a number.
     */
    private Object count;
    /**
     * Null until set, which is distinct from an empty list, so check for null before iterating.
     */
    private List<ReturnDataBean> returnData;

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private int id;
        private String channelAddress;
        private String drainageName;
        private String inviteCode;
        /**
         * Both counts are primitive ints, so a missing value reads as 0 rather than absent.
         */
        private int distributionCount;
        private int supplierCount;
        /**
         * 用于区分分销商还是供应商显示
         */
        private boolean showButton;
        private String homeAddress;

        /**
         * Returns false when unset, the Java default for a boolean field.
         */
        public boolean isShowButton() {
            return showButton;
        }

        public void setShowButton(boolean showButton) {
            this.showButton = showButton;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChannelAddress() {
            return channelAddress;
        }

        public void setChannelAddress(String channelAddress) {
            this.channelAddress = channelAddress;
        }

        public String getDrainageName() {
            return drainageName;
        }

        public void setDrainageName(String drainageName) {
            this.drainageName = drainageName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getDistributionCount() {
            return distributionCount;
        }

        public void setDistributionCount(int distributionCount) {
            this.distributionCount = distributionCount;
        }

        public int getSupplierCount() {
            return supplierCount;
        }

        public void setSupplierCount(int supplierCount) {
            this.supplierCount = supplierCount;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(String homeAddress) {
            this.homeAddress = homeAddress;
        }
    }
}
