/*
 * Holds a reply whose returnData carries an int count and a list of ReqList entries, each pairing
 * a time string with an int type.
 */
package com.cytatia.goodshop.bean;

import java.util.List;

public class ShareList extends BaseJSON {

    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * An inner class, not static, so code that creates it must supply an enclosing ShareList
     * instance, as in shareList.new ReturnData().
     */
    public class ReturnData {
        private int num;
        private List<ReqList> tpunchClocks;//签到日期列表

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ReqList> getTpunchClocks() {
            return tpunchClocks;
        }

        public void setTpunchClocks(List<ReqList> tpunchClocks) {
            this.tpunchClocks = tpunchClocks;
        }
    }

    /**
     * Static, unlike ReturnData, so it can be created on its own. type defaults to 0 and
     * punchClockTime to null.
     */
    public static class ReqList {
        public String getPunchClockTime() {
            return punchClockTime;
        }

        public void setPunchClockTime(String punchClockTime) {
            this.punchClockTime = punchClockTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String punchClockTime;
        private int type;
    }
}
