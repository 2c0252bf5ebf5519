/*
 * Holds the trace of a returned parcel as a list of stops, each with a place and a time, both kept
 * as strings.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * Reply of getViewLogisticsInformation: the trace of a returned parcel, newest first.
 */
public class RefundViewLogisticsBean extends BaseJSON {

    /**
     * Null unless the reply carries the list; an empty JSON array gives an empty list instead, so
     * check for null before iterating.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Free text for the stop; acceptTime beside it is kept as sent and nothing here parses it.
         */
        private String acceptStation;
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
