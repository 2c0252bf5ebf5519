/*
 * Holds a product list response: count at the top level and returnData as a typed list of
 * ReturnDataBean rows. Each row carries prices, sales figures, an invite number, stock and a sale
 * code. Only stock is a boxed Integer, so it alone among the numeric fields can be null. Every
 * other numeric field defaults to 0.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class FissionProductBean extends BaseJSON {
    /**
     * count is stored apart from returnData and is not checked against its size.
     */
    private int count;
    private List<ReturnDataBean> returnData;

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
        /**
         * productId is text here, unlike the int productId in
         * DistributorChooseProductBean.DataBean. The two cannot be compared directly without
         * conversion.
         */
        private String productId;
        private String image;
        private String productName;
        /**
         * sales and totalSales are separate stored values. This class does not compute totalSales
         * from sales.
         */
        private int sales;
        private int totalSales;
        /**
         * Both prices are kept as strings, so comparing them needs parsing. For example, comparing
         * "9.9" and "10" as text puts "10" first.
         */
        private String nonMemberPrice;
        private int inviteNum;
        private String memberPrice;
        /**
         * Boxed so that a missing value can stay null. Unboxing a null here into an int, as in int
         * s = getStock(), throws NullPointerException.
         */
        private Integer stock;
        private int isSale;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(int totalSales) {
            this.totalSales = totalSales;
        }

        public String getNonMemberPrice() {
            return nonMemberPrice;
        }

        public void setNonMemberPrice(String nonMemberPrice) {
            this.nonMemberPrice = nonMemberPrice;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }
    }
}
