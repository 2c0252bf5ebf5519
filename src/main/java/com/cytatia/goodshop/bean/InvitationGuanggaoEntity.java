/*
 * Wraps a BaseJSON reply whose returnData is declared as plain Object. Beside it sits a nested
 * ReturnData holder for a bannerUrl and rule pair.
 */
package com.cytatia.goodshop.bean;

public class InvitationGuanggaoEntity extends BaseJSON {
    /**
     * Typed as Object rather than ReturnData, so nothing links the two. A caller must check and
     * cast or convert the value itself.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private String bannerUrl;
        private String rule;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
