/*
 * Describes logistics information as a tree. The BaseJSON subclass holds one ReturnData, which
 * holds a list of PartInfos, and each PartInfos carries its own list of Traces and list of
 * GoodInfos. PartInfos, Traces and GoodInfos are static nested classes of the outer type rather
 * than nested inside ReturnData. Every level is null until set, so reading the first trace of the
 * first part means guarding returnData, partInfos, element 0, then traces.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryLogisticInfoEntity extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        private List<PartInfos> partInfos;

        public List<PartInfos> getPartInfos() {
            return partInfos;
        }

        public void setPartInfos(List<PartInfos> partInfos) {
            this.partInfos = partInfos;
        }
    }

    /**
     * One part. orderId sits on each part, so each part can carry its own id.
     */
    public static class PartInfos {

        private String orderId;
        /**
         * A boolean that is false when unset. Nothing here ties it to whether courierNo or traces
         * are filled in.
         */
        private boolean logistic;
        private String courierTypeName;
        private String courierNo;
        private String remarks;
        /**
         * partProductNum is stored separately from goodInfos, and this class does not sum each
         * GoodInfos productNum into it. A part with two goods of 1 and 2 holds 3 only if it was
         * set that way.
         */
        private int partProductNum;
        /**
         * traces and goodInfos are each null until set and are stored by reference.
         */
        private List<Traces> traces;
        private List<GoodInfos> goodInfos;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public boolean isLogistic() {
            return logistic;
        }

        public void setLogistic(boolean logistic) {
            this.logistic = logistic;
        }

        public String getCourierTypeName() {
            return courierTypeName;
        }

        public void setCourierTypeName(String courierTypeName) {
            this.courierTypeName = courierTypeName;
        }

        public String getCourierNo() {
            return courierNo;
        }

        public void setCourierNo(String courierNo) {
            this.courierNo = courierNo;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getPartProductNum() {
            return partProductNum;
        }

        public void setPartProductNum(int partProductNum) {
            this.partProductNum = partProductNum;
        }

        public List<Traces> getTraces() {
            return traces;
        }

        public void setTraces(List<Traces> traces) {
            this.traces = traces;
        }

        public List<GoodInfos> getGoodInfos() {
            return goodInfos;
        }

        public void setGoodInfos(List<GoodInfos> goodInfos) {
            this.goodInfos = goodInfos;
        }
    }

    /**
     * Holds a single string per entry. Entries keep whatever order the traces list was built in.
     */
    public static class Traces {

        private String acceptStation;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }

    public static class GoodInfos {

        private String productImage;
        /**
         * Reads 0 when unset.
         */
        private int productNum;

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }
    }
}
