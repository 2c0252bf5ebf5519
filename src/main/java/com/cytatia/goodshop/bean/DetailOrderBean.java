/*
 * Holds one order's details in a single ReturnDataBean: status, times, store names, counts, money
 * amounts, flags, the item list and the address list. Every field is a plain value behind a get
 * and set pair with no checks or computed values, so totals such as totalPrice are stored as given
 * and never recomputed from the items. Times and money amounts are strings, codes are ints and
 * flags are booleans. The address type is nested inside ReturnDataBean.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class DetailOrderBean extends BaseJSON {
    /**
     * Null until set, so callers must check it before reading any order field.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, built as new DetailOrderBean.ReturnDataBean() without an outer instance.
     */
    public static class ReturnDataBean {
        private String orderId;
        /**
         * An int code whose allowed values are not checked here; unset it reads as 0.
         */
        private int state;
        /**
         * Bean introspection turns getCTime into a property named CTime, because its first two
         * letters are uppercase, while reflection on the field gives cTime, so tools using
         * accessors and tools using fields see different names.
         */
        private String cTime;
        /**
         * All four times are strings stored as received; none is parsed or checked against the
         * others, so any of them may be null.
         */
        private String payTime;
        private String deliveryTime;
        private String completeTime;
        private String aboutId;
        private String orderSuorce;
        private String orgStoreName;
        private String supplierStoreName;
        private String depotName;
        /**
         * num, paymentMethod and postageType are ints with no range checks; unset they read 0,
         * which cannot be told apart from an explicit 0.
         */
        private int num;
        private int paymentMethod;
        private int postageType;
        /**
         * Money amounts are strings, so arithmetic needs parsing; BigDecimal keeps "0.10" exact,
         * whereas adding the doubles 0.1 and 0.2 gives 0.30000000000000004.
         */
        private String oldPrice;
        private String totalPrice;
        private String productFreightPrice;
        private String supplierPrice;
        private String distributionRewardsPrice;
        private String activityTotalDiscount;
        private String totalEarnPrice;
        /**
         * remark and remarks are two separate fields with their own accessors; setting one leaves
         * the other untouched.
         */
        private String remark;
        private String remarks;
        /**
         * The four flags default to false, so an unset flag cannot be told apart from an explicit
         * false.
         */
        private boolean existAfterSale;
        private boolean ownerShopDistribution;
        private boolean splittingOrder;
        private boolean activity;
        private List<ListGoodsEntity> itemOrderResps;
        private List<OrderGoodsAddressesBean> orderGoodsAddresses;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCTime() {
            return cTime;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getAboutId() {
            return aboutId;
        }

        public void setAboutId(String aboutId) {
            this.aboutId = aboutId;
        }

        public String getOrderSuorce() {
            return orderSuorce;
        }

        public void setOrderSuorce(String orderSuorce) {
            this.orderSuorce = orderSuorce;
        }

        public String getOrgStoreName() {
            return orgStoreName;
        }

        public void setOrgStoreName(String orgStoreName) {
            this.orgStoreName = orgStoreName;
        }

        public String getSupplierStoreName() {
            return supplierStoreName;
        }

        public void setSupplierStoreName(String supplierStoreName) {
            this.supplierStoreName = supplierStoreName;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getPostageType() {
            return postageType;
        }

        public void setPostageType(int postageType) {
            this.postageType = postageType;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getProductFreightPrice() {
            return productFreightPrice;
        }

        public void setProductFreightPrice(String productFreightPrice) {
            this.productFreightPrice = productFreightPrice;
        }

        public String getSupplierPrice() {
            return supplierPrice;
        }

        public void setSupplierPrice(String supplierPrice) {
            this.supplierPrice = supplierPrice;
        }

        public String getDistributionRewardsPrice() {
            return distributionRewardsPrice;
        }

        public void setDistributionRewardsPrice(String distributionRewardsPrice) {
            this.distributionRewardsPrice = distributionRewardsPrice;
        }

        public String getActivityTotalDiscount() {
            return activityTotalDiscount;
        }

        public void setActivityTotalDiscount(String activityTotalDiscount) {
            this.activityTotalDiscount = activityTotalDiscount;
        }

        public String getTotalEarnPrice() {
            return totalEarnPrice;
        }

        public void setTotalEarnPrice(String totalEarnPrice) {
            this.totalEarnPrice = totalEarnPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isExistAfterSale() {
            return existAfterSale;
        }

        public void setExistAfterSale(boolean existAfterSale) {
            this.existAfterSale = existAfterSale;
        }

        public boolean isOwnerShopDistribution() {
            return ownerShopDistribution;
        }

        public void setOwnerShopDistribution(boolean ownerShopDistribution) {
            this.ownerShopDistribution = ownerShopDistribution;
        }

        public boolean isSplittingOrder() {
            return splittingOrder;
        }

        public void setSplittingOrder(boolean splittingOrder) {
            this.splittingOrder = splittingOrder;
        }

        public boolean isActivity() {
            return activity;
        }

        public void setActivity(boolean activity) {
            this.activity = activity;
        }

        /**
         * Returns the stored list itself, null until set; its size is not tied to num, which is
         * set separately.
         */
        public List<ListGoodsEntity> getItemOrderResps() {
            return itemOrderResps;
        }

        public void setItemOrderResps(List<ListGoodsEntity> itemOrderResps) {
            this.itemOrderResps = itemOrderResps;
        }

        /**
         * Returns the stored list itself; the list type allows several addresses or none, and
         * nothing here limits the count.
         */
        public List<OrderGoodsAddressesBean> getOrderGoodsAddresses() {
            return orderGoodsAddresses;
        }

        public void setOrderGoodsAddresses(List<OrderGoodsAddressesBean> orderGoodsAddresses) {
            this.orderGoodsAddresses = orderGoodsAddresses;
        }

        /**
         * Static and nested two levels deep, so it is built as new
         * DetailOrderBean.ReturnDataBean.OrderGoodsAddressesBean() with no outer instance; all six
         * fields are strings, null until set.
         */
        public static class OrderGoodsAddressesBean {
            private String name;
            private String phone;
            private String province;
            private String city;
            private String district;
            /**
             * The address is split into province, city, district and a detailed line; nothing here
             * joins them, and plain string concatenation would turn a null part into the text
             * "null".
             */
            private String detailedAddress;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }
        }
    }
}
