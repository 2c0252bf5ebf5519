/*
 * Extends BaseJSON with a list of id and name pairs held as ReturnDataBean objects with plain
 * accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryGroupingBean extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        /**
         * A long, unlike the int ids in the sibling beans, so values above 2147483647 fit here but
         * would be lost if narrowed to int.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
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
