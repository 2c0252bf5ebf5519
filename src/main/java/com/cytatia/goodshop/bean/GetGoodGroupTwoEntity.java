/*
 * Models a response whose returnData is a list of specification groups. Each group holds a key
 * string, an id, a checked flag and a list of ExtsList attribute entries. Both nested types are
 * plain mutable holders, and every getter returns its field unchanged, so lists and strings may be
 * null and callers must guard them. Selection state is kept on the objects themselves through the
 * checked and select flags, so any other holder of the same list sees a toggle at once.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * 页面说明：商品：商品规格实体类1
 *
 */

public class GetGoodGroupTwoEntity extends BaseJSON {

    /**
     * Null until set; the getter does not substitute an empty list.
     */
    private List<ReturnData> returnData;

    public List<GetGoodGroupTwoEntity.ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Declared non-static, so each instance belongs to an enclosing GetGoodGroupTwoEntity and
     * outside code must create it as outer.new ReturnData().
     */
    public class ReturnData {
        /**
         * key
         */
        private String attributeKeys;
        /**
         * 商品的分类集合
         */
        private List<ExtsList> extsList;
        private int id;
        /**
         * Selection flag for the whole group, read through isChecked and written through
         * setChecked; it is false until set.
         */
        private boolean isChecked;


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getAttributeKeys() {
            return attributeKeys;
        }

        public void setAttributeKeys(String attributeKeys) {
            this.attributeKeys = attributeKeys;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ExtsList> getExtsList() {
            return extsList;
        }

        public void setExtsList(List<ExtsList> extsList) {
            this.extsList = extsList;
        }
    }

    /**
     * 商品属性对象
     */
    public class ExtsList {
        /**
         * Strings here are kept exactly as received and may be null; productId, id, keyId and
         * specificationId read as 0 when unset.
         */
        private String attributeKeys;
        private String attributeValues;
        private String attributeIds;
        private int productId;
        private int id;
        private int keyId;
        private boolean isChecked;
        /**
         * Independent of isChecked; setting one flag leaves the other unchanged.
         */
        private boolean select;
        private int specificationId;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(int specificationId) {
            this.specificationId = specificationId;
        }

        public String getAttributeKeys() {
            return attributeKeys;
        }

        public void setAttributeKeys(String attributeKeys) {
            this.attributeKeys = attributeKeys;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public String getAttributeIds() {
            return attributeIds;
        }

        public void setAttributeIds(String attributeIds) {
            this.attributeIds = attributeIds;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
