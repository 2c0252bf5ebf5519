/*
 * Paged list holder that extends BaseJSON with an int count, an int pages and a List of
 * ReturnDataBean records. Each record is a flat set of about thirty fields using ints, doubles,
 * strings and Object-typed values. It also carries one extra flag, isItSelected, which only the
 * object's own setter changes. Besides that flag, the only methods are plain getters and setters
 * with no validation.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class PromotionListBean extends BaseJSON {
    /**
     * count and pages are primitive ints, so both read 0 when never set. Unlike the Object-typed
     * counters in the other beans here, they need no cast.
     */
    private int count;
    private int pages;
    /**
     * The getter hands back the stored List reference itself. Changes a caller makes to that list
     * are therefore seen by every other holder of this bean, and the list is null until set.
     */
    private List<ReturnDataBean> returnData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One row of the list. Apart from isItSelected, every field is only stored and returned, with
     * nothing derived from the others.
     */
    public static class ReturnDataBean {

        /**
         * Ids and counters are int and default to 0 when unset.
         */
        private int id;
        private int orgId;
        private int deliveryTypeId;
        private int expectedDrainage;
        /**
         * Money-like values are double, so binary rounding applies. For example, adding 0.1 and
         * 0.2 gives 0.30000000000000004. Totals built from these fields may need rounding before
         * they are shown or compared for equality.
         */
        private double depositAmount;
        private double totalAmount;
        private int freeExposure;
        /**
         * Text fields are null until set and are stored as given.
         */
        private String adName;
        private String remake;
        private String videoUrl;
        private String videoImg;
        private int userViews;
        private int adType;
        private String createTime;
        /**
         * Object-typed fields such as approvalTime can hold any value or null. Readers must check
         * the runtime type before casting.
         */
        private Object approvalTime;
        private String updateTime;
        /**
         * Defaults to false, and its getter is named isIsDelete, following the same pattern as the
         * live-room record.
         */
        private boolean isDelete;
        private double singlePrice;
        private double minRechargeAmount;
        private double minRenewAmount;
        private double giftRulesFull;
        private int giftRulesSend;
        private String reasonForReview;
        private Object reason;
        private String expirationTime;
        /**
         * Plain boolean, false unless set.
         */
        private boolean prompt;
        private Object totalExposure;
        private Object payTime;
        private Object cancelTime;
        private Object companyName;
        private Object username;
        private Object tagNames;
        private Object videoId;
        private Object amountToBePaid;

        /**
         * Starts false for every new row and is changed only through setItSelected. A freshly
         * created list therefore has no row marked.
         */
        private boolean isItSelected = false;

        /**
         * The accessors drop the leading "is" from the field name, so JavaBeans-style
         * introspection sees a property named itSelected rather than isItSelected.
         */
        public boolean isItSelected() {
            return isItSelected;
        }

        public void setItSelected(boolean itSelected) {
            isItSelected = itSelected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getDeliveryTypeId() {
            return deliveryTypeId;
        }

        public void setDeliveryTypeId(int deliveryTypeId) {
            this.deliveryTypeId = deliveryTypeId;
        }

        public int getExpectedDrainage() {
            return expectedDrainage;
        }

        public void setExpectedDrainage(int expectedDrainage) {
            this.expectedDrainage = expectedDrainage;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getFreeExposure() {
            return freeExposure;
        }

        public void setFreeExposure(int freeExposure) {
            this.freeExposure = freeExposure;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public int getUserViews() {
            return userViews;
        }

        public void setUserViews(int userViews) {
            this.userViews = userViews;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(Object approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public double getMinRechargeAmount() {
            return minRechargeAmount;
        }

        public void setMinRechargeAmount(double minRechargeAmount) {
            this.minRechargeAmount = minRechargeAmount;
        }

        public double getMinRenewAmount() {
            return minRenewAmount;
        }

        public void setMinRenewAmount(double minRenewAmount) {
            this.minRenewAmount = minRenewAmount;
        }

        public double getGiftRulesFull() {
            return giftRulesFull;
        }

        public void setGiftRulesFull(double giftRulesFull) {
            this.giftRulesFull = giftRulesFull;
        }

        public int getGiftRulesSend() {
            return giftRulesSend;
        }

        public void setGiftRulesSend(int giftRulesSend) {
            this.giftRulesSend = giftRulesSend;
        }

        public String getReasonForReview() {
            return reasonForReview;
        }

        public void setReasonForReview(String reasonForReview) {
            this.reasonForReview = reasonForReview;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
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

        public Object getTotalExposure() {
            return totalExposure;
        }

        public void setTotalExposure(Object totalExposure) {
            this.totalExposure = totalExposure;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getTagNames() {
            return tagNames;
        }

        public void setTagNames(Object tagNames) {
            this.tagNames = tagNames;
        }

        public Object getVideoId() {
            return videoId;
        }

        public void setVideoId(Object videoId) {
            this.videoId = videoId;
        }

        public Object getAmountToBePaid() {
            return amountToBePaid;
        }

        public void setAmountToBePaid(Object amountToBePaid) {
            this.amountToBePaid = amountToBePaid;
        }
    }
}
