/*
 * Holds a reply whose returnData describes a member: an old-user flag, a global type and a sub
 * type, a name, a global id and a number string. Both the outer class and the nested bean
 * implement Serializable, so either can be written with Java object streams as long as every field
 * value it holds is serializable too.
 */
package com.cytatia.goodshop.bean;

import java.io.Serializable;

public class TheCurrentUserIsAnOldUser extends BaseJSON implements Serializable {

    private ReturnDataBean returnData;
    /**
     * count and pages are untyped Objects, so a non-serializable value placed in them makes
     * serialization fail with NotSerializableException.
     */
    private Object count;
    private Object pages;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getPages() {
        return pages;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    /**
     * Neither class declares a serialVersionUID, so the runtime derives one from the class
     * structure. Adding or removing a field makes previously serialized instances fail to load.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * Exposed through isAnOldUser and setAnOldUser, so bean-style tools name the property
         * anOldUser. It is false until set.
         */
        private boolean isAnOldUser;
        private int memberGlobalType;

        public int getMemberGlobalType() {
            return memberGlobalType;
        }

        public void setMemberGlobalType(int memberGlobalType) {
            this.memberGlobalType = memberGlobalType;
        }

        public boolean isAnOldUser() {
            return isAnOldUser;
        }

        public void setAnOldUser(boolean anOldUser) {
            isAnOldUser = anOldUser;
        }

        private int subType;
        private String memberName;
        private String memberGlobalId;
        private String number;

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberGlobalId() {
            return memberGlobalId;
        }

        public void setMemberGlobalId(String memberGlobalId) {
            this.memberGlobalId = memberGlobalId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
