/*
 * Holds one specification group, with its ids and name, and the list of values under it. It does
 * not extend BaseJSON, so it carries no return code or message. All ids are strings, null until
 * set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class BigSkuEntity {
    private String id;
    private String name;
    private String keyId;
    /**
     * Kept apart from the specificationId on each ValueRespList entry; nothing here keeps them in
     * step, so setting one leaves the others unchanged.
     */
    private String specificationId;
    private List<ValueRespList> valueRespList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public List<ValueRespList> getValueRespList() {
        return valueRespList;
    }

    public void setValueRespList(List<ValueRespList> valueRespList) {
        this.valueRespList = valueRespList;
    }

    /**
     * One value entry: attribute text plus three string ids, static nested so it needs no
     * BigSkuEntity instance.
     */
    public static class ValueRespList {
        private String attributeValues;
        private String specificationProductId;
        private String specificationsValueId;
        private String specificationId;

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public String getSpecificationProductId() {
            return specificationProductId;
        }

        public void setSpecificationProductId(String specificationProductId) {
            this.specificationProductId = specificationProductId;
        }

        public String getSpecificationsValueId() {
            return specificationsValueId;
        }

        public void setSpecificationsValueId(String specificationsValueId) {
            this.specificationsValueId = specificationsValueId;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }
    }
}
