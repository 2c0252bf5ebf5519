/*
 * Pairs a BaseJSON subclass, whose returnData is typed Object, with a nested ReturnData holding
 * two strings: value and dicKey. The field's type does not name ReturnData, so code using it must
 * cast or convert returnData itself.
 */
package com.cytatia.goodshop.bean;

public class ExpressEntity extends BaseJSON {
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private String value;
        private String dicKey;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDicKey() {
            return dicKey;
        }

        public void setDicKey(String dicKey) {
            this.dicKey = dicKey;
        }
    }
}
