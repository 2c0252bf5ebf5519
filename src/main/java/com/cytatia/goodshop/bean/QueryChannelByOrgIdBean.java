/*
 * Extends BaseJSON with a list of ReturnDataBean entries, each holding an int id and a string
 * drainage_name with matching accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryChannelByOrgIdBean extends BaseJSON {

    /**
     * Null until set. The setter and getter share the caller's list reference.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private int id;
        private String drainage_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDrainage_name() {
            return drainage_name;
        }

        public void setDrainage_name(String drainage_name) {
            this.drainage_name = drainage_name;
        }
    }
}
