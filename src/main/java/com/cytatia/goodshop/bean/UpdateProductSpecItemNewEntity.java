/*
 * Extends BaseJSON with no fields of its own and nests one static UpData type that holds a single
 * spec item's id, productId, prices, stock, weight, volume and image as text plus a default flag.
 */
package com.cytatia.goodshop.bean;

public class UpdateProductSpecItemNewEntity extends BaseJSON {


    public static class UpData {

        private String id;
        private String productId;
        private String price;
        /**
         * The accessors are getMarkPrice and setMarkPrice, so markPrice as spelled here is the
         * bean property name.
         */
        private String markPrice;
        private String costPrice;
        /**
         * All these figures are strings, so an empty or non-numeric entry is stored unchanged and
         * only fails when parsed elsewhere.
         */
        private String stock;
        private String weight;
        private String volume;
        private String image;
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public void setMarkPrice(String markPrice) {
            this.markPrice = markPrice;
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
         * The field isDefault gets accessors isIsDefault and setIsDefault, so the bean property is
         * isDefault; it starts false.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
