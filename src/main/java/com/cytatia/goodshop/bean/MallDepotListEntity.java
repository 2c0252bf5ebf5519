/*
 * Holds a list of ReturnData entries, each a Serializable trio of an int id, a name and a remark.
 * All are read and written through plain accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;
import java.io.Serializable;

public class MallDepotListEntity extends BaseJSON {
    /**
     * May be null when never set, which callers must tell apart from an empty list.
     */
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Serializable lets single entries pass through Java serialization on their own.
     */
    public static class ReturnData implements Serializable {
        private int id;
        private String name;
        private String remark;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
