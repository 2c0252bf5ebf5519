/*
 * Keeps display state for one filter choice: a name, two int image references, a selected flag and
 * a level, changed only through its setters. Unlike the other beans, it does not extend BaseJSON.
 */
package com.cytatia.goodshop.bean;

public class FilterBean {

   /**
    * The fields start with capitals, so the setters assign them without this.; the lowercase
    * parameter names do not shadow them.
    */
   private String FilterName;
   private int FilterImgGray;//灰色背景效果
   private int FilterImgRed;//红色背景效果
   private boolean IsFilter=false;//是否被选中
   private int filterLevel;//滤镜原始图片

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String filterName) {
        FilterName = filterName;
    }

    public int getFilterImgGray() {
        return FilterImgGray;
    }

    public void setFilterImgGray(int filterImgGray) {
        FilterImgGray = filterImgGray;
    }

    public int getFilterImgRed() {
        return FilterImgRed;
    }

    public void setFilterImgRed(int filterImgRed) {
        FilterImgRed = filterImgRed;
    }

    public boolean isFilter() {
        return IsFilter;
    }

    public void setFilter(boolean filter) {
        IsFilter = filter;
    }

    public int getFilterLevel() {
        return filterLevel;
    }

    public void setFilterLevel(int filterLevel) {
        this.filterLevel = filterLevel;
    }
}
