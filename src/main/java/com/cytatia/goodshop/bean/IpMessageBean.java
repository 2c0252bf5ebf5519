package com.cytatia.goodshop.bean;

/**
 * 这个类是用来存储：ip的消息
 */
public class IpMessageBean extends BaseJSON {
    /**
     * Adds only a package-private checked flag on top of BaseJSON, exposed through isChecked and
     * setChecked and false until set.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
