/*
 * Holds a list of tags. Each tag is a ReturnDataBean with an int id, a tagName and an itemOnClick
 * boolean stored on the object next to the tag data.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class LiveVideoTagBean extends BaseJSON {
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private int id;
        private String tagName;
        /**
         * Defaults to false and changes only through setItemOnClick. Because it is stored per
         * object, swapping the list for new objects resets every tag's value.
         */
        private boolean itemOnClick;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isItemOnClick() {
            return itemOnClick;
        }

        public void setItemOnClick(boolean itemOnClick) {
            this.itemOnClick = itemOnClick;
        }
    }
}
