/*
 * Builds a three-level region tree: the returned list holds ReturnData nodes, each lists Data
 * nodes, and each of those lists Regions leaves. Every level has an int id and a name. Regions has
 * no further list, so the depth stops at three.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class CityBean extends BaseJSON {
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private int id;
        private String name;
        /**
         * The element type differs by level, Data here and Regions one level down, though the
         * field name is the same.
         */
        private List<Data> regions;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * For example, getReturnData().get(0).getRegions().get(0).getRegions().get(0).getName()
         * reaches a leaf; any list on the way is null until set.
         */
        public List<Data> getRegions() {
            return regions;
        }

        public void setRegions(List<Data> regions) {
            this.regions = regions;
        }
    }

    public static class Data {
        private int id;
        private String name;
        private List<Regions> regions;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Regions> getRegions() {
            return regions;
        }

        public void setRegions(List<Regions> regions) {
            this.regions = regions;
        }
    }

    public static class Regions {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
