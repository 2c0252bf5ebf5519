/*
 * Holds a paged list of city entries whose Data items serve as their own BaseFilter, matching on
 * name and returning themselves as city data.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.List;

public class ChooseCityEntity extends BaseJSON {

    public int pageNum;
    public int pageSize;
    public int totalRow;
    public int totalPage;
    public List<Data> data;

    public static class Data implements Serializable, BaseFilter {
        public String name;
        public String sorts;
        public String status;
        public int id;
        /**
         * Not set by the constructor, so every new entry starts unchecked.
         */
        public boolean isChecked;

        public Data(String name, int id, String sorts,String status) {
            this.name = name;
            this.id = id;
            this.sorts = sorts;
            this.status = status;
        }


        @Override
        public String getFilterStr() {
            return name;
        }

        @Override
        public ChooseCityEntity.Data getCityData() {
            // Returns this, so callers get the same instance, not a copy.
            return this;
        }


    }
}
