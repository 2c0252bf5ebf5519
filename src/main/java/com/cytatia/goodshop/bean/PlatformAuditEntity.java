/*
 * Holds, under returnData, one ReturnData with a type code, a subType code, a day count, a year
 * count and a time string; the class has only getters and setters.
 */
package com.cytatia.goodshop.bean;

public class PlatformAuditEntity extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {

        /**
         * type and subType are int codes. As primitives they read 0 when absent, which cannot be
         * told apart from a real 0.
         */
        private int type;
        private int subType;
        private int dayCount;
        private int yearCount;
        /**
         * timeStr is kept as text, and nothing parses it here.
         */
        private String timeStr;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public int getYearCount() {
            return yearCount;
        }

        public void setYearCount(int yearCount) {
            this.yearCount = yearCount;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }
    }
}
