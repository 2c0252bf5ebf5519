/*
 * Adds a boolean returnData that stays false until something sets it.
 */
package com.cytatia.goodshop.bean;

public class BaseIsEntity extends BaseJSON{
    public boolean returnData = false;
}
