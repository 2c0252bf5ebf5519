/*
 * Describes the JSON of a channel listing. Unlike the entities in the base package, returnData is
 * typed as ReturnDataBean, so a parser fills it directly. It holds paging counts, an income total
 * kept as text, and one ListBean per listed shop.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ActivityChannelBean extends BaseJSON {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * totalPage counts pages and total counts rows. Both are ints that read as 0 when absent.
         */
        private int totalPage;
        private int total;
        /**
         * Kept as a String, so the income text is shown as received with no rounding.
         */
        private String income;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shop row: name, phone and registration time as text, and amount as a String.
         */
        public static class ListBean {
            private String shopName;
            private String phone;
            private String registrationTime;
            /**
             * type and status are int codes that this class does not interpret; a missing field
             * reads as 0.
             */
            private int type;
            private int status;
            private String amount;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRegistrationTime() {
                return registrationTime;
            }

            public void setRegistrationTime(String registrationTime) {
                this.registrationTime = registrationTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
