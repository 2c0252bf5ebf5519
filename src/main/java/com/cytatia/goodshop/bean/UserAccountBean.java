/*
 * Holds a reply with two status flags and a list of ReturnDataBean account entries, each carrying
 * identity, channel, status, balance and flag values. Every member is a plain field with a getter
 * and setter, so nothing here parses balances, validates codes or picks a default account; callers
 * do that from the raw values. Primitive fields read as 0 or false and object fields as null until
 * assigned.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class UserAccountBean extends BaseJSON {

    /**
     * result and isValid are independent flags, and nothing here requires them to agree.
     */
    private boolean result;
    /**
     * Its accessors are isIsValid and setIsValid, so bean-style tools name the property isValid.
     * It is false until set.
     */
    private boolean isValid;
    /**
     * Null until set. The setter stores the given reference and the getter returns that same
     * reference, so changes made through either side are shared.
     */
    private List<ReturnDataBean> returnData;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isIsValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * The only untyped field in the entry. It may hold any value or null, so cast it only
         * after an instanceof check.
         */
        private Object email;
        private String userNickname;
        private String tranNetMemberCode;
        private int sourceChannel;
        private String mobile;
        /**
         * accountStatus and sourceChannel are ints that default to 0, so an absent value looks the
         * same as a real 0.
         */
        private int accountStatus;
        private String sourceChannelUserId;
        /**
         * The id is a String in this bean, so compare it with equals, not ==, and do not parse it
         * as a number unless its format is known.
         */
        private String id;
        /**
         * Held as a long, so it can hold values above Integer.MAX_VALUE (2147483647) that an int
         * field would overflow. It reads 0 when never assigned.
         */
        private long updateTime;
        private String memberProperty;
        private String functionFlag;
        /**
         * acctAvailBal and cashAmt are strings, so comparing or summing them needs parsing, for
         * example new BigDecimal(cashAmt). That call throws NumberFormatException on empty or
         * non-numeric text and NullPointerException on null.
         */
        private String acctAvailBal;
        private String cashAmt;
        private String subAcctNo;
        private String onlineFlag;
        /**
         * Exposed as isIsSettingDefault and setIsSettingDefault. The bean does not ensure that at
         * most one entry in the list has this flag set, so a caller choosing a default must handle
         * zero or several matches.
         */
        private boolean isSettingDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getMemberProperty() {
            return memberProperty;
        }

        public void setMemberProperty(String memberProperty) {
            this.memberProperty = memberProperty;
        }

        public int getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        public int getSourceChannel() {
            return sourceChannel;
        }

        public void setSourceChannel(int sourceChannel) {
            this.sourceChannel = sourceChannel;
        }

        public String getSourceChannelUserId() {
            return sourceChannelUserId;
        }

        public void setSourceChannelUserId(String sourceChannelUserId) {
            this.sourceChannelUserId = sourceChannelUserId;
        }

        public String getTranNetMemberCode() {
            return tranNetMemberCode;
        }

        public void setTranNetMemberCode(String tranNetMemberCode) {
            this.tranNetMemberCode = tranNetMemberCode;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getFunctionFlag() {
            return functionFlag;
        }

        public void setFunctionFlag(String functionFlag) {
            this.functionFlag = functionFlag;
        }

        public boolean isIsSettingDefault() {
            return isSettingDefault;
        }

        public void setIsSettingDefault(boolean isSettingDefault) {
            this.isSettingDefault = isSettingDefault;
        }

        public String getSubAcctNo() {
            return subAcctNo;
        }

        public void setSubAcctNo(String subAcctNo) {
            this.subAcctNo = subAcctNo;
        }

        public String getOnlineFlag() {
            return onlineFlag;
        }

        public void setOnlineFlag(String onlineFlag) {
            this.onlineFlag = onlineFlag;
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
    }
}
