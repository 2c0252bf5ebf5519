/*
 * Holds only UpData, a body of several string ids plus a type; the outer class adds nothing.
 */
package com.cytatia.goodshop.bean;

public class StartUsingEntity extends BaseJSON {


    public static class UpData {

        /**
         * An array, so the ids serialize as a JSON array such as ["1","2"]; left null, the key is
         * omitted under Gson's defaults.
         */
        private String[] id;
        private String type;

        public String[] getId() {
            return id;
        }

        public void setId(String[] id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
