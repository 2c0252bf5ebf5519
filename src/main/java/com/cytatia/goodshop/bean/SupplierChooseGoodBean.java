/*
 * Models a paged product reply with three parts at the top level: a page count, a list of item
 * rows in returnData, and a DataBean describing one product. Most money values are Strings kept as
 * sent, while counts and several codes are ints, so arithmetic needs parsing first and absent ints
 * read 0. Each item row also carries a checked flag, which, like every primitive here, reads false
 * when its key is missing. Two accessor pairs depart from the plain pattern: isIsEnable for the
 * isEnable fields, and isSwitch with setSwitch for isSwitch.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class SupplierChooseGoodBean extends BaseJSON {

    /**
     * An int page count; an absent key reads as 0, which a loop bounded by it would treat as no
     * pages at all.
     */
    private int pages;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    private List<ReturnDataBean> returnData;
    /**
     * Read from its own data key, apart from returnData, so either one can be present without the
     * other.
     */
    private DataBean data;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ReturnDataBean {

        private int id;
        private String itemName;
        private String itemImage;
        private int stock;
        private int sales;
        /**
         * Three money figures held as text; profitMargin is not computed from the other two here,
         * so a caller showing all three relies on the reply keeping them consistent.
         */
        private String supplyPrice;
        private String distributionRewards;
        private String profitMargin;
        /**
         * Gson takes the key from the field name, isEnable, while the getter is isIsEnable;
         * renaming the field to match the getter would change which key is read.
         */
        private boolean isEnable;
        /**
         * Primitive, so it starts false on every parsed row unless the reply sets it; toggling it
         * changes only this object.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemImage() {
            return itemImage;
        }

        public void setItemImage(String itemImage) {
            this.itemImage = itemImage;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(String supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public String getDistributionRewards() {
            return distributionRewards;
        }

        public void setDistributionRewards(String distributionRewards) {
            this.distributionRewards = distributionRewards;
        }

        public String getProfitMargin() {
            return profitMargin;
        }

        public void setProfitMargin(String profitMargin) {
            this.profitMargin = profitMargin;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class DataBean {

        private String productName;
        private String companyName;
        private String img;
        private String shareContent;
        private String depotName;
        /**
         * price, marketPrice and distributionPrice are Strings, so compare them only after
         * parsing: new BigDecimal("9.90").compareTo(new BigDecimal("10")) gives -1, while
         * comparing the strings "9.90" and "10" puts "10" first.
         */
        private String price;
        private String marketPrice;
        private String distributionPrice;
        private String freight;
        private String income;
        /**
         * freightId, isSale and postageType are int codes whose values are not defined here;
         * isSale is an int, not a boolean, so test it against a number.
         */
        private int freightId;
        private int isSale;
        private int postageType;
        /**
         * Counts that read 0 when absent, so a real zero and a missing key look the same.
         */
        private int transactionsNum;
        private int num;
        private int stock;
        private boolean isEnable;
        /**
         * Gson uses the field name, so the JSON key is isSwitch, whatever the accessor names are.
         */
        private boolean isSwitch;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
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

        public String getDistributionPrice() {
            return distributionPrice;
        }

        public void setDistributionPrice(String distributionPrice) {
            this.distributionPrice = distributionPrice;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getFreightId() {
            return freightId;
        }

        public void setFreightId(int freightId) {
            this.freightId = freightId;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int getPostageType() {
            return postageType;
        }

        public void setPostageType(int postageType) {
            this.postageType = postageType;
        }

        public int getTransactionsNum() {
            return transactionsNum;
        }

        public void setTransactionsNum(int transactionsNum) {
            this.transactionsNum = transactionsNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isSwitch() {
            return isSwitch;
        }

        /**
         * Named setSwitch rather than setIsSwitch, unlike setIsEnable above, so code that looks up
         * setters from the field name will not find it.
         */
        public void setSwitch(boolean isSwitch) {
            this.isSwitch = isSwitch;
        }
    }
}
