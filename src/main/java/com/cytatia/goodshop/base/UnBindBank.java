/*
 * Response type on BaseJSON with a nested UpData bean holding a single String field, memberAcctNo,
 * behind a getter and setter.
 */
package com.cytatia.goodshop.base;

import com.cytatia.goodshop.bean.BaseJSON;

public class UnBindBank extends BaseJSON {
    public static class UpData {
        private String memberAcctNo;

        public String getMemberAcctNo() {
            return memberAcctNo;
        }

        public void setMemberAcctNo(String memberAcctNo) {
            this.memberAcctNo = memberAcctNo;
        }
    }
}
