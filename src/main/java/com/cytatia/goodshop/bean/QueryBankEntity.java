/*
 * Holds a paged list of ReturnData rows of three string fields, alongside UpData, whose four
 * fields are all strings, including pageNum and pageSize. The outer class extends BaseJSON and
 * carries its own int pageNum and pages. The two pageNum fields differ in type, so copying between
 * them needs a conversion such as Integer.parseInt or String.valueOf.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryBankEntity extends BaseJSON {

    private int pageNum;
    private int pages;
    /**
     * Null until set. The list reference is stored and returned as is.
     */
    private List<ReturnData> returnData;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Each row has three strings and no numeric fields, so no conversion happens here.
     */
    public static class ReturnData {

        private String bank_lname;
        private String bank_bnkcode;
        private String bank_dreccode;

        public String getBank_lname() {
            return bank_lname;
        }

        public void setBank_lname(String bank_lname) {
            this.bank_lname = bank_lname;
        }

        public String getBank_bnkcode() {
            return bank_bnkcode;
        }

        public void setBank_bnkcode(String bank_bnkcode) {
            this.bank_bnkcode = bank_bnkcode;
        }

        public String getBank_dreccode() {
            return bank_dreccode;
        }

        public void setBank_dreccode(String bank_dreccode) {
            this.bank_dreccode = bank_dreccode;
        }
    }

    public static class UpData {

        private String bank_citycode;
        private String bankLName;
        /**
         * pageNum and pageSize are kept as String, so a value like "2" passes through unchecked,
         * and nothing here rejects non-numeric text.
         */
        private String pageNum;
        private String pageSize;

        public String getBank_citycode() {
            return bank_citycode;
        }

        public void setBank_citycode(String bank_citycode) {
            this.bank_citycode = bank_citycode;
        }

        public String getBankLName() {
            return bankLName;
        }

        public void setBankLName(String bankLName) {
            this.bankLName = bankLName;
        }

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
}
