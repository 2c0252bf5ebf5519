/*
 * Carries one goods line: SKU and product ids, quantity, name, image and spec text, several price
 * and freight figures, warehouse, depot and supplier details, distribution earnings, review data,
 * refund, sale, activity and pre-sale state, and a UI selection flag. Every method is a plain
 * getter or setter with no checks or derived values, so totals, formatted strings and flags hold
 * only what whoever fills the object put there. Many amounts are typed Object, with String copies
 * beside them, so readers cast or parse according to what was stored.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the values actually held in the Object and
 * List<?> fields are serializable too; the primitive, String and Integer fields always are.
 */
public class ListGoodsEntity implements Serializable {

    /**
     * The explicit false matches the Java default, so every new entity starts unselected until
     * setChecked is called.
     */
    private boolean isChecked = false;           //是否选中    默认否
    /**
     * Integer rather than int, so it can be null when no SKU key was set, while the int ids below
     * read 0 in that case.
     */
    private Integer aboutId;    //sku主键
    private int id;
    private long orderId;
    /**
     * Like the other Object-typed fields here, this can hold a number, string, boolean or null
     * depending on the setter call, so readers need an instanceof check before casting.
     */
    private Object isUniform;
    private Object image;
    private int amount;                       //产品数量
    private String productName;
    /**
     * A double, while the market, cost, total and freight prices are Object and oldPrice,
     * realPrice and earnPrice are Strings; no method here converts between these forms or keeps
     * them in step.
     */
    private double price;
    private String productImage;
    private int productId;
    private long orgId;
    private Object primaryKeyOrder;
    private String realSpecificationNames;
    private Object weight;
    private Object coding;
    private Object marketPrice;     //市场价
    private Object costPrice;    //成本价
    private Object volume;
    private int freightId;           //邮费模板ID
    private int state;
    private Object cityId;
    private Object freightPrice;       //运费
    private Object freightState;       //是否免邮
    private Object warehouseId;      //仓库id
    private String warehouseName;      //仓库名称
    private Object supplierId;      //供货商主键
    private String supplierName;//供货商名称
    /**
     * Set independently of the untyped freightState and of productFreightPrice; no method ties the
     * flag to either value.
     */
    private boolean isFreeShipping;           //运费是否免费
    private double productFreightPrice;           //运费
    private Object totalPrice;                //总价
    private String totalPriceFormat;                //总价
    private String productItemName;    //商品属性

    /**
     * An int, so only whole discount values fit here, unlike price, which is a double.
     */
    private int discountedPrice;    //活动折扣
    private String couponName;
    private String oldPrice;

///////////////////////////////评价有用/////////////////////////////////////////////////
    private boolean isAppraise;   //是否评论过
    private int rank;  //评分
    private String content; //评价内容
    private Object profitMargin;                //分销商利润率
    private Object distributionRewards;    //分销商奖励
    private String profitMarginFormat;                //分销商利润率
    private String distributionRewardsFormat;    //分销商奖励
    private String earnPrice;
    private String totalEarnPrice;
    /**
     * Unbounded wildcard list: elements come back as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> imageList;
    private boolean ownerShopDistribution;//自营店对单品分销利润的开启状态(true为开启状态）
    private String realPrice;
    /**
     * An int rather than a boolean, so more than two refund states can be stored, and an unset
     * value reads 0.
     */
    private int refunds; //是否可以申请退款
    private boolean isSale; //商品是否允许售卖
    private String depotId;
    private String depotName;
    private String distributeDepotName;
    private String productNum;
    private boolean isActivity;
    private String  activityTotalDiscount;
    private String preSaleDeliveryTime;//预售发货时间
    private int channel;
    /**
     * Stored as given; nothing here compares preSaleDeliveryTime with the current time to derive
     * it.
     */
    private boolean preSaleTimeOut;//预售周期是否已过



    public Integer getAboutId() {
        return aboutId;
    }

    public void setAboutId(Integer aboutId) {
        this.aboutId = aboutId;
    }

    public int getRefunds() {
        return refunds;
    }

    public void setRefunds(int refunds) {
        this.refunds = refunds;
    }

    public boolean isPreSaleTimeOut() {
        return preSaleTimeOut;
    }

    public void setPreSaleTimeOut(boolean preSaleTimeOut) {
        this.preSaleTimeOut = preSaleTimeOut;
    }

    /**
     * By JavaBeans naming, isSale()/setSale describe a property named sale while the field is
     * isSale, so mapping by property name and mapping by field name use different keys;
     * isActivity, isFreeShipping, isAppraise and isChecked follow the same pattern.
     */
    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public String getPreSaleDeliveryTime() {
        return preSaleDeliveryTime;
    }

