/*
 * Adds no fields of its own to BaseJSON; the nested UpData holds a name, a product id and a
 * specification id, all strings, and needs no outer instance because it is static.
 */
package com.cytatia.goodshop.bean;

public class BigInsertChangeEntity extends BaseJSON {

    public static class UpData {
        private String name;
        private String productId;
        private String specificationId;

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
