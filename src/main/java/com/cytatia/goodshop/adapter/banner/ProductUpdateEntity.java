/*
 * Response type built on BaseJSON whose only own member is the nested UpData bean, a set of
 * getters and setters over four lists and one UpDateBead value. Nothing here validates or copies:
 * each getter returns the stored reference, and each field stays null until its setter or a
 * deserializer fills it.
 */
package com.cytatia.goodshop.adapter.banner;

import com.cytatia.goodshop.bean.BaseJSON;
import com.cytatia.goodshop.bean.UpDateBead;

import java.util.List;

public class ProductUpdateEntity extends BaseJSON {

    /**
     * Static nested class, so an UpData can be created without an outer ProductUpdateEntity.
     */
    public static class UpData {
        private UpDateBead.CacheNewAttributeValue cacheNewAttributeValue;
        /**
         * Element types differ across the lists (Long here, String and Integer below), so values
         * can't move between them without conversion.
         */
        private List<Long> cacheSku;
        private List<String> cacheSpecificationsValueId;
        private List<UpDateBead.Data> data;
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

        /**
         * Returns the live list, so changes made through it show in this object.
         */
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
}
