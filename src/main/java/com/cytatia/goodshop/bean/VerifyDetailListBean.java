/*
 * Wraps one verification detail record in returnData. Most of its fields are public and read or
 * written directly, while two URL fields are private and read through getters that turn null into
 * an empty string.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

public class VerifyDetailListBean extends BaseJSON {

    public Data returnData;

    /**
     * A static nested class, so it can travel alone as an Intent extra.
     */
    public static class Data implements Serializable {
        public String certificateNum;
        public String commercialImg;
        public String handheldImg;
        public long id;
        public String identityCardBackImg;
        public String identityCardFrontImg;
        public String legalName;
        public String name;
        public String nickname;
        public String remark;
        public String serialNumber;
        public long sourceId;
        public int status;
        public int subType;
        public int typeCertificate;
        public String typesPersonalDocuments;
        private String extTwoUrl;
        private String extUrl;

        public String getExtUrl() {
            // Returns "" instead of null so callers can call string methods on it or show it
            // directly. setExtUrl(null) still stores null, and getExtTwoUrl behaves the same way.
            return extUrl==null?"":extUrl;
        }

        public void setExtUrl(String extUrl) {
            this.extUrl = extUrl;
        }

        public String getExtTwoUrl() {
            return extTwoUrl==null?"":extTwoUrl;
        }

        public void setExtTwoUrl(String extTwoUrl) {
            this.extTwoUrl = extTwoUrl;
        }
    }
}
