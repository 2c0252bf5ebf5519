/*
 * Wraps one response whose returnData is a ReturnDataBean of four transaction strings, next to two
 * untyped Object slots, userInfo and count. Everything is plain get/set storage with no checks.
 */
package com.cytatia.goodshop.bean;

public class CorpInfoSendMsgCodeBean extends BaseJSON {

    /**
     * returnData : {"txnReturnCode":"","txnReturnMsg":"","cnsmrSeqNo":"","reservedMsg":""}
     * userInfo : null
     * count : null
     */

    private ReturnDataBean returnData;
    /**
     * Typed as Object, so whatever is stored comes back unchanged and callers must cast it
     * themselves.
     */
    private Object userInfo;
    private Object count;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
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

    /**
     * Static nested class, so it can be created on its own without an outer bean instance.
     */
    public static class ReturnDataBean {
        /**
         * txnReturnCode :
         * txnReturnMsg :
         * cnsmrSeqNo :
         * reservedMsg :
         */

        private String txnReturnCode;
        /**
         * All four values are plain Strings stored as given; nothing here checks or parses them.
         */
        private String txnReturnMsg;
        private String cnsmrSeqNo;
        private String reservedMsg;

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

        public String getReservedMsg() {
            return reservedMsg;
        }

        public void setReservedMsg(String reservedMsg) {
            this.reservedMsg = reservedMsg;
        }
    }
}
