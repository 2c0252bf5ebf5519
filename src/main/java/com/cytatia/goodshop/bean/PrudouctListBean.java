/*
 * Pairs a product-list structure with UpData, a flat set of int and string fields. The list side
 * nests twice: the outer BaseJSON subclass holds a ReturnDataBeanX, which holds page and count
 * totals and a list of ReturnDataBean products. UpData has no link to the other classes in this
 * file. Every method is a plain accessor, so any defaults, ranges or consistency between fields
 * come from whoever fills them in.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class PrudouctListBean extends BaseJSON {

    /**
     * Null until set, in which case getReturnData returns null, not an empty ReturnDataBeanX.
     */
    private ReturnDataBeanX returnData;

    public ReturnDataBeanX getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBeanX returnData) {
        this.returnData = returnData;
    }

    /**
     * Both this class and the outer class have a member called returnData, at different levels. So
     * bean.getReturnData() yields a ReturnDataBeanX, and bean.getReturnData().getReturnData()
     * yields the product list.
     */
    public static class ReturnDataBeanX {

        private int pages;
        private int count;
        /**
         * Shared by reference with the caller of setReturnData. Nothing limits its size to match
         * count.
         */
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

        public static class ReturnDataBean {

            private int id;
            private String name;
            private String image;
            private String price;
            private String distributionReward;
            /**
             * stock, purchaseLimit and activityType are Integer, not int, so they can be null when
             * unset, whereas isEnable or isSale read 0. Unboxing a null one into an int throws
             * NullPointerException.
             */
            private Integer stock;
            private Integer purchaseLimit;
            private Integer activityType;
            private int isEnable;
            private int isSale;
            private int isSelfSupport;
            private boolean activity;
            /**
             * Its accessors are isIsItSelected and setIsItSelected. Bean introspection strips the
             * is prefix and decapitalizes the rest, which gives back the property name
             * isItSelected.
             */
            private boolean isItSelected;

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

            public String getDistributionReward() {
                return distributionReward;
            }

            public void setDistributionReward(String distributionReward) {
                this.distributionReward = distributionReward;
            }

            public Integer getStock() {
                return stock;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }

            public Integer getPurchaseLimit() {
                return purchaseLimit;
            }

            public void setPurchaseLimit(Integer purchaseLimit) {
                this.purchaseLimit = purchaseLimit;
            }

            public Integer getActivityType() {
                return activityType;
            }

            public void setActivityType(Integer activityType) {
                this.activityType = activityType;
            }

            public int getIsEnable() {
                return isEnable;
            }

            public void setIsEnable(int isEnable) {
                this.isEnable = isEnable;
            }

            public int getIsSale() {
                return isSale;
            }

            public void setIsSale(int isSale) {
                this.isSale = isSale;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
            }

            public void setIsSelfSupport(int isSelfSupport) {
                this.isSelfSupport = isSelfSupport;
            }

            public boolean isActivity() {
                return activity;
            }

            public void setActivity(boolean activity) {
                this.activity = activity;
            }

            public boolean isIsItSelected() {
                return isItSelected;
            }

            public void setIsItSelected(boolean isItSelected) {
                this.isItSelected = isItSelected;
            }
        }
    }

    /**
     * Holds twelve fields with getters and setters and nothing else. Its ten ints default to 0 and
     * its two strings to null, so a fresh instance carries those values for any field a caller
     * skips.
     */
    public static class UpData {

        private int liveId;
        private int pageNum;
        private int pageSize;
        private int sort;
        /**
         * ascending, sort, salesSort and priceSort are independent ints, and this class does not
         * prevent conflicting settings among them.
         */
        private int ascending;
        private int categoryId;
        /**
         * A plain int here, while the product entry's activityType is Integer. This one cannot be
         * null and reads 0 when unset.
         */
        private int activityType;
        private String content;
        private String keyWord;
        private int isChoice;
        private int salesSort;
        private int priceSort;

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getAscending() {
            return ascending;
        }

        public void setAscending(int ascending) {
            this.ascending = ascending;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public int getIsChoice() {
            return isChoice;
        }

        public void setIsChoice(int isChoice) {
            this.isChoice = isChoice;
        }

        public int getSalesSort() {
            return salesSort;
        }

        public void setSalesSort(int salesSort) {
            this.salesSort = salesSort;
        }

        public int getPriceSort() {
            return priceSort;
        }

        public void setPriceSort(int priceSort) {
            this.priceSort = priceSort;
        }
    }
}
