/*
 * Wraps a list of BigSkuEntity items as returnData; the getter returns the field as is, so it may
 * be null.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * 页面说明：商城：页内消息
 *
 */

public class InPageGetMsgEntity extends BaseJSON {
    private List<BigSkuEntity> returnData;

    public List<BigSkuEntity> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BigSkuEntity> returnData) {
        this.returnData = returnData;
    }
}
