/*
 * Holds a paged list of shop rows, each with a shop name, phone, registration time and two coin
 * amounts, every one a string; status fields come from BaseJSON.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ChannelDetailListBean extends BaseJSON {
    /**
     * Set independently of returnData, so it need not match the list size.
     */
    private int pages;
    private List<ReturnDataBean> returnData;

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

    /**
     * Static nested row type; registerTime and the coin values are text, so ordering by them as
     * strings compares character by character rather than by date or amount.
     */
    public static class ReturnDataBean {
        private String shopName;
        private String phone;
        private String registerTime;
        private String inviterCoin;
        private String lastInviterCoin;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getInviterCoin() {
            return inviterCoin;
        }

        public void setInviterCoin(String inviterCoin) {
            this.inviterCoin = inviterCoin;
        }

        public String getLastInviterCoin() {
            return lastInviterCoin;
        }

        public void setLastInviterCoin(String lastInviterCoin) {
            this.lastInviterCoin = lastInviterCoin;
        }
    }
}
