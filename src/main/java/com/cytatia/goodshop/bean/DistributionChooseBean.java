/*
 * Holds paging values as ints and seven filter and sorting strings, including a depot id and name;
 * it does not extend BaseJSON, and every string is null until set.
 */
package com.cytatia.goodshop.bean;

public class DistributionChooseBean {
    /**
     * Both default to 0 when unset; no range check is made here.
     */
    private int pageNum;
    private int pageSize;
    private String kindId;
    private String productName;
    private String state;
    /**
     * sort and ascending are free strings; nothing here restricts them to particular values or
     * checks that they are set together.
     */
    private String sort;
    private String ascending;
    /**
     * depotId and depotName are stored independently, so nothing keeps the name matching the id.
     */
    private String depotId;
    private String depotName;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAscending() {
        return ascending;
    }

    public void setAscending(String ascending) {
        this.ascending = ascending;
    }

    public String getDepotId() {
        return depotId;
    }

    public void setDepotId(String depotId) {
        this.depotId = depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }
}
