/*
 * Holds a list of address entries under a BaseJSON subclass. Each entry implements Serializable
 * and has only String, Integer and int fields, all serializable types, so an entry can be written
 * through Java serialization. Entries carry ids and names for province, city and district side by
 * side. The class does not check that each id matches its name.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;
import java.util.List;

public class RefundRecordAddressBean extends BaseJSON {

    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Without a declared serialVersionUID, the runtime derives one from the class structure.
     * Adding or removing a field therefore makes previously serialized entries fail to
     * deserialize.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * A plain int, so it reads 0 for an entry whose id was never set.
         */
        private int id;
        private String name;
        private String mobile;
        /**
         * provinceId, cityId and districtId are Integer and may be null, while the matching names
         * are separate strings. Unboxing a null id to int throws NullPointerException.
         */
        private Integer provinceId;
        private String province;
        private Integer cityId;
        private String city;
        private Integer districtId;
        private String district;
        private String address;
        /**
         * An int flag that reads 0 when unset. Nothing here limits the list to a single entry
         * marked as default.
         */
        private int isDefault;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Integer getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Integer getDistrictId() {
            return districtId;
        }

        public void setDistrictId(Integer districtId) {
            this.districtId = districtId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
