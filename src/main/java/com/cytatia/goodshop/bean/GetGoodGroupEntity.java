/*
 * Holds a typed list of ReturnData entries, each with an int id, a name and a checked flag. The
 * shape matches FindParentIdEntity.ReturnData, but the two are distinct types, so a list of one
 * cannot be assigned to a list of the other.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class GetGoodGroupEntity extends BaseJSON {
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private int id;
        private String name;
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
