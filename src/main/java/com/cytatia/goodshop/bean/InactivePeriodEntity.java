/*
 * Models a paged report. returnData on the BaseJSON subclass is typed Object. The nested
 * ReturnDataBean groups a page total, a money amount, a count, an income and a service fee with a
 * list of ListBean rows. Each ListBean row holds target and turnover amounts, a registration time,
 * a phone and a store name, all as text. A caller has to convert returnData to ReturnDataBean
 * before reading any of these.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class InactivePeriodEntity extends BaseJSON {
    /**
     * Typed Object, so nothing here ties it to ReturnDataBean. A cast to the wrong type fails at
     * runtime.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * The page total is named totalPage here, not pages as in the other paged beans. Paging
         * code written for those beans cannot read it by the same name.
         */
        private int totalPage;
        /**
         * money, ownerSIncome and platformServiceFee are strings. The class does not check any
         * relation among them, such as income plus fee equalling money.
         */
        private String money;
        /**
         * num is stored apart from list and is not derived from its size.
         */
        private int num;
        private String ownerSIncome;
        private String platformServiceFee;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOwnerSIncome() {
            return ownerSIncome;
        }

        public void setOwnerSIncome(String ownerSIncome) {
            this.ownerSIncome = ownerSIncome;
        }

        public String getPlatformServiceFee() {
            return platformServiceFee;
        }

        public void setPlatformServiceFee(String platformServiceFee) {
            this.platformServiceFee = platformServiceFee;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Both amounts are text, so comparing turnover to target needs parsing first. No
             * progress or ratio is computed here.
             */
            private String targetAmount;
            private String turnoverAmount;
            private String registrationTime;
            private String phone;
            private String storeName;

            public String getTargetAmount() {
                return targetAmount;
            }

            public void setTargetAmount(String targetAmount) {
                this.targetAmount = targetAmount;
            }

            public String getTurnoverAmount() {
                return turnoverAmount;
            }

            public void setTurnoverAmount(String turnoverAmount) {
                this.turnoverAmount = turnoverAmount;
            }

            public String getRegistrationTime() {
                return registrationTime;
            }

            public void setRegistrationTime(String registrationTime) {
                this.registrationTime = registrationTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
