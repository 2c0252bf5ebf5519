/*
 * Models the result of checking a goods item. returnData wraps a Data record with sale flags,
 * purchase limits, cart, stock, price and specification details; Data in turn lists Good
 * specifications, and each Good lists GoodValue options with their own stock and select flag.
 * Reaching the record takes two steps, getReturnData().getData(), and either step can yield null.
 * Inside Data, Good and GoodValue, every String getter turns null into an empty string and every
 * List getter turns null into a new empty list. Those substitutes are not written back to the
 * fields, so changes made to a returned empty list are lost.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面说明：商城：商品信息-检测
 *
 */

public class GoodShopCheckEntity extends BaseJSON {
    /**
     * Null until set; getReturnData returns it unchanged.
     */
    private com.cytatia.goodshop.bean.GoodShopCheckEntity.ReturnData returnData;

    public com.cytatia.goodshop.bean.GoodShopCheckEntity.ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(com.cytatia.goodshop.bean.GoodShopCheckEntity.ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Adds a single layer around Data; like the other nested classes it is non-static, so an
     * instance needs an enclosing GoodShopCheckEntity and is created as outer.new ReturnData().
     */
    public class ReturnData implements Serializable {
        private com.cytatia.goodshop.bean.GoodShopCheckEntity.Data data;

        public com.cytatia.goodshop.bean.GoodShopCheckEntity.Data getData() {
            return data;
        }

        public void setData(com.cytatia.goodshop.bean.GoodShopCheckEntity.Data data) {
            this.data = data;
        }
    }

    /**
     * Numeric flags such as isSale, activityType, status, uniform and sourceType are stored as raw
     * ints and read as 0 when unset; the code here gives no mapping for their values.
     */
    public class Data implements Serializable {
        /*商品上架标识*/
        private int isSale;
        /*商品本身是否被购买*/
        private boolean purchase;
        /*商品活动类型*/
        private int activityType;
        /*商品限制购买数量*/
        private int purchaseLimit;
        /*商品的一级佣金*/
        private double distributionRewards;
        /*购物车id*/
        private String shopCartId;
        /*商品id*/
        private int productId;
        /*产品规格id*/
        private int productItemId;
        /*数量*/
        private int quantity;
        /*库存*/
        private int stock;
        /*商品图片*/
        private String image;
        /*规格值*/
        private String specificationValues;
        /*状态*/
        private int status;
        private int uniform;

        /*规格id的集合*/
        private List<Integer> specificationIds;

        /**
         * Full specification tree for the item, while specificationIds holds plain ids; the two
         * lists are stored separately and nothing here keeps them in step.
         */
        private List<GoodShopCheckEntity.Good> specifications;
        /**
         * Prices are held as strings, so any arithmetic needs explicit parsing by the caller, and
         * each getter returns an empty string for null, which that parsing has to handle.
         */
        private String costPrice;
        /**
         * A string counterpart to the double distributionRewards above; they are separate fields
         * with separate accessors, getDistributionReward and getDistributionRewards.
         */
        private String distributionReward;
        private String price;
        private int sourceType;

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public boolean isPurchase() {
            return purchase;
        }

        public void setPurchase(boolean purchase) {
            this.purchase = purchase;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(int purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public double getDistributionRewards() {
            return distributionRewards;
        }

        public void setDistributionRewards(double distributionRewards) {
            this.distributionRewards = distributionRewards;
        }

        public String getShopCartId() {
            // Gives an empty string instead of null, so a missing cart id reads the same as an
            // empty one.
            return shopCartId == null ? "" : shopCartId;
        }

        public void setShopCartId(String shopCartId) {
            this.shopCartId = shopCartId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductItemId() {
            return productItemId;
        }

        public void setProductItemId(int productItemId) {
            this.productItemId = productItemId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSpecificationValues() {
            return specificationValues == null ? "" : specificationValues;
        }

        public void setSpecificationValues(String specificationValues) {
            this.specificationValues = specificationValues;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUniform() {
            return uniform;
        }

        public void setUniform(int uniform) {
            this.uniform = uniform;
        }

        public List<Integer> getSpecificationIds() {
            // Returns a fresh ArrayList on each call while the field is null, so two calls give
            // different objects and adding to the result stores nothing.
            return specificationIds == null ? new ArrayList<>() : specificationIds;
        }

        public void setSpecificationIds(List<Integer> specificationIds) {
            this.specificationIds = specificationIds;
        }

        public List<GoodShopCheckEntity.Good> getSpecifications() {
            return specifications == null ? new ArrayList<>() : specifications;
        }

        public void setSpecifications(List<GoodShopCheckEntity.Good> specifications) {
            this.specifications = specifications;
        }

        public String getCostPrice() {
            return costPrice == null ? "" : costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getDistributionReward() {
            return distributionReward == null ? "" : distributionReward;
        }

        public void setDistributionReward(String distributionReward) {
            this.distributionReward = distributionReward;
        }
    }

    /**
     * 页面说明：商品：商品规格实体类0
     */
    public class Good implements Serializable {
        /**
         * One specification with its id, its name and its list of GoodValue options.
         */
        private int specificationId;
        private String specificationName;
        private List<GoodShopCheckEntity.GoodValue> specificationValues;
        /**
         * Public field with no accessor; callers read and write isSelect directly, and it is false
         * until set.
         */
        public boolean isSelect;

        public String getSpecificationName() {
            return specificationName == null ? "" : specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public List<GoodShopCheckEntity.GoodValue> getSpecificationValues() {
            return specificationValues == null ? new ArrayList<>() : specificationValues;
        }

        public void setSpecificationValues(List<GoodShopCheckEntity.GoodValue> specificationValues) {
            this.specificationValues = specificationValues;
        }

        public int getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(int specificationId) {
            this.specificationId = specificationId;
        }
    }

    /**
     * One option under a Good, with its own id, name, select flag and a stock count kept apart
     * from the stock in Data.
     */
    public class GoodValue implements Serializable {
        private int specificationValueId;
        private String specificationValueName;
        /**
         * Per-option selection flag, separate from the isSelect field of the enclosing Good.
         */
        private boolean select;
        private int stock;

        public int getSpecificationValueId() {
            return specificationValueId;
        }

        public void setSpecificationValueId(int specificationValueId) {
            this.specificationValueId = specificationValueId;
        }

        public String getSpecificationValueName() {
            return specificationValueName == null ? "" : specificationValueName;
        }

        public void setSpecificationValueName(String specificationValueName) {
            this.specificationValueName = specificationValueName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
