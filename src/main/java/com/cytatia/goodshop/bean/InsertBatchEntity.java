/*
 * Extends BaseJSON but adds no fields of its own. Its nested UpData holds five strings: an
 * attribute value, a key id, a name, a product id and a specification id. All ids are text, so
 * none are checked for format, and each field stays null until set.
 */
package com.cytatia.goodshop.bean;

public class InsertBatchEntity extends BaseJSON {

    public static class UpData {
        private String attributeValue;
        private String keyId;
        private String name;
        private String productId;
        private String specificationId;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }
    }
}
