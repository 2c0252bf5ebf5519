/*
 * Wraps one ReturnData, holding an int categoryId and a name, inside a BaseJSON subclass.
 * returnData is a single object, not a list, and is null until set, so callers check it before
 * reading the category.
 */
package com.cytatia.goodshop.bean;

public class QueryCategoryDefaultEntity extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
