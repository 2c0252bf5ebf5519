/*
 * Models a reply whose returnData is left untyped, next to a ReturnDataBean shape holding an
 * authorization string, an org id, a first-time flag and a show flag. Because the field is Object,
 * nothing fills ReturnDataBean on its own; a caller has to convert returnData into it.
 */
package com.cytatia.goodshop.bean;

public class RegisterRedNetBean extends BaseJSON {

    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String authorization;
        /**
         * A long, so ids past int's limit of 2147483647 still fit.
         */
        private long orgId;
        private boolean isFirst;
        /**
         * Boxed, so an absent key stays null rather than false, unlike the primitive isFirst
         * above.
         */
        private Boolean show;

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

        public boolean getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(boolean isFirst) {
            this.isFirst = isFirst;
        }

        public Boolean getShow() {
            return show;
        }

        public void setShow(Boolean show) {
            this.show = show;
        }
    }
}
