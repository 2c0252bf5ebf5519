/*
 * Holds paging values and two int codes, plus a date type and a goods name as strings; it does not
 * extend BaseJSON, so it carries no status fields.
 */
package com.cytatia.goodshop.bean;

public class DistributionBean {
    /**
     * pageNum and pageSize default to 0 when unset, and nothing here checks that either is
     * positive, so a caller relying on them must set both.
     */
    private int pageNum;
    private int pageSize;
    private int type;
    private int state;
    private String dateType;
    private String goodsName;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
