/*
 * Wraps a reply whose returnData is stored as an untyped Object, next to a nested ReturnData class
 * of string fields for order numbers, a mobile number, and a return code and message. The outer
 * class never builds ReturnData or casts to it, so callers must check the runtime type of
 * getReturnData before treating it as one.
 */
package com.cytatia.goodshop.bean;

public class SendApplyMsgEntity extends BaseJSON {

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    /**
     * Declared after its accessors. Being Object, it can hold a ReturnData instance, any other
     * value, or null.
     */
    private Object returnData;

    /**
     * Static nested, so instances need no enclosing SendApplyMsgEntity. All seven fields are
     * strings with plain accessors and stay null until set.
     */
    public static class ReturnData {
        private String cnsmrSeqNo;
        private String messageOrderNo;
        private String orderNo;
        private String receiveMobile;
        private String reservedMsg;
        private String txnReturnCode;
        private String txnReturnMsg;

        public String getTxnReturnCode() {
            return txnReturnCode;
        }

        public void setTxnReturnCode(String txnReturnCode) {
            this.txnReturnCode = txnReturnCode;
        }

        public String getTxnReturnMsg() {
            return txnReturnMsg;
        }

        public void setTxnReturnMsg(String txnReturnMsg) {
            this.txnReturnMsg = txnReturnMsg;
        }

        public String getCnsmrSeqNo() {
            return cnsmrSeqNo;
        }

        public void setCnsmrSeqNo(String cnsmrSeqNo) {
            this.cnsmrSeqNo = cnsmrSeqNo;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public void setReceiveMobile(String receiveMobile) {
            this.receiveMobile = receiveMobile;
        }

        public String getMessageOrderNo() {
            return messageOrderNo;
        }

        public void setMessageOrderNo(String messageOrderNo) {
            this.messageOrderNo = messageOrderNo;
        }

        public String getReservedMsg() {
            return reservedMsg;
        }

        public void setReservedMsg(String reservedMsg) {
            this.reservedMsg = reservedMsg;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
