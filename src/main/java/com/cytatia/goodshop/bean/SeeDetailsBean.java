/*
 * Models a reply whose returnData describes one ad: its name and type, video links, money figures,
 * exposure counts and a set of time stamps. Money and counts use mixed types: the three amounts
 * and totalExposure are Strings passed through as sent, while singlePrice and minRenewAmount are
 * doubles and freeExposure and userViews are ints. Arithmetic across them therefore needs parsing
 * first, and a String amount may be null where a primitive one reads 0. Every time field is a
 * String kept as sent; nothing here parses or orders them.
 */
package com.cytatia.goodshop.bean;

public class SeeDetailsBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * An int id; an absent key reads as 0.
         */
        private int id;
        private String adName;
        private int adType;
        private int payType;
        private String videoImg;
        private String videoUrl;
        /**
         * Kept as text, so formatting such as "12.50" survives unchanged; parse with BigDecimal
         * before comparing or adding, and expect null if the key is absent.
         */
        private String amountToBePaid;
        private String totalAmount;
        private String depositAmount;
        /**
         * A double, so a value such as 0.1 is held only approximately; adding 0.1 ten times gives
         * 0.9999999999999999, not 1.0.
         */
        private double singlePrice;
        private double minRenewAmount;
        /**
         * freeExposure is an int while totalExposure is a String, so comparing them needs
         * Integer.parseInt or similar on the latter, which throws NumberFormatException for null
         * or non-numeric text.
         */
        private int freeExposure;
        private String totalExposure;
        private int userViews;
        private String createTime;
        /**
         * Time stamps that may not apply yet, such as a pay, approval or cancel time, stay null
         * when the reply leaves them out.
         */
        private String payTime;
        private String approvalTime;
        private String updateTime;
        private String cancelTime;
        private String expirationTime;
        /**
         * Primitive, so an absent key and false read the same.
         */
        private boolean prompt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAmountToBePaid() {
            return amountToBePaid;
        }

        public void setAmountToBePaid(String amountToBePaid) {
            this.amountToBePaid = amountToBePaid;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public double getMinRenewAmount() {
            return minRenewAmount;
        }

        public void setMinRenewAmount(double minRenewAmount) {
            this.minRenewAmount = minRenewAmount;
        }

        public int getFreeExposure() {
            return freeExposure;
        }

        public void setFreeExposure(int freeExposure) {
            this.freeExposure = freeExposure;
        }

        public String getTotalExposure() {
            return totalExposure;
        }

        public void setTotalExposure(String totalExposure) {
            this.totalExposure = totalExposure;
        }

        public int getUserViews() {
            return userViews;
        }

        public void setUserViews(int userViews) {
            this.userViews = userViews;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public boolean isPrompt() {
            return prompt;
        }

        public void setPrompt(boolean prompt) {
            this.prompt = prompt;
        }
    }
}
