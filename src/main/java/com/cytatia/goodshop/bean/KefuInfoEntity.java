/*
 * Describes a BaseJSON reply whose returnData is typed Object, with nested holders. ReturnData
 * keeps two lists: one of Phoneconfigs entries, each pairing a phone with a time string, and one
 * of Wxconfigs entries, each holding a single wx string.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class KefuInfoEntity extends BaseJSON {
    /**
     * Typed Object rather than ReturnData, so the list-bearing holder must be obtained by a cast
     * or conversion done elsewhere.
     */
    private Object returnData;

    public Object getReturnData() {
        return returnData;
    }

    public void setReturnData(Object returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        /**
         * Either list may be null or empty independently of the other. Nothing here keeps the two
         * in step.
         */
        private List<Phoneconfigs> phoneconfigs;
        private List<Wxconfigs> wxconfigs;

        public List<Phoneconfigs> getPhoneconfigs() {
            return phoneconfigs;
        }

        public void setPhoneconfigs(List<Phoneconfigs> phoneconfigs) {
            this.phoneconfigs = phoneconfigs;
        }

        public List<Wxconfigs> getWxconfigs() {
            return wxconfigs;
        }

        public void setWxconfigs(List<Wxconfigs> wxconfigs) {
            this.wxconfigs = wxconfigs;
        }
    }

    public static class Phoneconfigs {
        private String phone;
        /**
         * time is free text stored as given and is not parsed.
         */
        private String time;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class Wxconfigs {
        private String wx;

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }
    }
}
