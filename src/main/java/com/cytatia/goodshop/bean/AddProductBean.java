/*
 * Describes a request body only: one id plus an array of ids. The array uses boxed Integer, so an
 * element may be null and an unset array stays null.
 */
package com.cytatia.goodshop.bean;

public class AddProductBean {

    public static class UpData {
        private int id;
        private Integer[] ids;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer[] getIds() {
            return ids;
        }

        public void setIds(Integer[] ids) {
            this.ids = ids;
        }
    }
}
