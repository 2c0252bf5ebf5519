/*
 * Declares returnData as Object, so it holds whatever value is set, and separately nests a
 * ReturnData type with authorization, orgId and uuid; this class never converts returnData into
 * ReturnData, so a caller must do that itself.
 */
package com.cytatia.goodshop.bean;

public class WeChatLoginEntity extends BaseJSON {

    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        private String authorization;
        /**
         * A long, unlike the string fields beside it, and 0 until set.
         */
        private long orgId;
        private String uuid;

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
