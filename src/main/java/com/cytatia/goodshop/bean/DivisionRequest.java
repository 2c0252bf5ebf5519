/*
 * Holds paging values and a status filter as three int fields, and does not extend BaseJSON. Each
 * field is 0 until set, so a caller that never sets pageNum or pageSize passes zero.
 */
package com.cytatia.goodshop.bean;

public class DivisionRequest {
    private int pageNum;
    private int pageSize;
    private int approvalStatus;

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

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
