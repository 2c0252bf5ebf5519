/*
 * Describes the JSON of an income-detail query. Updata is the request: page size, page number and
 * a time range, all as text. The response is a BaseJSON whose returnData is declared as Object.
 * ReturnData and its Data rows give the expected shape of that payload, but nothing in these
 * classes links the two, so a caller must convert or cast returnData itself.
 */
package com.cytatia.goodshop.base;

import com.cytatia.goodshop.bean.BaseJSON;
import java.util.List;

public class AccountIncomeDetail extends BaseJSON {
    /**
     * Typed as Object, so it holds whatever the parser makes of the payload, not a ReturnData
     * instance.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Every field is a String, so page numbers and times are sent in whatever text form the caller
     * sets; unset fields stay null.
     */
    public static class Updata {
        private String pageSize;
        private String pageNum;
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

    public static class ReturnData {
        /**
         * An int, so it reads as 0 when the field is absent from the response.
         */
        private int pages;
        private String icon;
        /**
         * Null when the response has no data array, so callers should check it before iterating.
         */
        private List<Data> data;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    /**
     * One income row. amount stays a String and keeps the decimal text as received. type is an int
     * code that this class does not interpret.
     */
    public static class Data {
        private String amount;
        private String title;
        private String createTime;
        private int type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
