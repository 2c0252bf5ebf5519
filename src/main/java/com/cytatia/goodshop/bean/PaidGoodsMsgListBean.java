/*
 * Holds, under returnData, a list of records that each pair a product's image and name with a user
 * name; the class has only getters and setters.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class PaidGoodsMsgListBean extends BaseJSON {
    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {
        private String productImg;
        private String username;
        private String productName;

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
