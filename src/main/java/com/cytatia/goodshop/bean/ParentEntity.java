/*
 * Keeps its payload in returnData, typed as Object. It also declares a nested ReturnData with an
 * int id and a name.
 */
package com.cytatia.goodshop.bean;

public class ParentEntity extends BaseJSON {
    /**
     * Typed Object, so reading it as ReturnData takes a cast or conversion by the caller, and a
     * wrong cast throws ClassCastException.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
