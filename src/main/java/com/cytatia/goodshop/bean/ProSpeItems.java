/*
 * Holds, under returnData, a ReturnData whose data list carries the specification rows of a
 * product. Each row has ids, spec names, prices, stock, weight, volume, images, sales figures and
 * four flags. Besides the values a row arrives with, it also holds checked and delete booleans
 * that can be set on the object itself. Nothing here computes or validates any value.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ProSpeItems extends BaseJSON {

    /**
     * Null until set, and the data list inside it may also be null.
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private int id;
        private int productId;
        private String realSpecificationNames;
        /**
         * price, marketPrice, costPrice, stock, weight and volume are strings. Compared as text
         * they order "10" before "9", so parse them before doing arithmetic or sorting.
         */
        private String price;
        private String marketPrice;
        private String costPrice;
        private String stock;
        private String weight;
        private String volume;
        private String image;
        private String defaultImage;
        /**
         * sales and thirtyDaySaleVolume are ints, unlike stock, which is a string in this class.
         */
        private int sales;
        private int thirtyDaySaleVolume;
        /**
         * The accessors isDefault and setDefault give this field the JavaBeans property name
         * "default", and isEnable and setEnable give "enable", while the fields themselves are
         * named isDefault and isEnable. Tools that work through fields and tools that work through
         * accessors therefore see different names.
         */
        private boolean isDefault;
        private boolean isEnable;
        /**
         * checked and delete are plain booleans that start false.
         */
        private boolean checked;
        private boolean delete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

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

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getThirtyDaySaleVolume() {
            return thirtyDaySaleVolume;
        }

        public void setThirtyDaySaleVolume(int thirtyDaySaleVolume) {
            this.thirtyDaySaleVolume = thirtyDaySaleVolume;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * Overwrites only this row's flag and clears none on other rows, so keeping a single
         * default row is up to the caller.
         */
        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }
    }
}
