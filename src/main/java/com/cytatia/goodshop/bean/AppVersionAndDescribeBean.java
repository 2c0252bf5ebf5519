/*
 * Holds a response whose returnData carries two version strings, appVersion and forceVersion, read
 * and written through plain getters and setters.
 */
package com.cytatia.goodshop.bean;

public class AppVersionAndDescribeBean extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing
     * AppVersionAndDescribeBean; on its own it is created with outer.new ReturnData().
     */
    public class ReturnData {
        private String appVersion;
        private String forceVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getForceVersion() {
            return forceVersion;
        }

        public void setForceVersion(String forceVersion) {
            this.forceVersion = forceVersion;
        }
    }
}
