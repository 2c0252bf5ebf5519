/*
 * Models a goods detail response in which returnData holds a Data record directly, without the
 * extra wrapper layer the check response uses. Data carries the product's identity, prices, stock
 * and sales figures, shipping and warehouse fields, sale and activity flags, a list of
 * ProductImages and a Products block of recommended ProductData items. Most String getters replace
 * null with an empty string and both List getters replace null with a new empty list. A few
 * accessors, however, return the raw field, and some fields use boxed Boolean or Integer types
 * that can be null. Before relying on a non-null result, callers should check which getter they
 * use.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面说明：商品：商品详情信息实体类
 */

public class GoodShopDetailEntity extends BaseJSON {
    /**
     * Null until set and returned unchanged, so callers must check it before reading any detail.
     */
    private Data returnData;

    public GoodShopDetailEntity.Data getReturnData() {
        return returnData;
    }

    public void setReturnData(GoodShopDetailEntity.Data returnData) {
        this.returnData = returnData;
    }

    /**
     * Non-static, so instances need an enclosing GoodShopDetailEntity and are created as outer.new
     * Data().
     */
    public class Data implements Serializable {
        /**
         * 是否是裂变商品
         */
        private boolean isFission;
        /**
         * 是否是营销活动
         */
        private boolean activityType;
        /**
         * 营销活动商品id
         */
        private int activityProductId;
        /**
         * 限购
         */
        private int purchaseLimit;

        /**
         * 经验
         */
        private int experience;
        /**
         * 总销量
         */
        private int totalSales;
        /**
         * 拼团获取拼团人数
         */
        private int payNumber;
        /**
         * 拼团显示剩余库存
         */
        private int salesNum;

        /**
         * preSaleRules, distributionPrice and depotName have plain getters that return null when
         * unset, unlike most strings in this class.
         */
        private String preSaleRules;

        private int isSale;

        private int postageType;

        private boolean isSwitch;

        /**
         * A double, while distributionReward below is a String with its own getter; the two are
         * kept independently and nothing here converts one into the other.
         */
        private double distributionRewards;

        /**
         * Boxed so that it can stay null when no value was set; see isAccordingButton.
         */
        private Boolean accordingButton;

        private String distributionPrice;
        /**
         * 仓库id
         */
        private int depotId;

        /**
         * 仓库名称
         */
        private String depotName;
        /**
         * id, orgId, state, freightId and deliveryFees are plain ints that read as 0 when unset.
         */
        private int id;
        private int orgId;
        private String name;
        /**
         * Price fields are strings; price, freightPrice and marketPrice read as an empty string
         * when null, so callers parsing them as numbers must handle that case.
         */
        private String price;
        private String sn;
        private String image;
        private int stock;
        /**
         * Sales are held as a String here, separate from the int totalSales field, and getSales
         * returns an empty string when null.
         */
        private String sales;
        private int deliveryFees;
        /**
         * Exposed as isDelete and setDelete; like the other primitive flags it is false until set.
         */
        private boolean isDelete;
        private int state;
        private int freightId;
        private String freightPrice;
        private String marketPrice;
        private String productInfo;
        private String specialTip;
        /**
         * Media entries for the product; resType on each ProductImages entry is stored as a raw
         * int with no mapping given here.
         */
        private List<ProductImages> mallProductImages;

        /**
         * uniform, isOffShelf, isFreeShipping and isTop are held as received; nothing here ties
         * isOffShelf to isSale or state.
         */
        private int uniform;
        private boolean isFreeShipping;
        private int isOffShelf;
        private String specificationValue;
        private boolean isTop;
        private String address;
        /**
         * Nested Products block with its own list of ProductData; the getter returns it as is, so
         * it can be null.
         */
        private Products recommendedProducts;
        /**
         * A primitive boolean here, false when unset, while ProductData keeps selfEmployed as a
         * nullable Boolean.
         */
        private boolean selfEmployed;
        /**
         * Unlike the other string getters, a null value here reads as 0.00 rather than an empty
         * string.
         */
        private String distributionReward;
        /**
         * A String here, whereas ProductData keeps isEnable as an int, so values from the two
         * types need separate handling.
         */
        private String isEnable;

