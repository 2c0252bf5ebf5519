/*
 * Carries a list of entries, each with an int id, a long recordId, text content, a total price,
 * two counts and a checked flag; status fields come from BaseJSON.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class AvailableSmsTemplateListBean extends BaseJSON {
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private int id;
        /**
         * A long rather than an int, so values above 2147483647 fit here but not in id.
         */
        private long recordId;
        private String content;
        private double totalPrice;
        private int totalUserCount;
        private int totalCount;
        /**
         * Starts false unless set; the setter lets a caller mark entries in place, and
         * getReturnData hands back the same list, so such marks stay in this bean.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalUserCount() {
            return totalUserCount;
        }

        public void setTotalUserCount(int totalUserCount) {
            this.totalUserCount = totalUserCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
