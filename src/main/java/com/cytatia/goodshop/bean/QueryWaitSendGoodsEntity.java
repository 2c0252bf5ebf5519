/*
 * Extends BaseJSON with one field: a list of ListGoodsEntity items, stored and returned as the
 * same reference and null until set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QueryWaitSendGoodsEntity extends BaseJSON {

    private List<ListGoodsEntity> returnData;

    public List<ListGoodsEntity> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ListGoodsEntity> returnData) {
        this.returnData = returnData;
    }
}
