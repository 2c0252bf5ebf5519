/*
 * Describes a product-detail response. The outer bean keeps returnData, userInfo and count as
 * untyped Objects, and the static nested ReturnDataBean describes a product-level summary (stock,
 * prices, shipping, seller and sharing fields) together with a list of DataBean entries, each one
 * a specification row as the sample shows. Every class only stores values through accessors, and
 * nothing is derived. Because returnData is declared as Object, getting a ReturnDataBean out of it
 * is left to the caller, by a cast or a separate conversion. Prices are kept as Strings
 * throughout, while counts and ids use int or long.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class DetailChooseProductBean extends BaseJSON {


    /**
     * userInfo : null
     * count : null
     */

    private Object returnData;
    /**
     * Both slots are untyped and returned exactly as stored, with no conversion.
     */
    private Object userInfo;
    private Object count;

    /**
     * Returns the Object as stored. It is not turned into a ReturnDataBean here, so a caller
     * expecting that type must check it with instanceof before casting.
     */
    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    /**
     * Static nested class, so it can be instantiated without an outer bean. Its summary fields and
     * its data list are independent: nothing here sums or copies values from the DataBean entries
     * into the summary.
     */
    public static class ReturnDataBean {
        /**
         * total : 13
         * pages : 2
         * stock : 33
         * freightId : 5004
         * isFreeShipping : false
         * freight : 0
         * postageType : 3
         * income :
         * price : 40
         * marketPrice : 50
         * shopName : 这是更新的名称
         * num : 0
         * soldNum : 0
         * orgId : 6122
         * isEnable : true
         * supplierName :
         * url :
         * shareContent : 商品分享
         * distributionPrice : 40
         * accordingButton : false
         * productName : null
         * isSwitch : false
         * depotName :
         * isSale : 0
         */

        private int total;
        /**
         * total and pages are stored as received; this class does not derive one from the other.
         */
        private int pages;
        /**
         * Product-level stock, kept separately from each DataBean's own stock field. No code here
         * adds the entries' stock into it, so the two can differ.
         */
        private int stock;
        private int freightId;
        /**
         * One field behind two accessor pairs. isFreeShipping/setFreeShipping and
         * isIsFreeShipping/setIsFreeShipping all touch this same field, so either name sees the
         * same value.
         */
        private boolean isFreeShipping;
        /**
         * freight is a String while freightId and postageType are ints. Using freight as a number
         * means parsing it first.
         */
        private String freight;
        /**
         * A numeric code stored without any range check; this class attaches no meaning to its
         * values.
         */
        private int postageType;
        private String income;
        /**
         * price, marketPrice and distributionPrice are all Strings. Comparing them as numbers
         * requires parsing, and the caller must guard against text that does not parse.
         */
        private String price;
        private String marketPrice;
        private String shopName;
        private int num;
        private int soldNum;
        /**
         * Declared long here but int in DataBean. Comparing the two widens the int side to long,
         * so equal ids still compare equal.
         */
        private long orgId;
        private String logoUrl;
        /**
         * Like isFreeShipping, this field is reachable through both isEnable/setEnable and
         * isIsEnable/setIsEnable.
         */
        private boolean isEnable;
        private String img;
        private String supplierName;
        private String url;
        private String shareContent;
        private String distributionPrice;
        private boolean accordingButton;
        private String productName;
        /**
         * The accessors isSwitch/setSwitch use the property name switch while the field is
         * isSwitch. Field-based and accessor-based mapping see different names.
         */
        private boolean isSwitch;
        private String depotName;
        /**
         * An int, not a boolean, despite the is prefix. Values are stored without checks, and an
         * unset value reads as 0.
         */
        private int isSale;
        /**
         * The entry list. It is null if never set and returned by reference, so callers must
         * null-check it, and edits made through getData change this bean.
         */
        private List<DataBean> data;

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

        public void setSwitch(boolean aSwitch) {
            isSwitch = aSwitch;
        }

        public boolean isAccordingButton() {
            return accordingButton;
        }

        public void setAccordingButton(boolean accordingButton) {
            this.accordingButton = accordingButton;
        }

        public String getDistributionPrice() {
            return distributionPrice;
        }

        public void setDistributionPrice(String distributionPrice) {
            this.distributionPrice = distributionPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * Member order has no effect; getShopName and setShopName are only split apart by other
         * accessors.
         */
        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public boolean isFreeShipping() {
            return isFreeShipping;
        }

        public void setFreeShipping(boolean freeShipping) {
            isFreeShipping = freeShipping;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Second getter for the same field as isFreeShipping(), so the two always return the same
         * value.
         */
        public boolean isIsFreeShipping() {
            return isFreeShipping;
        }

        /**
         * Writes the same field as setFreeShipping, so whichever of the two is called last decides
         * the value.
         */
        public void setIsFreeShipping(boolean isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Same field as isEnable(); both getters always agree.
         */
        public boolean isIsEnable() {
            return isEnable;
        }

        /**
         * Shares its field with setEnable, so the last call of either wins.
         */
        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getFreightId() {
            return freightId;
        }

        public void setFreightId(int freightId) {
            this.freightId = freightId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One specification row, nested statically so it can be built without a ReturnDataBean.
         * Many columns are typed Object, matching those shown as null in the sample. Their getters
         * hand back whatever was stored, with no type guarantee, so callers must check the runtime
         * type before casting.
         */
        public static class DataBean {
            /**
             * id : 126286
             * productId : 33029
             * specificationId : 125829
             * realSpecificationIds : 125829
             * realSpecificationNames : 20ml/瓶
             * url : null
             * price : 40
             * stock : 0
             * sales : 2
             * productName : null
             * orgId : 6122
             * created : 2022-08-02T16:01:08
             * updated : 2022-08-02T16:01:08
             * isDelete : false
             * isEnable : true
             * coding : null
             * weight : null
             * volume : null
             * marketPrice : null
             * costPrice : null
             * isUniform : true
             * isFreeShipping : false
             * isUpdate : null
             * profitMargin : 0
             * distributionRewards : 0
             * isStartUsing : 1
             * warehouseId : null
             * supplierName : null
             * soldNum : null
             * income : null
             */

            private int id;
            /**
             * A primitive int, so an unset productId reads as 0 rather than null.
             */
            private int productId;
            /**
             * Typed Object even though the sample shows a number. The concrete class depends on
             * how it was set, so callers check it before casting.
             */
            private Object specificationId;
            /**
             * Kept as one String, not a list; in the sample it holds the same digits as
             * specificationId. Any splitting into several ids is left to callers.
             */
            private String realSpecificationIds;
            /**
             * Display text for the chosen specification, stored verbatim and never parsed here.
             */
            private String realSpecificationNames;
            private String image;
            private Object url;
            private String price;
            /**
             * Per-row stock as an int, separate from the summary stock in ReturnDataBean.
             */
            private int stock;
            /**
             * sales is a String here, while stock beside it is an int, so the two need different
             * handling before any arithmetic.
             */
            private String sales;
            private Object productName;
            /**
             * int here against long in ReturnDataBean. A value beyond the int range can be held
             * only by the outer field.
             */
            private int orgId;
            /**
             * created and updated keep the raw date-time text in the sample's ISO-style form;
             * nothing here parses, orders or compares them.
             */
            private String created;
            private String updated;
            /**
             * Each boolean in this class has a single isIsX/setIsX pair. That differs from
             * ReturnDataBean, where two pairs share some fields.
             */
            private boolean isDelete;
            private boolean isEnable;
            private Object coding;
            private Object weight;
            private Object volume;
            private Object marketPrice;
            private Object costPrice;
            private boolean isUniform;
            private boolean isFreeShipping;
            private Object isUpdate;
            /**
             * profitMargin and distributionRewards are Strings, so any percentage or amount math
             * means parsing them first.
             */
            private String profitMargin;
            private String distributionRewards;//立即购买分销佣金
            /**
             * Absent from the sample; it is a primitive boolean, so when never set it reads as
             * false.
             */
            private boolean ownerShopDistribution;

            public boolean isOwnerShopDistribution() {
                return ownerShopDistribution;
            }

            public void setOwnerShopDistribution(boolean ownerShopDistribution) {
                this.ownerShopDistribution = ownerShopDistribution;
            }

            /**
             * Declared after the ownerShopDistribution accessors, but field position has no
             * effect. It is an int holding values such as the sample's 1, not a boolean.
             */
            private int isStartUsing;
            private Object warehouseId;
            private Object supplierName;
            /**
             * Object here, while ReturnDataBean has soldNum as an int. Code moving a value between
             * them needs a cast or conversion.
             */
            private Object soldNum;
            private Object income;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isIsUniform() {
                return isUniform;
            }

            public void setIsUniform(boolean isUniform) {
                this.isUniform = isUniform;
            }

            public String getRealSpecificationIds() {
                return realSpecificationIds;
            }

            public void setRealSpecificationIds(String realSpecificationIds) {
                this.realSpecificationIds = realSpecificationIds;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getUpdated() {
                return updated;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public boolean isIsDelete() {
                return isDelete;
            }

            public void setIsDelete(boolean isDelete) {
                this.isDelete = isDelete;
            }

            public boolean isIsEnable() {
                return isEnable;
            }

            public void setIsEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }

            public String getPrice() {
                return price;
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

            public Object getSpecificationId() {
                return specificationId;
            }

            public void setSpecificationId(Object specificationId) {
                this.specificationId = specificationId;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public int getOrgId() {
                return orgId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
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

            public Object getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(Object isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getProfitMargin() {
                return profitMargin;
            }

            public void setProfitMargin(String profitMargin) {
                this.profitMargin = profitMargin;
            }

            public String getDistributionRewards() {
                return distributionRewards;
            }

            public void setDistributionRewards(String distributionRewards) {
                this.distributionRewards = distributionRewards;
            }

            public int getIsStartUsing() {
                return isStartUsing;
            }

            public void setIsStartUsing(int isStartUsing) {
                this.isStartUsing = isStartUsing;
            }

            public Object getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(Object warehouseId) {
                this.warehouseId = warehouseId;
            }

            public Object getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(Object supplierName) {
                this.supplierName = supplierName;
            }

            public Object getSoldNum() {
                return soldNum;
            }

            public void setSoldNum(Object soldNum) {
                this.soldNum = soldNum;
            }

            public Object getIncome() {
                return income;
            }

            public void setIncome(Object income) {
                this.income = income;
            }

            public boolean isIsFreeShipping() {
                return isFreeShipping;
            }

            public void setIsFreeShipping(boolean isFreeShipping) {
                this.isFreeShipping = isFreeShipping;
            }
        }
    }
}
