/*
 * Describes product specification changes in three holders. ReturnData carries cached id lists for
 * SKUs, specification value ids and specification product ids, together with UpDateBead.Data
 * entries and one UpDateBead.CacheNewAttributeValue. UpData pairs a productId with a list of ist
 * entries, each naming one specification of that product by id, key, name and value id. All
 * members are getters and setters without checks, so unset lists read as null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class updateChangeItem extends BaseJSON {


    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }


    /**
     * A non-static inner class, so instances need an enclosing updateChangeItem and code outside
     * it must write outer.new ReturnData().
     */
    public class ReturnData {
        /**
         * The cached lists use different element types: Long for SKUs, String for value ids and
         * Integer for product ids, so ids must be converted before they are matched across lists.
         */
        private List<Long> cacheSku;

        /**
         * String elements can hold value ids in the non-numeric "01-07" form seen in the UpData
         * sample.
         */
        private List<String> cacheSpecificationsValueId;

        private List<UpDateBead.Data> data;
        private UpDateBead.CacheNewAttributeValue cacheNewAttributeValue;
        /**
         * Boxed Integer elements may be null, and unboxing a null one into an int throws
         * NullPointerException.
         */
        private List<Integer> cacheSpecificationProductId;

        public UpDateBead.CacheNewAttributeValue getCacheNewAttributeValue() {
            return cacheNewAttributeValue;
        }

        public void setCacheNewAttributeValue(UpDateBead.CacheNewAttributeValue cacheNewAttributeValue) {
            this.cacheNewAttributeValue = cacheNewAttributeValue;
        }

        public List<Long> getCacheSku() {
            return cacheSku;
        }

        public void setCacheSku(List<Long> cacheSku) {
            this.cacheSku = cacheSku;
        }

        public List<String> getCacheSpecificationsValueId() {
            return cacheSpecificationsValueId;
        }

        public void setCacheSpecificationsValueId(List<String> cacheSpecificationsValueId) {
            this.cacheSpecificationsValueId = cacheSpecificationsValueId;
        }

        public List<UpDateBead.Data> getData() {
            return data;
        }

        public void setData(List<UpDateBead.Data> data) {
            this.data = data;
        }

        public List<Integer> getCacheSpecificationProductId() {
            return cacheSpecificationProductId;
        }

        public void setCacheSpecificationProductId(List<Integer> cacheSpecificationProductId) {
            this.cacheSpecificationProductId = cacheSpecificationProductId;
        }
    }

    /**
     * Every field is a String, so codes like productId "01001" keep their leading zero and
     * isUniform "0" stays text rather than a boolean or number.
     */
    public static class ist {
        private String isUniform;
        private String productId;
        private String specificationId;
        private String specificationKey;
        private String specificationName;
        private String specificationsValueId;

        public String getSpecificationProductId() {
            return specificationProductId;
        }

        public void setSpecificationProductId(String specificationProductId) {
            this.specificationProductId = specificationProductId;
        }

        /**
         * Declared after its accessors, which Java allows. It is not in the UpData sample, so
         * entries without it keep null.
         */
        private String specificationProductId;

        public String getIsUniform() {
            return isUniform;
        }

        public void setIsUniform(String isUniform) {
            this.isUniform = isUniform;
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


    /**
     * Static nested, so it can be built and filled without an updateChangeItem instance.
     */
    public static class UpData {

        /**
         * list : [{"isUniform":"0","productId":"01001","specificationId":"0","specificationKey":"2","specificationsValueId":"01-07"},{"isUniform":"0","productId":"01001","specificationId":"1","specificationKey":"1","specificationsValueId":"01-04"}]
         * productId : 01001
         */

        private String productId;
        /**
         * Each ist here repeats productId, matching the outer productId in the sample, but nothing
         * in this class keeps the two in step.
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
}
