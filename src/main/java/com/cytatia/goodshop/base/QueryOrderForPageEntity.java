/*
 * Describes the JSON of a paged order query. UpData is the request: paging, an order type and a
 * time range, all sent as text. The response is a BaseJSON whose returnData is an untyped Object.
 * ReturnData gives the expected payload: an order count and amount summary plus a PageInfo, which
 * holds page and row totals and a list of info rows, one per order. Nothing here converts
 * returnData into ReturnData, so the caller has to do that.
 */
package com.cytatia.goodshop.base;

import com.cytatia.goodshop.bean.BaseJSON;
import java.util.List;

public class QueryOrderForPageEntity extends BaseJSON {
    /**
     * Declared as Object, so the parsed payload is not tied to ReturnData by this class.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Unlike the int paging in AfterSaleOrderListBean.UpData, every field here is a String. A page
     * of 20 is sent as the text "20", and unset fields stay null.
     */
    public static class UpData {
        private String pageSize;
        private String pageNum;
        private String orderType;
        private String startTime;
        private String endTime;

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * orderNum and amount are Strings holding summary figures for the query as a whole, separate
     * from the paged rows in pageInfo.
     */
    public static class ReturnData {
        private String orderNum;
        private String amount;
        private PageInfo pageInfo;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }

    /**
     * pages and total are ints and default to 0 when missing. list stays null when the response
     * has none, so an empty page and an absent list look different.
     */
    public static class PageInfo {
        private int pages;
        private int total;
        private List<info> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<info> getList() {
            return list;
        }

        public void setList(List<info> list) {
            this.list = list;
        }
    }

    /**
     * One order row. The class name is lowercase and is used as it stands through PageInfo's list
     * type.
     */
    public static class info {
        private String primaryKeyOrder;
        private String payTime;
        private String productTitle;
        /**
         * Int fields such as productNum, billType and orderType read as 0 when the field is
         * absent, which cannot be told apart from an actual 0.
         */
        private int productNum;
        /**
         * payAmount and entryAmount are kept as Strings, so no floating-point rounding happens on
         * parsing. Any sum has to parse them first.
         */
        private String payAmount;
        private int billType;
        private String entryAmount;
        private String productImageUrl;
        /**
         * orderTypeStr holds text next to the int orderType code; the two are filled separately
         * and never checked against each other.
         */
        private String orderTypeStr;
        private int orderType;

        public String getPrimaryKeyOrder() {
            return primaryKeyOrder;
        }

        public void setPrimaryKeyOrder(String primaryKeyOrder) {
            this.primaryKeyOrder = primaryKeyOrder;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public String getEntryAmount() {
            return entryAmount;
        }

        public void setEntryAmount(String entryAmount) {
            this.entryAmount = entryAmount;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getOrderTypeStr() {
            return orderTypeStr;
        }

        public void setOrderTypeStr(String orderTypeStr) {
            this.orderTypeStr = orderTypeStr;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}
