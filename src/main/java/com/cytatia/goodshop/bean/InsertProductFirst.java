/*
 * Pairs a request shape with a typed response. The request shape is UpData with its nested
 * ImageReqList entries; the response holds ReturnData, whose only state is an int id. UpData keeps
 * name, depot, freight and classification values, a sales value and a video url, all as strings.
 * Only ReturnData implements Serializable; the outer class, UpData and ImageReqList do not.
 */
package com.cytatia.goodshop.bean;

import java.util.List;
import java.io.Serializable;

public class InsertProductFirst extends BaseJSON {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        private String name;
        /**
         * Each id and its display name are kept as separate strings, and setting depotId does not
         * update depotName. The same holds for freightId and freightName, so callers must keep
         * each pair in step.
         */
        private String depotId;
        private String depotName;
        private String freightId;
        private String freightName;
        /**
         * The primary and secondary classifications and productCategoryId are independent strings.
         * No link between them is enforced here.
         */
        private String primaryClassification;
        private String productCategoryId;
        private String secondaryClassification;
        /**
         * sales is text here, so both "0" and an empty string are accepted without a check.
         */
        private String sales;
        private String videoUrl;
        /**
         * Each entry pairs a resType string with a url. The list is null until set, and its
         * reference is stored as given.
         */
        private List<ImageReqList> imageReqList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDepotId() {
            return depotId;
        }

        public void setDepotId(String depotId) {
            this.depotId = depotId;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public String getFreightId() {
            return freightId;
        }

        public void setFreightId(String freightId) {
            this.freightId = freightId;
        }

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }

        public String getPrimaryClassification() {
            return primaryClassification;
        }

        public void setPrimaryClassification(String primaryClassification) {
            this.primaryClassification = primaryClassification;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public String getSecondaryClassification() {
            return secondaryClassification;
        }

        public void setSecondaryClassification(String secondaryClassification) {
            this.secondaryClassification = secondaryClassification;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<ImageReqList> getImageReqList() {
            return imageReqList;
        }

        public void setImageReqList(List<ImageReqList> imageReqList) {
            this.imageReqList = imageReqList;
        }
    }

    public static class ImageReqList {
        /**
         * resType is a free string with no check against url. The class does not infer the type
         * from the url.
         */
        private String resType;
        private String url;

        public String getResType() {
            return resType;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Implements Serializable, so an instance can be written through Java serialization. Its only
     * state is the int id, which defaults to 0 when never set.
     */
    public static class ReturnData implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
