/*
 * Holds a paged product list: a page total and an item count sit beside the list of item rows, and
 * the status fields come from BaseJSON. Each row carries ids, display text, prices and flags as
 * plain fields behind get and set pairs, with no checks or computed values, so whatever fills the
 * bean decides every value. Unset primitives read as 0 or false, while unset strings, the list and
 * activityType read as null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class AlreadyProductListBean extends BaseJSON {
    /**
     * Neither pages nor count is computed from returnData; the three are stored independently, so
     * count can differ from returnData.size().
     */
    private int pages;
    private int count;
    private List<ReturnDataBean> returnData;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so rows are built as new AlreadyProductListBean.ReturnDataBean() without an
     * outer instance.
     */
    public static class ReturnDataBean {
        private int id;
        private int liveId;
        private int productId;
        private String name;
        private String image;
        /**
         * These three prices are strings and must be parsed before arithmetic, for example "19.90"
         * to 19.90; tianMaoPrice and douYinPrice below are already doubles.
         */
        private String memberPrice;
        private String noMemberPrice;
        private String pointsOffer;
        private int stock;
        private int purchaseLimit;
        private int num;
        /**
         * isExplain, isSale and isSelfSupport are ints rather than booleans; no code here
         * restricts them to particular values.
         */
        private int isExplain;
        private int isSale;
        private int isSelfSupport;
        private boolean isActivity;
        private boolean isEnable;
        private boolean accordingButton;
        /**
         * Boxed, so it stays null when never set, and unboxing getActivityType() into an int then
         * throws NullPointerException; the other numeric fields default to 0 instead.
         */
        private Integer activityType;
        private double tianMaoPrice;
        private double douYinPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getNoMemberPrice() {
            return noMemberPrice;
        }

        public void setNoMemberPrice(String noMemberPrice) {
            this.noMemberPrice = noMemberPrice;
        }

        public String getPointsOffer() {
            return pointsOffer;
        }

        public void setPointsOffer(String pointsOffer) {
            this.pointsOffer = pointsOffer;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(int purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIsExplain() {
            return isExplain;
        }

        public void setIsExplain(int isExplain) {
            this.isExplain = isExplain;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        /**
         * Bean introspection strips the "is" prefix and lowercases the next letter, so this getter
         * exposes a property named isActivity, matching the field; isIsEnable does the same for
         * isEnable.
         */
        public boolean isIsActivity() {
            return isActivity;
        }

        public void setIsActivity(boolean isActivity) {
            this.isActivity = isActivity;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isAccordingButton() {
            return accordingButton;
        }

        public void setAccordingButton(boolean accordingButton) {
            this.accordingButton = accordingButton;
        }

        public Integer getActivityType() {
            return activityType;
        }

        public void setActivityType(Integer activityType) {
            this.activityType = activityType;
        }

        public double getTianMaoPrice() {
            return tianMaoPrice;
        }

        public void setTianMaoPrice(double tianMaoPrice) {
            this.tianMaoPrice = tianMaoPrice;
        }

        public double getDouYinPrice() {
            return douYinPrice;
        }

        public void setDouYinPrice(double douYinPrice) {
            this.douYinPrice = douYinPrice;
        }
    }
}
