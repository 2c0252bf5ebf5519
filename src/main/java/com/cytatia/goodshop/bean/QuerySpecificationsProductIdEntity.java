/*
 * Extends BaseJSON with one field: a list of BigSkuEntity objects, passed through by reference and
 * null until set.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class QuerySpecificationsProductIdEntity extends BaseJSON {

    private List<BigSkuEntity> returnData;

    public List<BigSkuEntity> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BigSkuEntity> returnData) {
        this.returnData = returnData;
    }
}
