/*
 * Holds a list of id-and-name entries, and separately an UpData holder for a page number and page
 * size; status fields come from BaseJSON.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class DepotListEntity extends BaseJSON {
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Paging values are strings here, unlike the int pageNum and pageSize in DistributionBean, so
     * numeric use needs Integer.parseInt, which throws NumberFormatException on null or non-digit
     * text.
     */
    public static class UpData {
        private String pageNum;
        private String pageSize;

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class ReturnData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
