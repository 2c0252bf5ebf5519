/*
 * Models an account response as plain mutable holders. upData carries an account status code and a
 * member code, and returnData is a list whose elements are typed only as Object. The nested
 * ReturnData class describes the shape of one sub-account record, with identifiers, flags,
 * balances and a timestamp. Every getter returns its field as stored and every setter overwrites
 * it without checks, so unset reference fields read as null and unset numeric fields read as 0 or
 * false.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * 用户账户信息实体类
 */

public class UserAccountEntity extends BaseJSON {

    /**
     * returnData : []
     * upData : {"accountStatue":0,"tranNetMemberCode":"qqqq1234asdf"}
     *
     */

    private List<Object> returnData;
    /**
     * Null until set, so callers reading getUpData().getAccountStatue() must check it first or get
     * a NullPointerException.
     */
    private UpData upData;

    /**
     * Elements are typed as Object, so callers must inspect or cast each one before reading record
     * fields; the list is null unless something has set it.
     */
    public List<Object> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<Object> returnData) {
        this.returnData = returnData;
    }

    public UpData getUpData() {
        return upData;
    }

    public void setUpData(UpData upData) {
        this.upData = upData;
    }

    /**
     * Static nested, so it can be created without an enclosing UserAccountEntity. accountStatue is
     * a primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    public static class UpData {
        /**
         * accountStatue : 0
         * tranNetMemberCode : qqqq1234asdf
         */

        private int accountStatue;
        private String tranNetMemberCode;

        public int getAccountStatue() {
            return accountStatue;
        }

        public void setAccountStatue(int accountStatue) {
            this.accountStatue = accountStatue;
        }

        public String getTranNetMemberCode() {
            return tranNetMemberCode;
        }

        public void setTranNetMemberCode(String tranNetMemberCode) {
            this.tranNetMemberCode = tranNetMemberCode;
        }
    }

    /**
     * One sub-account record, static and so independent of any outer instance. mobile, email,
     * subAcctName, maintenanceDate and subAcctProperty are absent from the sample listing and stay
     * null unless filled.
     */
    public static class ReturnData {
        /**
         * id : 201812081510000915415
         * userNickname : 账户1
         * memberProperty : 03
         * accountStatus : 0
         * sourceChannel : 0
         * sourceChannelUserId : 100000
         * tranNetMemberCode : qqqq1234asdf
         * updateTime : 1544083298802
         * functionFlag : 1
         * isSettingDefault : true
         * subAcctNo : 02
         * onlineFlag : 00
         * acctAvailBal : 55.65
         * cashAmt : 111
         */

        private String id;
        private String userNickname;
        private String mobile;
        private String email;
        /**
         * Codes such as memberProperty "03" and onlineFlag "00" are Strings so their leading zeros
         * survive; as ints they would become 3 and 0.
         */
        private String memberProperty;
        /**
         * Primitive ints, so an absent accountStatus or sourceChannel reads as 0, the same as the
         * sample's explicit 0.
         */
        private int accountStatus;
        private int sourceChannel;
        private String sourceChannelUserId;
        private String tranNetMemberCode;
        /**
         * A long because values like the sample 1544083298802 exceed the int maximum of
         * 2147483647.
         */
        private long updateTime;
        private String functionFlag;
        /**
         * The field keeps its is prefix, while the accessors isSettingDefault and
         * setSettingDefault follow JavaBeans naming for a property called settingDefault, so
         * field-based and accessor-based mapping see different names.
         */
        private boolean isSettingDefault;
        private String subAcctNo;
        private String onlineFlag;
        /**
         * Amounts are text, so 55.65 stays exactly as sent rather than becoming a binary double.
         * Callers must parse it, for example with BigDecimal, before doing arithmetic, and a null
         * or malformed value makes that parse throw.
         */
        private String acctAvailBal;
        private String cashAmt;
        private String subAcctName;
        private String maintenanceDate;
        private String subAcctProperty;

        public String getSubAcctProperty() {
            return subAcctProperty;
        }

        public void setSubAcctProperty(String subAcctProperty) {
            this.subAcctProperty = subAcctProperty;
        }

        public String getSubAcctName() {
            return subAcctName;
        }

        public void setSubAcctName(String subAcctName) {
            this.subAcctName = subAcctName;
        }
        public String getMaintenanceDate() {
            return maintenanceDate;
        }

        public void setMaintenanceDate(String maintenanceDate) {
            this.maintenanceDate = maintenanceDate;
        }


        /**
         * id is a String because the sample value 201812081510000915415 has 21 digits, beyond the
         * 19-digit range of long (max 9223372036854775807).
         */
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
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

        public boolean isSettingDefault() {
            return isSettingDefault;
        }

        public void setSettingDefault(boolean settingDefault) {
            isSettingDefault = settingDefault;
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
