/*
 * Holds the state of one panel entry: two int image values, a name, an on/off flag and a level,
 * with plain accessors and no validation.
 */
package com.cytatia.goodshop.bean;

public class BeantyPanelBean {
    private int BeantyImgGray;
    private int BeantyImgRed;
    private String BeantyName;
    /**
     * Set to false explicitly, which matches the Java default, so a new entry reports off until
     * setBeanty(true) is called.
     */
    private boolean IsBeanty=false;
    private int beautyLevel;


    public String getBeantyName() {
        return BeantyName;
    }

    public void setBeantyName(String beantyName) {
        BeantyName = beantyName;
    }

    public int getBeantyImgGray() {
        return BeantyImgGray;
    }

    public void setBeantyImgGray(int beantyImgGray) {
        BeantyImgGray = beantyImgGray;
    }

    public int getBeantyImgRed() {
        return BeantyImgRed;
    }

    public void setBeantyImgRed(int beantyImgRed) {
        BeantyImgRed = beantyImgRed;
    }

    public boolean isBeanty() {
        return IsBeanty;
    }

    public void setBeanty(boolean beanty) {
        IsBeanty = beanty;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }
}
