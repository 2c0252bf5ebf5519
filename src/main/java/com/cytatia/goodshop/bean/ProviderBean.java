/*
 * Bundles the parameters of a paged goods query: page number and size, a state, a flag, a type and
 * a goods name. Unlike its neighbours, it does not extend BaseJSON.
 */
package com.cytatia.goodshop.bean;

public class ProviderBean {

    private int pageNum;
    private int pageSize;
    /**
     * state is a String here, so an unset state is null, while flag and type are ints that read 0
     * when unset.
     */
    private String state;
    private int flag;
    private int type;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
