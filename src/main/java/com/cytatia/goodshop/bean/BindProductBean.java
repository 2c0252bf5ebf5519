/*
 * Models a response with a single ReturnDataBean product entry in returnData, plus untyped count
 * and pages values. ReturnDataBean holds display values as strings (name, image, prices, points
 * offer), stock and quantity as ints, and several flags. Several of its ids are typed Object, so
 * whatever value is assigned is kept as is. The accessors store and return values unchanged.
 */
package com.cytatia.goodshop.bean;

public class BindProductBean extends BaseJSON {

    private ReturnDataBean returnData;

    /**
     * count and pages are Object, so callers must check their runtime type before treating them as
     * numbers.
     */
    private Object count;
    private Object pages;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getPages() {
        return pages;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    /**
     * Static nested, so it can be created without an outer BindProductBean.
     */
    public static class ReturnDataBean {
        private boolean accordingButton;
        private Object id;
        private int num;
        private String name;
        private String image;
        private int stock;
        private Object purchaseLimit;
        /**
         * Prices are strings, so no arithmetic or rounding happens here; parse them before
         * comparing.
         */
        private String memberPrice;
        private String noMemberPrice;
        private String pointsOffer;
        private boolean isActivity;
        private boolean isEnable;
        /**
         * An int, unlike id and liveId, which are Object; when unset it reads as 0.
         */
        private int productId;
        private Object liveId;
        private Object sort;

        /**
         * 删除
         */
        private Boolean isDelete;

        /**
         * Returns the boxed field as is, so it returns null when nothing has set it.
         */
        public Boolean isDelete() {
            return isDelete;
        }

        /**
         * Accepts null, unlike setIsDelete, which takes a primitive and so always stores true or
         * false.
         */
        public void setDelete(Boolean delete) {
            isDelete = delete;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public Object getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(Object purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getPointsOffer() {
            return pointsOffer;
        }

        public void setPointsOffer(String pointsOffer) {
            this.pointsOffer = pointsOffer;
        }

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

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public Object getLiveId() {
            return liveId;
        }

        public void setLiveId(Object liveId) {
            this.liveId = liveId;
        }

        public boolean isAccordingButton() {
            return accordingButton;
        }

        public void setAccordingButton(boolean accordingButton) {
            this.accordingButton = accordingButton;
        }

        /**
         * Unboxes the field: it returns true or false once the field is set, and throws
         * NullPointerException while the field is still null, where isDelete() returns the null
         * instead.
         */
        public boolean getIsDelete() {
            return isDelete;
        }

        /**
         * Autoboxes its primitive argument into the same field that setDelete writes.
         */
        public void setIsDelete(boolean delete) {
            isDelete = delete;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public String getNoMemberPrice() {
            return noMemberPrice;
        }

        public void setNoMemberPrice(String noMemberPrice) {
            this.noMemberPrice = noMemberPrice;
        }
    }
}
