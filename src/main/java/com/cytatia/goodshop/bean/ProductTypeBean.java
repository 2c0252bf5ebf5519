/*
 * Holds, under returnData, a list of ReturnDataBean entries, each with an id, a name, a sourceId
 * and an itemOnClick flag.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ProductTypeBean extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private int id;
        private String name;
        private int sourceId;
        /**
         * itemOnClick is a plain boolean that starts false and can be changed with setItemOnClick.
         * Nothing here limits how many entries have it set at once.
         */
        private boolean itemOnClick;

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

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public boolean isItemOnClick() {
            return itemOnClick;
        }

        public void setItemOnClick(boolean itemOnClick) {
            this.itemOnClick = itemOnClick;
        }
    }
}
