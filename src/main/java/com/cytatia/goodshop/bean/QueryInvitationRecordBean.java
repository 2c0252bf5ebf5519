/*
 * Models a paged record list in layers. The outer BaseJSON subclass holds one ReturnDataBean,
 * which carries pages and count, a RecordCountBean summary and a list of DataBean rows. The
 * summary and each row both have a distributionRewards string, but nothing here sums the rows into
 * the summary, so the two can differ. All members are plain accessors: objects and lists are null
 * and ints are 0 until set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryInvitationRecordBean extends BaseJSON {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private int pages;
        private int count;
        /**
         * A single summary object kept separate from the rows. It holds only distributionRewards.
         */
        private RecordCountBean recordCount;
        /**
         * Shared by reference with the setter's caller. count is stored separately and is not
         * checked against this list's size.
         */
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public RecordCountBean getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(RecordCountBean recordCount) {
            this.recordCount = recordCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class RecordCountBean {

            private String distributionRewards;

            public String getDistributionRewards() {
                return distributionRewards;
            }

            public void setDistributionRewards(String distributionRewards) {
                this.distributionRewards = distributionRewards;
            }
        }

        /**
         * One row. Every field is a string except goodsId.
         */
        public static class DataBean {

            private String companyName;
            private String drainageName;
            private String username;
            /**
             * payTime is stored as a raw string, so any date parsing or formatting happens outside
             * this class.
             */
            private String payTime;
            /**
             * payAmount and distributionRewards are strings, so comparing or adding them needs
             * parsing, for example with new BigDecimal("12.50"). Plain string comparison puts "9"
             * after "12".
             */
            private String payAmount;
            private String distributionRewards;
            /**
             * An int that reads 0 when never set, so 0 cannot be told apart from a missing value.
             */
            private int goodsId;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDrainageName() {
                return drainageName;
            }

            public void setDrainageName(String drainageName) {
                this.drainageName = drainageName;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getDistributionRewards() {
                return distributionRewards;
            }

            public void setDistributionRewards(String distributionRewards) {
                this.distributionRewards = distributionRewards;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }
        }
    }
}
