/*
 * Wraps a single int count named fail; when never set it reads 0, the same as an explicit zero,
 * and the wrapper itself is null until set.
 */
package com.cytatia.goodshop.bean;

public class CountInvalidVideoBean extends BaseJSON {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData {
        private int fail;

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }
    }
}
