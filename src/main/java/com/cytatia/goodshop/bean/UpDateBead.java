/*
 * Groups two static nested types under an outer class that has no members of its own, and neither
 * nested type needs an outer instance to be created. Data holds one set of price, stock, size and
 * image values as text plus two flags, and CacheNewAttributeValue declares nothing at all.
 */
package com.cytatia.goodshop.bean;

public class UpDateBead {


    public static class Data {

        /**
         * All numeric-looking values are strings, so an empty or non-numeric entry is stored
         * without complaint and only fails where a caller parses it.
         */
        private String realSpecificationNames;
        private String price;
        private String marketPrice;
        private String costPrice;
        private String stock;
        private String weight;
        private String volume;
        private String image;
        private boolean isDefault;
        private boolean delete;

        public String getRealSpecificationNames() {
            return realSpecificationNames;
        }

        public void setRealSpecificationNames(String realSpecificationNames) {
            this.realSpecificationNames = realSpecificationNames;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * The field is isDefault but the accessors are isDefault() and setDefault(), so the bean
         * property is named default; both flags start false.
         */
        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }

    /**
     * Has no fields or methods, so an instance carries no data.
     */
    public static class CacheNewAttributeValue {
    }
}