        public boolean isFission() {
            return isFission;
        }

        public void setFission(boolean fission) {
            isFission = fission;
        }

        /**
         * activityType is a boolean in this class but an int in GoodShopCheckEntity.Data, so the
         * two cannot be copied across directly.
         */
        public boolean isActivityType() {
            return activityType;
        }

        public void setActivityType(boolean activityType) {
            this.activityType = activityType;
        }

        public int getActivityProductId() {
            return activityProductId;
        }

        public void setActivityProductId(int activityProductId) {
            this.activityProductId = activityProductId;
        }

        public int getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(int purchaseLimit) {
            // purchaseLimit reads as 0 when unset; no meaning for 0 is defined in this class.
            this.purchaseLimit = purchaseLimit;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(int totalSales) {
            this.totalSales = totalSales;
        }

        public int getSalesNum() {
            return salesNum;
        }

        public void setSalesNum(int salesNum) {
            this.salesNum = salesNum;
        }

        public String getPreSaleRules() {
            return preSaleRules;
        }

        public void setPreSaleRules(String preSaleRules) {
            this.preSaleRules = preSaleRules;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getPostageType() {
            return postageType;
        }

        public void setPostageType(int postageType) {
            this.postageType = postageType;
        }

        public boolean isSwitch() {
            return isSwitch;
        }

        /**
         * The accessor pair drops the is prefix, so the bean property is named switch while the
         * field is isSwitch.
         */
        public void setSwitch(boolean aSwitch) {
            isSwitch = aSwitch;
        }

        public double getDistributionRewards() {
            return distributionRewards;
        }

        public void setDistributionRewards(double distributionRewards) {
            this.distributionRewards = distributionRewards;
        }

        /**
         * Returns the boxed value unchanged; unboxing a null result into a boolean throws
         * NullPointerException, so compare with Boolean.TRUE or check for null first.
         */
        public Boolean isAccordingButton() {
            return accordingButton;
        }

        public void setAccordingButton(Boolean accordingButton) {
            this.accordingButton = accordingButton;
        }

        public String getDistributionPrice() {
            return distributionPrice;
        }

        public void setDistributionPrice(String distributionPrice) {
            this.distributionPrice = distributionPrice;
        }


        public int getDepotId() {
            return depotId;
        }

        public void setDepotId(int depotId) {
            this.depotId = depotId;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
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

        public String getName() {
            // Returns an empty string for a null name, so it can be shown directly.
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price==null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSn() {
            return sn == null ? "" : sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getStock() {
            // Primitive stock reads as 0 when unset, so an unset stock cannot be told apart from
            // zero stock.
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSales() {
            return sales == null ? "" : sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public int getDeliveryFees() {
            return deliveryFees;
        }

        public void setDeliveryFees(int deliveryFees) {
            this.deliveryFees = deliveryFees;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getFreightId() {
            return freightId;
        }

        public void setFreightId(int freightId) {
            this.freightId = freightId;
        }

        public String getFreightPrice() {
            return freightPrice == null ? "" : freightPrice;
        }

        public void setFreightPrice(String freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getMarketPrice() {
            return marketPrice == null ? "" : marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getProductInfo() {
            return productInfo == null ? "" : productInfo;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }

        public String getSpecialTip() {
            return specialTip == null ? "" : specialTip;
        }

        public void setSpecialTip(String specialTip) {
            this.specialTip = specialTip;
        }

        public int getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(int payNumber) {
            this.payNumber = payNumber;
        }

        public List<ProductImages> getMallProductImages() {
            // While the field is null a new empty ArrayList is returned but not stored, so items
            // added to that result are discarded.
            return mallProductImages == null ? new ArrayList<>() : mallProductImages;
        }

        public void setMallProductImages(List<ProductImages> mallProductImages) {
            this.mallProductImages = mallProductImages;
        }

        public int getUniform() {
            return uniform;
        }

        public void setUniform(int uniform) {
            this.uniform = uniform;
        }

        public boolean isFreeShipping() {
            return isFreeShipping;
        }

        public void setFreeShipping(boolean freeShipping) {
            isFreeShipping = freeShipping;
        }

        public int getIsOffShelf() {
            return isOffShelf;
        }

        public void setIsOffShelf(int isOffShelf) {
            this.isOffShelf = isOffShelf;
        }

        public String getSpecificationValue() {
            return specificationValue == null ? "" : specificationValue;
        }

        public void setSpecificationValue(String specificationValue) {
            this.specificationValue = specificationValue;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Products getRecommendedProducts() {
            return recommendedProducts;
        }

        public void setRecommendedProducts(Products recommendedProducts) {
            this.recommendedProducts = recommendedProducts;
        }

        public boolean isSelfEmployed() {
            return selfEmployed;
        }

        public void setSelfEmployed(boolean selfEmployed) {
            this.selfEmployed = selfEmployed;
        }

        public String getDistributionReward() {
            return distributionReward == null ? "0.00" : distributionReward;
        }

        public void setDistributionReward(String distributionReward) {
            this.distributionReward = distributionReward;
        }

        public String getIsEnable() {
            return isEnable == null ? "" : isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }
    }

    /**
     * One image entry; orgId is a String here, although Data and ProductData keep orgId as an int,
     * and getOrgId returns it without a null default.
     */
    public class ProductImages implements Serializable {
        private int id;
        private String linkSource;
        private String orgId;
        private int resType;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLinkSource() {
            // A null link source reads as an empty string; the value is not checked as a URL.
            return linkSource == null ? "" : linkSource;
        }

        public void setLinkSource(String linkSource) {
            this.linkSource = linkSource;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }


    /**
     * Recommended-products block with a company name, a logo URL, an automatic flag and the
     * dataList of ProductData items.
     */
    public class Products implements Serializable {
        private String companyName;
        private boolean automatic;
        private String logoUrl;  //商家logo
        private List<GoodShopDetailEntity.ProductData> dataList;

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public boolean isAutomatic() {
            return automatic;
        }

        public void setAutomatic(boolean automatic) {
            this.automatic = automatic;
        }

        public String getLogoUrl() {
            return logoUrl == null ? "" : logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public List<GoodShopDetailEntity.ProductData> getDataList() {
            // Same pattern as getMallProductImages: a fresh empty list while the field is null,
            // never stored back.
            return dataList == null ? new ArrayList<>() : dataList;
        }

        public void setDataList(List<GoodShopDetailEntity.ProductData> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * One recommended item; mallActivityType, selfEmployed and stock are boxed and may be null,
     * while state, isSale and isEnable are ints that read as 0 when unset.
     */
    public class ProductData implements Serializable {

        /**
         * 商品活动类型
         */

        private Integer mallActivityType;
        private String imageUrl;
        private String marketPrice;
        /**
         * orgId and productId are ints, so an unset id reads as 0.
         */
        private int orgId;
        private String price;
        private int productId;
        private String productName;
        /**
         * 商品状态
         */
        private int state;
        /**
         * 商品上下架状态
         */
        private int isSale;
        /**
         * 是否启用
         */
        private int isEnable;
        /**
         * 分销奖励
         */
        private String distributionReward;

        /**
         * 是否自营
         */
        private Boolean selfEmployed;
        /**
         * 库存
         */
        private Integer stock;

        /**
         * Returned as a nullable Integer; assigning it to an int unboxes it and throws
         * NullPointerException when it is null.
         */
        public Integer getMallActivityType() {
            return mallActivityType;
        }

        public void setMallActivityType(Integer mallActivityType) {
            this.mallActivityType = mallActivityType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getDistributionReward() {
            // Returns the raw field, so a missing reward is null here, not the 0.00 that
            // Data.getDistributionReward gives.
            return distributionReward;
        }

        public void setDistributionReward(String distributionReward) {
            this.distributionReward = distributionReward;
        }

        /**
         * Boxed Boolean returned as is, so three states are possible: true, false and null.
         */
        public Boolean getSelfEmployed() {
            return selfEmployed;
        }

        public void setSelfEmployed(Boolean selfEmployed) {
            this.selfEmployed = selfEmployed;
        }

        /**
         * Nullable Integer stock, unlike the primitive int stock in Data, which reads as 0 when
         * unset.
         */
        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMarketPrice() {
            return marketPrice == null ? "" : marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            // A null name reads as an empty string, as imageUrl, marketPrice and price also do.
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
