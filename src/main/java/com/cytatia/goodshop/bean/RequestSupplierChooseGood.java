/*
 * Request body for a paged product lookup: page number, page size and a product id. Both ints are
 * sent as 0 unless set, and the product id as null.
 */
package com.cytatia.goodshop.bean;

public class RequestSupplierChooseGood {

    private int pageNum;
    private int pageSize;
    private String productId;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
