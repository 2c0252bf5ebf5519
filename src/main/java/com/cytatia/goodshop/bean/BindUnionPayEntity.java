/*
 * Declares only a static UpData request holder on top of BaseJSON, with all-string fields: member
 * name, ID type and number, card number, phone, bank type, three branch fields, an order id,
 * reprName and reprGlobalId. The accessors store and return values unchanged with no validation,
 * so any format rules must be enforced by whoever fills the object.
 */
package com.cytatia.goodshop.bean;

public class BindUnionPayEntity extends BaseJSON {
    /**
     * Static nested, so it is created without a BindUnionPayEntity instance.
     */
    public static class UpData{
        private String memberName;
        /**意义固定，不可修改，可添加其他类型，具体参考如下表: 0 身份证
                1 军官证
                2 士兵证》
         */
        private String memberGlobalType;
        private String memberGlobalId;
        /**
         * The card number is held in full as given; no masking is applied in this class.
         */
        private String memberAcctNo;
        private String mobile;
        private String bankType;
        private String acctOpenBranchName;
        private String eiconBankBranchId;
        private String cnapsBranchId;
        private String orderId;
        /**
         * reprName and reprGlobalId are separate from memberName and memberGlobalId; nothing here
         * copies one pair into the other.
         */
        private String reprName;
        private String reprGlobalId;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Returned as the stored string; the codes in the field's note are not checked, so any
         * text passes through.
         */
        public String getMemberGlobalType() {
            return memberGlobalType;
        }

        /**
         * Pass the code as a string, for example "0" for the first entry in the field's list; a
         * missing value stays null.
         */
        public void setMemberGlobalType(String memberGlobalType) {
            this.memberGlobalType = memberGlobalType;
        }

        public String getMemberGlobalId() {
            return memberGlobalId;
        }

        public void setMemberGlobalId(String memberGlobalId) {
            this.memberGlobalId = memberGlobalId;
        }

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public void setMemberAcctNo(String memberAcctNo) {
            this.memberAcctNo = memberAcctNo;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getAcctOpenBranchName() {
            return acctOpenBranchName;
        }

        public void setAcctOpenBranchName(String acctOpenBranchName) {
            this.acctOpenBranchName = acctOpenBranchName;
        }

        public String getEiconBankBranchId() {
            return eiconBankBranchId;
        }

        public void setEiconBankBranchId(String eiconBankBranchId) {
            this.eiconBankBranchId = eiconBankBranchId;
        }

        public String getCnapsBranchId() {
            return cnapsBranchId;
        }

        public void setCnapsBranchId(String cnapsBranchId) {
            this.cnapsBranchId = cnapsBranchId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReprName() {
            return reprName;
        }

        public void setReprName(String reprName) {
            this.reprName = reprName;
        }

        public String getReprGlobalId() {
            return reprGlobalId;
        }

        public void setReprGlobalId(String reprGlobalId) {
            this.reprGlobalId = reprGlobalId;
        }
    }
}
