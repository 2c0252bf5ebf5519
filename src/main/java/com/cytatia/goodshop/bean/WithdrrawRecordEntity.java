/*
 * Wraps one ReturnDataBean holding a count and a list of Data rows, each describing one
 * application with its amounts, status codes and apply time. Data is a static type nested two
 * levels deep, with the full name WithdrrawRecordEntity.ReturnDataBean.Data. Every accessor only
 * stores or returns a field; no amount or status is derived here.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class WithdrrawRecordEntity extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * Stored as given and separate from data; a count of 25 with a list of 10 rows is kept as
         * is.
         */
        private int count;
        /**
         * Null until set; the getter returns this same list rather than a copy.
         */
        private List<Data> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data {

            private String applicationNumber;
            /**
             * The three amounts are text, and nothing here checks that realAmt equals tranAmt
             * minus serviceCharge; parse them before any arithmetic.
             */
            private String tranAmt;
            private String serviceCharge;
            private String realAmt;
            /**
             * Kept as a string, which preserves leading zeros and a leading plus that a numeric
             * type would drop.
             */
            private String mobile;
            /**
             * The status codes are plain ints with no range check, and an unset code reads as 0.
             */
            private int approvalStatus;
            private String approver;
            private String approvalComments;
            private int tranchePayStatue;
            /**
             * Time stays as text exactly as set, so sorting by it sorts characters, not instants.
             */
            private String applyTimeStr;

            public String getApplicationNumber() {
                return applicationNumber;
            }

            public void setApplicationNumber(String applicationNumber) {
                this.applicationNumber = applicationNumber;
            }

            public String getTranAmt() {
                return tranAmt;
            }

            public void setTranAmt(String tranAmt) {
                this.tranAmt = tranAmt;
            }

            public String getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(String serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public String getRealAmt() {
                return realAmt;
            }

            public void setRealAmt(String realAmt) {
                this.realAmt = realAmt;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(int approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getApprover() {
                return approver;
            }

            public void setApprover(String approver) {
                this.approver = approver;
            }

            public String getApprovalComments() {
                return approvalComments;
            }

            public void setApprovalComments(String approvalComments) {
                this.approvalComments = approvalComments;
            }

            public int getTranchePayStatue() {
                return tranchePayStatue;
            }

            public void setTranchePayStatue(int tranchePayStatue) {
                this.tranchePayStatue = tranchePayStatue;
            }

            public String getApplyTimeStr() {
                return applyTimeStr;
            }

            public void setApplyTimeStr(String applyTimeStr) {
                this.applyTimeStr = applyTimeStr;
            }
        }
    }
}
