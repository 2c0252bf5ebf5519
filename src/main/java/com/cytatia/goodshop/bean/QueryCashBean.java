/*
 * Holds a result with its own returnCode and returnMessage plus a list of ReturnDataBean rows,
 * each made of seven String fields. Unlike the other beans in this package, it does not extend
 * BaseJSON, so these status fields are declared directly. All methods are plain accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryCashBean {

    /**
     * returnCode is a String while returnMessage, userInfo and count are Object. Only returnCode
     * can be compared as text without a type check.
     */
    private String returnCode;
    private Object returnMessage;
    private Object userInfo;
    private Object count;
    /**
     * A null list and an empty list are different states. The field is null until setReturnData is
     * called.
     */
    private List<ReturnDataBean> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Object getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(Object returnMessage) {
        this.returnMessage = returnMessage;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private String subAcctNo;
        private String subAcctProperty;
        private String tranNetMemberCode;
        private String subAcctName;
        /**
         * Balances and amounts are Strings. Numeric use needs parsing, for example new
         * BigDecimal("100.00"), and a null field must be handled before parsing.
         */
        private String acctAvailBal;
        private String cashAmt;
        private String maintenanceDate;

        public String getSubAcctNo() {
            return subAcctNo;
        }

        public void setSubAcctNo(String subAcctNo) {
            this.subAcctNo = subAcctNo;
        }

        public String getSubAcctProperty() {
            return subAcctProperty;
        }

        public void setSubAcctProperty(String subAcctProperty) {
            this.subAcctProperty = subAcctProperty;
        }

        public String getTranNetMemberCode() {
            return tranNetMemberCode;
        }

        public void setTranNetMemberCode(String tranNetMemberCode) {
            this.tranNetMemberCode = tranNetMemberCode;
        }

        public String getSubAcctName() {
            return subAcctName;
        }

        public void setSubAcctName(String subAcctName) {
            this.subAcctName = subAcctName;
        }

        public String getAcctAvailBal() {
            return acctAvailBal;
        }

        public void setAcctAvailBal(String acctAvailBal) {
            this.acctAvailBal = acctAvailBal;
        }

        public String getCashAmt() {
            return cashAmt;
        }

        public void setCashAmt(String cashAmt) {
            this.cashAmt = cashAmt;
        }

        public String getMaintenanceDate() {
            return maintenanceDate;
        }

        public void setMaintenanceDate(String maintenanceDate) {
            this.maintenanceDate = maintenanceDate;
        }
    }
}
