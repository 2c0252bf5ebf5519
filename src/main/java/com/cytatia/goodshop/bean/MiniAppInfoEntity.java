/*
 * A BaseJSON subtype whose only addition is a public String returnData field, with no accessors.
 */
package com.cytatia.goodshop.bean;

public class MiniAppInfoEntity extends BaseJSON {

    public String returnData;
}
