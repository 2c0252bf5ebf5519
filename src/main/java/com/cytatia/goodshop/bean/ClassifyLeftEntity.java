/*
 * Holds a list of named entries, each with a checked flag set at construction.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyLeftEntity extends BaseJSON{
    public List<Data> data;

    /**
     * Serializable, so every field added must also be serializable.
     */
    public static class Data implements Serializable {
        public String name;
        public boolean isChecked;

        public Data(String name, boolean isChecked) {
            this.name = name;
            this.isChecked = isChecked;
        }
    }
}
