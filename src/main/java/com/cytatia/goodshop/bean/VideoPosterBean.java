/*
 * Holds pages, count and a list of poster rows, and nests an UpData type carrying pageNum,
 * pageSize, keyWord and tagId. The classes only store values; nothing here links count or pages to
 * the list size or checks the paging fields.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class VideoPosterBean extends BaseJSON {

    private int pages;
    private int count;
    private List<ReturnDataBean> returnData;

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

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class UpData {

        /**
         * Both start at 0 and accept any int, including 0 or negatives; no bound is applied here.
         */
        private int pageNum;
        private int pageSize;
        /**
         * Null until set; an empty string and null are stored as distinct values.
         */
        private String keyWord;
        /**
         * An int, so an unset tag reads as 0, which cannot be told apart from a tag id of 0.
         */
        private int tagId;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }

    public static class ReturnDataBean {

        private int id;
        private String name;
        private String posterImage;
        private String tagName;
        /**
         * An int like id, so the count is capped at Integer.MAX_VALUE; the setter takes whatever
         * int it is given.
         */
        private int hits;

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

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }
    }
}
