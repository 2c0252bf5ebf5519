/*
 * Extends BaseJSON with no fields of its own and nests two static types: UpData pairs a productId
 * with a list of ist, and each ist holds one set of specification ids, key and name, all as text.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class UpdateItemBean extends BaseJSON {


    public static class UpData {

        private String productId;
        /**
         * Null until set; the getter returns this same list, so edits through it change the stored
         * data.
         */
        private List<ist> list;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public List<ist> getList() {
            return list;
        }

        public void setList(List<ist> list) {
            this.list = list;
        }
    }

    public static class ist {

        /**
         * Kept apart from the productId on UpData; nothing here copies one to the other or checks
         * that they match.
         */
        private String productId;
        /**
         * Text rather than boolean, so it holds whatever string is set, including null or empty.
         */
        private String isUniform;
        private String specificationId;
        private String specificationKey;
        private String specificationsValueId;
        private String specificationName;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getIsUniform() {
            return isUniform;
        }

        public void setIsUniform(String isUniform) {
            this.isUniform = isUniform;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public String getSpecificationKey() {
            return specificationKey;
        }

        public void setSpecificationKey(String specificationKey) {
            this.specificationKey = specificationKey;
        }

        public String getSpecificationsValueId() {
            return specificationsValueId;
        }

        public void setSpecificationsValueId(String specificationsValueId) {
            this.specificationsValueId = specificationsValueId;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }
    }
}
