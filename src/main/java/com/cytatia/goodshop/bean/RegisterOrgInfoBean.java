/*
 * Models a reply whose returnData is one organisation profile: contact details, a logo, a note, a
 * category, and a province, city and district, each given as a name plus an int code. The profile
 * mixes primitive and boxed fields, and that choice decides what a missing key reads as: zero or
 * false for the primitives, null for the two Boolean flags. RegisterOrgInfoEntity.UpData has
 * fields of the same names but holds the codes as Strings, so values moved between the two need
 * converting.
 */
package com.cytatia.goodshop.bean;

public class RegisterOrgInfoBean extends BaseJSON {

    /**
     * Null when the reply has no returnData, so check it before reading any profile field.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String nickname;
        private String mobile;
        private String telephone;
        private String weChat;
        private String weChatQrCode;
        private String logoUrl;
        private String note;
        private String unionId;
        /**
         * sourceType and categoryId are int codes whose values are not defined here; an absent key
         * reads as 0, which a caller cannot tell from a real 0.
         */
        private int sourceType;
        private int categoryId;
        private String provinceName;
        /**
         * Each place appears twice, as a display name and an int code, set by separate setters, so
         * a caller that changes one must change the other itself to keep them matching.
         */
        private int provinceCode;
        private String cityName;
        private int cityCode;
        private String districtName;
        private int districtCode;
        /**
         * A primitive boolean, so an absent key and an explicit false both read as false.
         */
        private boolean synchronous;
        /**
         * Boxed so that three states survive parsing: true, false, and null when the key is
         * absent; unboxing a null into a boolean throws NullPointerException, so compare with
         * Boolean.TRUE or check for null first.
         */
        private Boolean performer;
        private Boolean performerStatus;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public String getWeChatQrCode() {
            return weChatQrCode;
        }

        public void setWeChatQrCode(String weChatQrCode) {
            this.weChatQrCode = weChatQrCode;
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

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public int getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(int districtCode) {
            this.districtCode = districtCode;
        }

        public boolean isSynchronous() {
            return synchronous;
        }

        public void setSynchronous(boolean synchronous) {
            this.synchronous = synchronous;
        }

        /**
         * Returns the boxed value as is, null included, for the caller to handle.
         */
        public Boolean getPerformer() {
            return performer;
        }

        public void setPerformer(Boolean performer) {
            this.performer = performer;
        }

        public Boolean getPerformerStatus() {
            return performerStatus;
        }

        public void setPerformerStatus(Boolean performerStatus) {
            this.performerStatus = performerStatus;
        }
    }
}
