/*
 * Models a freight template in three nested levels: returnData holds a ReturnDataBean, which holds
 * a DataBean. The DataBean carries a name plus a list of FreightCostListBean rules. Each rule
 * pairs names with int first and continuenum amounts and their prices as strings. Reaching a rule
 * means walking returnData, then data, then freightCostList, and any of these may be null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class LogisticBean extends BaseJSON {
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        /**
         * Adds one more level of wrapping, so getData can return null even when returnData is set.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String name;
            /**
             * Null or empty when no rule is held, so callers must guard before indexing.
             */
            private List<FreightCostListBean> freightCostList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<FreightCostListBean> getFreightCostList() {
                return freightCostList;
            }

            public void setFreightCostList(List<FreightCostListBean> freightCostList) {
                this.freightCostList = freightCostList;
            }

            public static class FreightCostListBean {
                private String names;
                /**
                 * first and continuenum are ints that read 0 when unset. No pricing is computed
                 * from them here.
                 */
                private int first;
                private int continuenum;
                /**
                 * firstPriceYuan and continuePriceYuan are strings kept exactly as set. They must
                 * be parsed before any arithmetic.
                 */
                private String firstPriceYuan;
                private String continuePriceYuan;

                public String getNames() {
                    return names;
                }

                public void setNames(String names) {
                    this.names = names;
                }

                public int getFirst() {
                    return first;
                }

                public void setFirst(int first) {
                    this.first = first;
                }

                public int getContinuenum() {
                    return continuenum;
                }

                public void setContinuenum(int continuenum) {
                    this.continuenum = continuenum;
                }

                public String getFirstPriceYuan() {
                    return firstPriceYuan;
                }

                public void setFirstPriceYuan(String firstPriceYuan) {
                    this.firstPriceYuan = firstPriceYuan;
                }

                public String getContinuePriceYuan() {
                    return continuePriceYuan;
                }

                public void setContinuePriceYuan(String continuePriceYuan) {
                    this.continuePriceYuan = continuePriceYuan;
                }
            }
        }
    }
}
