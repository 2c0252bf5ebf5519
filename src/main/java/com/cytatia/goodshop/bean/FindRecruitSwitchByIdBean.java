/*
 * Carries one response holding two switches, masterSwitch and storeSwitch, inside a static nested
 * ReturnDataBean, next to untyped userInfo and count. The values are only stored and returned.
 */
package com.cytatia.goodshop.bean;

public class FindRecruitSwitchByIdBean extends BaseJSON {

    /**
     * returnData : {"masterSwitch":true,"storeSwitch":false}
     * userInfo : null
     * count : null
     */

    private ReturnDataBean returnData;
    private Object userInfo;
    private Object count;

    /**
     * Null until set, so callers read the switches only after checking it.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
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

    public static class ReturnDataBean {
        /**
         * masterSwitch : true
         * storeSwitch : false
         */

        private boolean masterSwitch;
        /**
         * Both are primitive booleans, so an unset switch reads as false, the same as an explicit
         * false.
         */
        private boolean storeSwitch;

        /**
         * The getters follow the boolean isX convention, so the property names seen through them
         * are storeSwitch and masterSwitch, matching the fields.
         */
        public boolean isStoreSwitch() {
            return storeSwitch;
        }

        public void setStoreSwitch(boolean storeSwitch) {
            this.storeSwitch = storeSwitch;
        }

        public boolean isMasterSwitch() {
            return masterSwitch;
        }

        public void setMasterSwitch(boolean masterSwitch) {
            this.masterSwitch = masterSwitch;
        }
    }
}
