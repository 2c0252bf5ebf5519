/*
 * Gives a BaseJSON subclass with no fields of its own. Its nested UpData holder has seven string
 * fields: a product id, an attribute key and its values, a key id, a specification id and a name.
 */
package com.cytatia.goodshop.bean;

/**
 * Adds nothing to BaseJSON; its only content is the nested UpData type.
 */
public class LittleInsertChangeEntity extends BaseJSON {

    /**
     * Every field is a String, including the ids. Values pass through without numeric parsing and
     * default to null.
     */
    public static class UpData {
        private String productId;
        private String attributeKey;
        /**
         * attributeValues and attributeValue are separate fields, so setting one leaves the other
         * untouched.
         */
        private String attributeValues;
        private String attributeValue;
        private String keyId;
        private String specificationId;
        private String name;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getAttributeKey() {
            return attributeKey;
        }

        public void setAttributeKey(String attributeKey) {
            this.attributeKey = attributeKey;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
