/*
 * Holds, under returnData, a list of ReturnData entries, each with an id, a name and a packageType
 * code. The entries are Serializable and have only getters and setters.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.List;

public class ProductFreightSelectEntity extends BaseJSON {

    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    /**
     * Serializable without a declared serialVersionUID, so adding or renaming fields changes the
     * computed value, and older serialized entries no longer read back.
     */
    public static class ReturnData implements Serializable {

        private int id;
        private String name;
        private int packageType;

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

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }
    }
}
