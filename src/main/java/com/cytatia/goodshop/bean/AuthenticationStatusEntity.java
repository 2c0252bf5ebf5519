/*
 * Defines ReturnData, which holds a step code, an order status, a pay amount and a nested
 * BindUnionPay with name, ID, card, phone and branch fields, as the shape for returnData. The
 * field itself is typed Object, so a caller converts or casts it before reading these values. Both
 * nested classes are static and Serializable, so they can be built without an outer instance and
 * written through Java serialization, which reaches BindUnionPay through ReturnData's field.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

public class AuthenticationStatusEntity extends BaseJSON {

    /**
     * Held as Object and never converted to ReturnData here, so read it with an instanceof check
     * or a conversion step.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }


    /**
     * Serializable requires every non-transient field to be serializable as well; BindUnionPay
     * implements it, so keep that true when adding fields.
     */
    public static class ReturnData implements Serializable{
        private BindUnionPay bindUnionPay;
        /**
         * Kept as a String, so no rounding or number parsing happens here.
         */
        private String payAmount;

        /**
        * 0 实名认证
          1 绑银行卡
          2 创建订单
          3 支付
          4 已支付，显示确定按钮页面，点击弹出显示设置密码页面
          5 已解绑
        */
        private int authenticationStatus;

        /**
         * 订单状态(0待支付1已支付2已失效)
         */
        private int orderStatus;

        public BindUnionPay getBindUnionPay() {
            return bindUnionPay;
        }

        public void setBindUnionPay(BindUnionPay bindUnionPay) {
            this.bindUnionPay = bindUnionPay;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Returns the raw step code; an int field defaults to 0, so an object whose value was
         * never set reports step 0 rather than an absent value.
         */
        public int getAuthenticationStatus() {
            return authenticationStatus;
        }

        public void setAuthenticationStatus(int authenticationStatus) {
            this.authenticationStatus = authenticationStatus;
        }

        /**
         * Same default rule: an unset orderStatus reads as 0, the same code as an order awaiting
         * payment.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

    /**
     * Serializable, so ReturnData, which holds one, stays serializable; every field is a String
     * and none is checked or formatted here.
     */
    public static class BindUnionPay implements Serializable {
        /**
         * 姓名
         */
        private String memberName;
        /**
         * 身份证类型
         */
        private String memberGlobalType;
        /**
         * 身份证号
         */
        private String memberGlobalId;
        /**
         * 银行卡号
         */
        private String memberAcctNo;
        /**
         * 手机号
         */
        private String mobile;
        private String bankType;
        private String acctOpenBranchName;
        private String eiconBankBranchId;
        private String cnapsBranchId;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberGlobalType() {
            return memberGlobalType;
        }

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
    }
}
