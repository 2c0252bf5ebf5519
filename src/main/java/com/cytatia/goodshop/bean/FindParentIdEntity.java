/*
 * Holds a response whose returnData is a typed list of ReturnData entries, each with an id, a name
 * and a checked flag. A separate UpData with level and parentId ints sits beside it, and the
 * response fields do not reference it.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class FindParentIdEntity extends BaseJSON {
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        /**
         * Both ints default to 0 when unset, so a parentId of 0 cannot be told apart from one that
         * was never set.
         */
        private int level;
        private int parentId;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }

    public static class ReturnData {
        private int id;
        private String name;
        /**
         * checked starts false on a new instance and changes only through setChecked.
         */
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
