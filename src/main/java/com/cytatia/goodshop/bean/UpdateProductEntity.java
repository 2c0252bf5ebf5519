/*
 * Extends BaseJSON without fields of its own and nests two static types: UpData gathers one
 * product's details as text, a boolean update flag and a list of ImageReqList, and each
 * ImageReqList pairs a resType with a url. Nothing is checked or derived; each setter stores its
 * argument as given and each getter returns it, so values reach a caller exactly as they were put
 * in.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class UpdateProductEntity extends BaseJSON {


    public static class UpData {

        /**
         * Every identifier here is text, so ids compare as strings; "007" and "7" are different
         * values.
         */
        private String id;
        /**
         * step is text and update a boolean that starts false; nothing in this class reads either
         * to change what the other fields mean.
         */
        private String step;
        private boolean update;
        private String name;
        /**
         * The id and name of the depot, and of the freight entry below, are separate fields, so
         * nothing keeps a name in step with its id when one of them changes.
         */
        private String depotId;
        private String depotName;
        private String freightId;
        private String freightName;
        /**
         * The classification fields and productCategoryId are independent strings; this class does
         * not check that a secondary value belongs to the primary one.
         */
        private String primaryClassification;
        private String secondaryClassification;
        private String productCategoryId;
        /**
         * Stored as text like the other figures, so it must be parsed before arithmetic.
         */
        private String sales;
        private String videoUrl;
        private String productInfo;
        private String shareContent;
        private String specialTip;
        /**
         * Null until set; the getter returns this same list, not a copy, and an empty list is
         * stored as empty.
         */
        private List<ImageReqList> imageReqList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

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

        public String getSecondaryClassification() {
            return secondaryClassification;
        }

        public void setSecondaryClassification(String secondaryClassification) {
            this.secondaryClassification = secondaryClassification;
        }

        public String getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(String productCategoryId) {
            this.productCategoryId = productCategoryId;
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

        public String getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getSpecialTip() {
            return specialTip;
        }

        public void setSpecialTip(String specialTip) {
            this.specialTip = specialTip;
        }

        public List<ImageReqList> getImageReqList() {
            return imageReqList;
        }

        public void setImageReqList(List<ImageReqList> imageReqList) {
            this.imageReqList = imageReqList;
        }
    }

    /**
     * One image entry; resType and url are both text, and neither is checked for format or
     * emptiness.
     */
    public static class ImageReqList {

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
}
