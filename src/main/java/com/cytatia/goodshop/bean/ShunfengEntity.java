/*
 * Models a courier lookup reply: returnData names the courier and the tracking number and carries
 * a list of Traces. Traces is declared beside ReturnData at the outer level, not inside it, so it
 * is named as ShunfengEntity.Traces. Each trace has the same two fields as
 * RefundViewLogisticsBean.ReturnDataBean, a place and a time string, but the two types are
 * distinct and one cannot be used in place of the other.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * Reply of getCourierInfo: one shipment's courier, tracking number and trace, newest first.
 */
public class ShunfengEntity extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        private String courierTypeName;
        private String courierNo;
        /**
         * Null when the reply omits traces; check before iterating.
         */
        private List<Traces> traces;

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

        public List<Traces> getTraces() {
            return traces;
        }

        public void setTraces(List<Traces> traces) {
            this.traces = traces;
        }
    }

    public static class Traces {

        private String acceptStation;
        /**
         * Kept as sent; nothing here parses the time or sorts by it.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
