/*
 * An empty subclass of BaseJSON that adds no fields or methods.
 */
package com.cytatia.goodshop.bean;

public class PushGoodsBean extends BaseJSON {
}