    public void setPreSaleDeliveryTime(String preSaleDeliveryTime) {
        this.preSaleDeliveryTime = preSaleDeliveryTime;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public String getActivityTotalDiscount() {
        return activityTotalDiscount;
    }

    public void setActivityTotalDiscount(String activityTotalDiscount) {
        this.activityTotalDiscount = activityTotalDiscount;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDistributeDepotName() {
        return distributeDepotName;
    }

    public void setDistributeDepotName(String distributeDepotName) {
        this.distributeDepotName = distributeDepotName;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getEarnPrice() {
        return earnPrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }

    public boolean isOwnerShopDistribution() {
        return ownerShopDistribution;
    }

    public void setOwnerShopDistribution(boolean ownerShopDistribution) {
        this.ownerShopDistribution = ownerShopDistribution;
    }

    public String getTotalEarnPrice() {
        return totalEarnPrice;
    }

    public void setTotalEarnPrice(String totalEarnPrice) {
        this.totalEarnPrice = totalEarnPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getProductItemName() {
        return productItemName;
    }

    public void setProductItemName(String productItemName) {
        this.productItemName = productItemName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Object getIsUniform() {
        return isUniform;
    }

    public void setIsUniform(Object isUniform) {
        this.isUniform = isUniform;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    /**
     * A plain int with no lower bound enforced, so zero or negative quantities are accepted
     * unchanged.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores and returns the double as is; any rounding for display belongs to the String fields
     * such as totalPriceFormat.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public Object getPrimaryKeyOrder() {
        return primaryKeyOrder;
    }

    public void setPrimaryKeyOrder(Object primaryKeyOrder) {
        this.primaryKeyOrder = primaryKeyOrder;
    }

    public String getRealSpecificationNames() {
        return realSpecificationNames;
    }

    public void setRealSpecificationNames(String realSpecificationNames) {
        this.realSpecificationNames = realSpecificationNames;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public Object getCoding() {
        return coding;
    }

    public void setCoding(Object coding) {
        this.coding = coding;
    }

    public Object getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Object marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Object getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Object costPrice) {
        this.costPrice = costPrice;
    }

    public Object getVolume() {
        return volume;
    }

    public void setVolume(Object volume) {
        this.volume = volume;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getFreightId() {
        return freightId;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getCityId() {
        return cityId;
    }

    public void setCityId(Object cityId) {
        this.cityId = cityId;
    }

    public Object getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(Object freightPrice) {
        this.freightPrice = freightPrice;
    }

    public Object getFreightState() {
        return freightState;
    }

    public void setFreightState(Object freightState) {
        this.freightState = freightState;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Object getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Object supplierId) {
        this.supplierId = supplierId;
    }

    public boolean isFreeShipping() {
        return isFreeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        isFreeShipping = freeShipping;
    }

    /**
     * Defaults to 0.0 when never set, which reads the same as a zero freight charge.
     */
    public double getProductFreightPrice() {
        return productFreightPrice;
    }

    public void setProductFreightPrice(double productFreightPrice) {
        this.productFreightPrice = productFreightPrice;
    }

    /**
     * Returns whatever was stored, possibly null; totalPriceFormat is a separate String that this
     * setter does not update.
     */
    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Object totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPriceFormat() {
        return totalPriceFormat;
    }

    public void setTotalPriceFormat(String totalPriceFormat) {
        this.totalPriceFormat = totalPriceFormat;
    }

    /**
     * Returns 0 when no discount was set, so zero and absent look alike.
     */
    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public boolean isAppraise() {
        return isAppraise;
    }

    public void setAppraise(boolean appraise) {
        isAppraise = appraise;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Object getProfitMargin() {
        return profitMargin;
    }

    public void setProfitMargin(Object profitMargin) {
        this.profitMargin = profitMargin;
    }

    public Object getDistributionRewards() {
        return distributionRewards;
    }

    public void setDistributionRewards(Object distributionRewards) {
        this.distributionRewards = distributionRewards;
    }

    public String getProfitMarginFormat() {
        return profitMarginFormat;
    }

    public void setProfitMarginFormat(String profitMarginFormat) {
        this.profitMarginFormat = profitMarginFormat;
    }

    public String getDistributionRewardsFormat() {
        return distributionRewardsFormat;
    }

    public void setDistributionRewardsFormat(String distributionRewardsFormat) {
        this.distributionRewardsFormat = distributionRewardsFormat;
    }

    /**
     * Returns the stored list reference itself, so changes made through it by a caller are seen by
     * this entity.
     */
    public List<?> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's reference without copying; null is accepted and later returned by
     * getImageList.
     */
    public void setImageList(List<?> imageList) {
        this.imageList = imageList;
    }

    /**
     * A String, while warehouseId is an untyped Object, so the two ids are read in different ways.
     */
    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }
}
