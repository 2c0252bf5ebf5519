/*
 * Holds only UpData, a body made of an id and a list of product ids; the outer class adds no
 * fields of its own.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class SettingSupplierEntity extends BaseJSON {


    public static class UpData {

        private String id;
        private List<ReqList> reqList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ReqList> getReqList() {
            return reqList;
        }

        public void setReqList(List<ReqList> reqList) {
            this.reqList = reqList;
        }

        /**
         * Wraps one productId so that each list element serializes as an object with a productId
         * key, not a bare string: a list of two gives [{"productId":"a"},{"productId":"b"}].
         */
        public static class ReqList {

            private String productId;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }
        }
    }
}
