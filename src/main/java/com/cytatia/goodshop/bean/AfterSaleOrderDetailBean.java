/*
 * Describes the JSON of one after-sale order's details. returnData is typed, and ReturnDataBean
 * and its ListBean rows are both Serializable, so the parsed detail can be handed on whole, for
 * example through an Intent extra. It carries the refund state codes and amount, the product rows
 * and image links, order and supplier identifiers, and logistics fields.
 */
package com.cytatia.goodshop.bean;

import java.util.List;
import java.io.Serializable;

public class AfterSaleOrderDetailBean extends BaseJSON {
    /**
     * Only the inner bean is Serializable, not this outer response, so it is returnData that can
     * be passed between screens.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Java serialization walks the whole object graph. That works here only because ListBean is
     * also Serializable and the Lists the parser creates are serializable implementations. A new
     * non-serializable field type would make writing this bean throw NotSerializableException.
     */
    public static class ReturnDataBean implements Serializable {
        /**
         * refundState, refundType and refundStateGoods are separate int codes. Each reads as 0
         * when absent, and none of them is interpreted in this class.
         */
        private int refundState;
        private String latestTime;
        private String overTime;
        private int refundType;
        private int refundStateGoods;
        /**
         * The refund amount stays a String, so its decimal text is kept exactly; any sum must
         * parse it first.
         */
        private String refundAmount;
        private String payName;
        private List<ListBean> list;
        /**
         * Null when the response has no images; callers that show thumbnails should check it
         * before iterating.
         */
        private List<String> refundImages;
        /**
         * totalNum is sent by the server next to list. It is not worked out from the rows' num
         * values, so the two can differ.
         */
        private int totalNum;
        private String reason;
        private String createTime;
        private String tkOrderId;
        private String supplierId;
        private String depotName;
        private String shopName;
        /**
         * isLogistics is an int flag, not a boolean. logisticsCompanyName and shipmentNumber are
         * filled independently and may be null whatever the flag says.
         */
        private int isLogistics;
        private String logisticsCompanyName;
        private String shipmentNumber;

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public int getRefundStateGoods() {
            return refundStateGoods;
        }

        public void setRefundStateGoods(int refundStateGoods) {
            this.refundStateGoods = refundStateGoods;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<String> getRefundImages() {
            return refundImages;
        }

        public void setRefundImages(List<String> refundImages) {
            this.refundImages = refundImages;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTkOrderId() {
            return tkOrderId;
        }

        public void setTkOrderId(String tkOrderId) {
            this.tkOrderId = tkOrderId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getIsLogistics() {
            return isLogistics;
        }

        public void setIsLogistics(int isLogistics) {
            this.isLogistics = isLogistics;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public String getShipmentNumber() {
            return shipmentNumber;
        }

        public void setShipmentNumber(String shipmentNumber) {
            this.shipmentNumber = shipmentNumber;
        }

        /**
         * One returned product row. money is text and num is an int count that defaults to 0.
         * Being Serializable is needed for the enclosing bean to serialize.
         */
        public static class ListBean implements Serializable {
            private String productImage;
            private String productName;
            private String itemName;
            private String money;
            private int num;

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
