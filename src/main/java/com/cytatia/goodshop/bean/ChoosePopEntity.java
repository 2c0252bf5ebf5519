/*
 * Holds one popup choice with a message, an optional name and a checked flag.
 */
package com.cytatia.goodshop.bean;

public class ChoosePopEntity {
    public String msg;
    public String name;
    public boolean isChecked;

    public ChoosePopEntity(String msg, String name, boolean isChecked) {
        this.msg = msg;
        this.name = name;
        this.isChecked = isChecked;
    }

    /**
     * Leaves name null, so callers must handle a missing name.
     */
    public ChoosePopEntity(String msg, boolean isChecked) {
        this.msg = msg;
        this.isChecked = isChecked;
    }
}
