/*
 * Holds hot-search entries in the public data list; each Data is a public value and remark string
 * pair with no accessors.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

/**
 * 这个类是用来存储：热门搜索的类
 *
 */
public class HotSearchEntity extends BaseJSON{
    public List<Data> data;

    public class Data {
        public String value;
        public String remark;
    }
}
