/*
 * Nests an UpData that pairs an array of ids with one profitMargin string; the getter returns the
 * stored array itself, so writes to it change the object.
 */
package com.cytatia.goodshop.bean;

public class UpdateProfitMarginEntity extends BaseJSON {


    public static class UpData {

        private String[] ids;
        private String profitMargin;

        public String[] getIds() {
            return ids;
        }

        public void setIds(String[] ids) {
            this.ids = ids;
        }

        public String getProfitMargin() {
            return profitMargin;
        }

        public void setProfitMargin(String profitMargin) {
            this.profitMargin = profitMargin;
        }
    }
}
