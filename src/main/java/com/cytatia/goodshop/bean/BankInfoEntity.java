/*
 * Defines the shape of a bank-account record, ReturnData, and a two-field request holder, UpData,
 * around a response whose returnData field is an untyped Object. ReturnData holds account, member,
 * card, branch and phone strings, plus status codes, an update time and two flags. UpData carries
 * just the sub-account number and member code, which also appear on ReturnData. The accessors
 * store and return values as given, with no checks or conversion.
 */
package com.cytatia.goodshop.bean;

public class BankInfoEntity extends BaseJSON {

    /**
     * Typed Object, so a caller must convert or cast it before using ReturnData's accessors.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so it can be created without a BankInfoEntity; unlike the holders in
     * AuthenticationStatusEntity, it does not implement Serializable.
     */
    public static class ReturnData {
        private String id;
        private String subAcctNo;
        /**
         * An int, so an absent value reads as 0; no codes for it are defined here.
         */
        private int accountStatue;
        private String tranNetMemberCode;
        private String sourceChannelUserId;
        private String memberName;
        private String memberGlobalType;
        /**
         * Held as a string code; the list of type codes appears in BindUnionPayEntity.UpData.
         */
        private String memberGlobalId;
        private String memberAcctNo;
        private String bankType;
        private String bankName;
        private String acctOpenBranchName;
        private String eiconBankBranchId;
        private String cnapsBranchId;
        private String mobile;
        /**
         * 修改更新时间
         */
        private long updateTime;
        /**
         * Each of these two flags is reached through two accessor pairs (isValid/setValid and
         * getIsValid/setIsValid, and likewise for isEnable), and both pairs read and write the
         * same field.
         */
        private boolean isValid;
        private boolean isEnable;
        /**
         * 0未知状态 1开户申请2审批通过3审批拒绝
         */
        private int bizFlag;
        private String relationAccount;
        /**
         * 银行类型
         */
        private String bankTypeStr;
        /**
         * 模糊银行卡
         */
        private String likeMemberAcctNo;

        public boolean isValid() {
            return isValid;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns whatever masked form was stored; this class does not build it from memberAcctNo,
         * so the two are set independently.
         */
        public String getLikeMemberAcctNo() {
            return likeMemberAcctNo;
        }

        public void setLikeMemberAcctNo(String likeMemberAcctNo) {
            this.likeMemberAcctNo = likeMemberAcctNo;
        }

        /**
         * Set independently of bankType; no mapping between the code and this text is done here.
         */
        public String getBankTypeStr() {
            return bankTypeStr;
        }

        public void setBankTypeStr(String bankTypeStr) {
            this.bankTypeStr = bankTypeStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setSubAcctNo(String subAcctNo) {
            this.subAcctNo = subAcctNo;
        }

        public String getSubAcctNo() {
            return subAcctNo;
        }

        public void setAccountStatue(int accountStatue) {
            this.accountStatue = accountStatue;
        }

        public int getAccountStatue() {
            return accountStatue;
        }

        public void setTranNetMemberCode(String tranNetMemberCode) {
            this.tranNetMemberCode = tranNetMemberCode;
        }

        public String getTranNetMemberCode() {
            return tranNetMemberCode;
        }

        public void setSourceChannelUserId(String sourceChannelUserId) {
            this.sourceChannelUserId = sourceChannelUserId;
        }

        public String getSourceChannelUserId() {
            return sourceChannelUserId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberGlobalType(String memberGlobalType) {
            this.memberGlobalType = memberGlobalType;
        }

        public String getMemberGlobalType() {
            return memberGlobalType;
        }

        public void setMemberGlobalId(String memberGlobalId) {
            this.memberGlobalId = memberGlobalId;
        }

        public String getMemberGlobalId() {
            return memberGlobalId;
        }

        public void setMemberAcctNo(String memberAcctNo) {
            this.memberAcctNo = memberAcctNo;
        }

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getBankType() {
            return bankType;
        }

        public void setAcctOpenBranchName(String acctOpenBranchName) {
            this.acctOpenBranchName = acctOpenBranchName;
        }

        public String getAcctOpenBranchName() {
            return acctOpenBranchName;
        }

        public void setCnapsBranchId(String cnapsBranchId) {
            this.cnapsBranchId = cnapsBranchId;
        }

        public String getCnapsBranchId() {
            return cnapsBranchId;
        }

        public void setEiconBankBranchId(String eiconBankBranchId) {
            this.eiconBankBranchId = eiconBankBranchId;
        }

        public String getEiconBankBranchId() {
            return eiconBankBranchId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * A long with no unit given here; an unset value is 0.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Writes the same field as setValid, so whichever of the two is called last decides the
         * value.
         */
        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }

        public boolean getIsValid() {
            return isValid;
        }

        /**
         * Writes the same field as setEnable, so whichever is called last decides the value.
         */
        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean getIsEnable() {
            return isEnable;
        }

        public void setBizFlag(int bizFlag) {
            this.bizFlag = bizFlag;
        }

        /**
         * Returns the raw code from the list above; an unset int is 0, which matches the
         * unknown-state code, so a missing value and an explicit unknown look alike.
         */
        public int getBizFlag() {
            return bizFlag;
        }

        public void setRelationAccount(String relationAccount) {
            this.relationAccount = relationAccount;
        }

        public String getRelationAccount() {
            return relationAccount;
        }
    }

    /**
     * Carries only the two identifiers that also appear in ReturnData; copying them across is left
     * to the caller.
     */
    public static class UpData {
        private String subAcctNo;
        private String tranNetMemberCode;

        public String getSubAcctNo() {
            return subAcctNo;
        }

        public void setSubAcctNo(String subAcctNo) {
            this.subAcctNo = subAcctNo;
        }

        public String getTranNetMemberCode() {
            return tranNetMemberCode;
        }

        public void setTranNetMemberCode(String tranNetMemberCode) {
            this.tranNetMemberCode = tranNetMemberCode;
        }
    }
}
