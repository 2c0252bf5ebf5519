/*
 * Holds a list of ReturnData entries on top of BaseJSON, each pairing a node_nodename with its own
 * list of CityList entries. UpData is declared with no fields or methods, so an instance carries
 * no values of its own. The underscored names are used as they stand in both the fields and the
 * accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryNodeCode extends BaseJSON {

    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * An empty static class, so any two instances hold identical state.
     */
    public static class UpData {
    }

    public static class ReturnData {

        private String node_nodename;
        /**
         * Each ReturnData owns a separate cityList, which is null until set.
         */
        private List<CityList> cityList;

        public String getNode_nodename() {
            return node_nodename;
        }

        public void setNode_nodename(String node_nodename) {
            this.node_nodename = node_nodename;
        }

        public List<CityList> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityList> cityList) {
            this.cityList = cityList;
        }
    }

    public static class CityList {

        private String city_areaname;
        /**
         * A string, so any leading zeros in the value are kept as given.
         */
        private String city_oraareacode;

        public String getCity_areaname() {
            return city_areaname;
        }

        public void setCity_areaname(String city_areaname) {
            this.city_areaname = city_areaname;
        }

        public String getCity_oraareacode() {
            return city_oraareacode;
        }

        public void setCity_oraareacode(String city_oraareacode) {
            this.city_oraareacode = city_oraareacode;
        }
    }
}
