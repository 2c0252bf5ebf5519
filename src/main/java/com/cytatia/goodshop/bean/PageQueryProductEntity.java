/*
 * Pairs a product page query with its answer. UpData carries the request: page size and number, a
 * name filter, an optional state and a depot id. returnData holds a ReturnData with the page
 * count, the total count and the list of Data product rows. Each Data row nests an Exts of text
 * fields and a list of ImageReqList image URLs. Data, Exts and ImageReqList implement
 * Serializable, so a row can be serialized together with its nested objects; UpData and ReturnData
 * do not.
 */
package com.cytatia.goodshop.bean;

import java.util.List;
import java.io.Serializable;

public class PageQueryProductEntity extends BaseJSON {
    /**
     * Null until set, so readers must check it before calling getData.
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class UpData {
        /**
         * pageSize and pageNum are primitives and start at 0 if never set. Nothing here rejects 0
         * or negative values.
         */
        private int pageSize;
        private int pageNum;
        private String productName;
        /** Unset (a search by name) asks for every state. */
        private Integer state;
        /**
         * depotId is text here, while Data.depotId is an int, so a value copied from a row must be
         * converted, for example with String.valueOf.
         */
        private String depotId;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Returns null when setState was never called on this instance.
         */
        public Integer getState() {
            return state;
        }

        /**
         * Takes a primitive int that is boxed on assignment. Once a state is set, this setter
         * offers no way back to null, so a query over every state needs a new UpData.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getDepotId() {
            return depotId;
        }

        public void setDepotId(String depotId) {
            this.depotId = depotId;
        }
    }

    public static class ReturnData {
        /**
         * pages and count default to 0 when absent, and nothing here ties them to the size of
         * data.
         */
        private int pages;
        private int count;
        private List<Data> data;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    /**
     * Serializable, and holds only primitives, strings, an Exts and a List of ImageReqList, all of
     * them serializable types. Serializing a row therefore works as long as the List
     * implementation assigned is serializable too. No serialVersionUID is declared, so the JVM
     * computes one from the class shape, and adding or renaming fields stops older serialized rows
     * from reading back.
     */
    public static class Data implements Serializable {
        private int id;
        private String name;
        private String image;
        /**
         * price and sales are text while stock is an int, so parse price and sales before
         * comparing or summing them.
         */
        private String price;
        private int stock;
        private String sales;
        /**
         * isEnable and isUniform are int flags, not booleans, so an unset value reads as 0.
         * sharedShelf, by contrast, is a real boolean.
         */
        private int isEnable;
        private int isUniform;
        private boolean sharedShelf;
        private int sharedShelfId;
        private int depotId;
        private String depotName;
        private int freightId;
        private String freightName;
        private int primaryClassification;
        private int productCategoryId;
        private String secondaryClassification;
        private String videoUrl;
        /**
         * exts and imageReqList stay null when absent, so check them before use.
         */
        private Exts exts;
        private List<ImageReqList> imageReqList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getIsUniform() {
            return isUniform;
        }

        public void setIsUniform(int isUniform) {
            this.isUniform = isUniform;
        }

        public boolean isSharedShelf() {
            return sharedShelf;
        }

        public void setSharedShelf(boolean sharedShelf) {
            this.sharedShelf = sharedShelf;
        }

        public int getSharedShelfId() {
            return sharedShelfId;
        }

        public void setSharedShelfId(int sharedShelfId) {
            this.sharedShelfId = sharedShelfId;
        }

        public int getDepotId() {
            return depotId;
        }

        public void setDepotId(int depotId) {
            this.depotId = depotId;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public int getFreightId() {
            return freightId;
        }

        public void setFreightId(int freightId) {
            this.freightId = freightId;
        }

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }

        public int getPrimaryClassification() {
            return primaryClassification;
        }

        public void setPrimaryClassification(int primaryClassification) {
            this.primaryClassification = primaryClassification;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public String getSecondaryClassification() {
            return secondaryClassification;
        }

        public void setSecondaryClassification(String secondaryClassification) {
            this.secondaryClassification = secondaryClassification;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public Exts getExts() {
            return exts;
        }

        public void setExts(Exts exts) {
            this.exts = exts;
        }

        public List<ImageReqList> getImageReqList() {
            return imageReqList;
        }

        public void setImageReqList(List<ImageReqList> imageReqList) {
            this.imageReqList = imageReqList;
        }
    }

    /**
     * Free-text extras of a product row. It is Serializable, so it is written out together with
     * the Data that holds it.
     */
    public static class Exts implements Serializable {
        private String productInfo;
        private String specialTip;
        private String shareContent;

        public String getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(String productInfo) {
            this.productInfo = productInfo;
        }

        public String getSpecialTip() {
            return specialTip;
        }

        public void setSpecialTip(String specialTip) {
            this.specialTip = specialTip;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }
    }

    /**
     * Wraps a single image URL, so a row's images arrive as a list of these objects rather than a
     * list of strings.
     */
    public static class ImageReqList implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
