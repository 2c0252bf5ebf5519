/*
 * Holds one page of product results: a total count, a page count and a list of ReturnDataBean
 * rows, each carrying a product's display, price, stock and sales values. Every member is a plain
 * field with a matching getter and setter, so no value is checked, converted or computed here;
 * whatever a caller or parser assigns comes back unchanged. Fields typed as Object accept any
 * value, so readers must test the runtime type before casting. Primitive fields read as 0 or false
 * when never assigned.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class SelfProductBean extends BaseJSON {

    /**
     * Kept apart from returnData, so its value need not match returnData.size(). Nothing here
     * keeps count, pages and the list in step; it stays 0 if never set.
     */
    private int count;
    private int pages;
    /**
     * Null until assigned, so iterate only after a null check. The setter stores the given
     * reference and the getter returns that same reference, so changes made through either side
     * are visible to both.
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
     * One product row. It is static, so it can be created without an enclosing SelfProductBean
     * instance.
     */
    public static class ReturnDataBean {
        /**
         * Although the field has an is prefix, its accessors are isItSelected and setItSelected,
         * so JavaBeans-style tools name the property itSelected, not isItSelected. Keep that in
         * mind when mapping it by name.
         */
        private boolean isItSelected;
        private int id;
        /**
         * Typed Object, like most of the optional fields below, so it can hold a number, a string
         * or null. Cast it only after an instanceof check.
         */
        private Object num;
        private String name;
        private String image;
        /**
         * Boxed Integer rather than int, so an absent stock stays null instead of becoming 0.
         * Unboxing a null value, for example by assigning it to an int, throws
         * NullPointerException.
         */
        private Integer stock;
        private Object purchaseLimit;
        /**
         * Prices are kept as strings, so any arithmetic or comparison needs parsing first, for
         * example new BigDecimal(memberPrice). That call throws NumberFormatException on empty or
         * non-numeric text and NullPointerException on null.
         */
        private String memberPrice;
        private Object pointsOffer;
        private Object isActivity;
        private Object isEnable;
        private Object productId;
        private Object liveId;
        private Object isDelete;
        private Object accordingButton;
        /**
         * The primitive int fields (status, isSale, salesNum, salesVolumes and isSelfSupport) read
         * as 0 when never assigned, so 0 cannot be told apart from a missing value.
         */
        private int status;
        private Object sort;
        private Object supplierOrgName;
        private int isSale;
        private Object activityType;
        private Object totalSales;
        private int salesNum;
        private Object mallActivityType;
        private Object tianMaoPrice;
        private Object douYinPrice;
        private int salesVolumes;
        private int isSelfSupport;
        /**
         * A second price string, held independently of memberPrice. The bean never compares the
         * two or derives one from the other.
         */
        private String noMemberPrice;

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

        public Object getNum() {
            return num;
        }

        public void setNum(Object num) {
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

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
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

        public Object getPointsOffer() {
            return pointsOffer;
        }

        public void setPointsOffer(Object pointsOffer) {
            this.pointsOffer = pointsOffer;
        }

        public Object getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(Object isActivity) {
            this.isActivity = isActivity;
        }

        public Object getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(Object isEnable) {
            this.isEnable = isEnable;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getLiveId() {
            return liveId;
        }

        public void setLiveId(Object liveId) {
            this.liveId = liveId;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getAccordingButton() {
            return accordingButton;
        }

        public void setAccordingButton(Object accordingButton) {
            this.accordingButton = accordingButton;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getSupplierOrgName() {
            return supplierOrgName;
        }

        public void setSupplierOrgName(Object supplierOrgName) {
            this.supplierOrgName = supplierOrgName;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public Object getActivityType() {
            return activityType;
        }

        public void setActivityType(Object activityType) {
            this.activityType = activityType;
        }

        public Object getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(Object totalSales) {
            this.totalSales = totalSales;
        }

        public int getSalesNum() {
            return salesNum;
        }

        public void setSalesNum(int salesNum) {
            this.salesNum = salesNum;
        }

        public Object getMallActivityType() {
            return mallActivityType;
        }

        public void setMallActivityType(Object mallActivityType) {
            this.mallActivityType = mallActivityType;
        }

        public Object getTianMaoPrice() {
            return tianMaoPrice;
        }

        public void setTianMaoPrice(Object tianMaoPrice) {
            this.tianMaoPrice = tianMaoPrice;
        }

        public Object getDouYinPrice() {
            return douYinPrice;
        }

        public void setDouYinPrice(Object douYinPrice) {
            this.douYinPrice = douYinPrice;
        }

        public int getSalesVolumes() {
            return salesVolumes;
        }

        public void setSalesVolumes(int salesVolumes) {
            this.salesVolumes = salesVolumes;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public String getNoMemberPrice() {
            return noMemberPrice;
        }

        public void setNoMemberPrice(String noMemberPrice) {
            this.noMemberPrice = noMemberPrice;
        }
    }
}
