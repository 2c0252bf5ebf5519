/*
 * Pairs an untyped reply with UpData, a bean of string fields naming an organisation, its contact
 * details and its place. returnData is declared Object, so whatever JSON value arrives is kept
 * without a fixed shape and any caller must check its type before use. UpData holds every id and
 * code as a String, unlike RegisterOrgInfoBean, where the same codes are ints, so moving values
 * between the two needs explicit conversion.
 */
package com.cytatia.goodshop.bean;

public class RegisterOrgInfoEntity extends BaseJSON {

    /**
     * With Gson, this holds a String, Boolean, Double, list or map depending on the JSON value, or
     * null when the key is absent.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class UpData {

        /**
         * All twelve fields are Strings and start null; under Gson's default settings null fields
         * are left out when serializing, so an unset field is omitted rather than sent as null.
         */
        private String orgId;
        private String nickname;
        private String logoUrl;
        private String note;
        private String telephone;
        private String categoryId;
        private String provinceName;
        /**
         * Codes are text here, so an int code from RegisterOrgInfoBean, say 42, must become "42",
         * for instance through String.valueOf, before it is set.
         */
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private String districtName;
        private String districtCode;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }
    }
}
