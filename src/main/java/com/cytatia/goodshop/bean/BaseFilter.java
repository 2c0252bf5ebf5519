/*
 * Lets list items expose a filter string and their city data.
 */
package com.cytatia.goodshop.bean;

public interface BaseFilter {
    String getFilterStr();
    ChooseCityEntity.Data getCityData();
}
