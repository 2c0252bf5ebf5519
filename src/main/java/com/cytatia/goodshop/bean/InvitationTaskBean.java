/*
 * Holds an invitation-task response. Its returnData is a ReturnDataBean with an activity id and
 * two flags, task and whetherToBuy, and count and userInfo sit alongside it as untyped values.
 */
package com.cytatia.goodshop.bean;

public class InvitationTaskBean extends BaseJSON{

    /**
     * count and userInfo are typed Object, so callers must cast or inspect them; their getters
     * return them unchanged, possibly null.
     */
    private Object count;

    private ReturnDataBean returnData;

    private Object userInfo;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }


    /**
     * Static, unlike the inner classes of the other entities, so it can be created without an
     * InvitationTaskBean instance; its fields read as 0 and false until set.
     */
    public static class ReturnDataBean {

        private int activityId;
        private boolean task;
        private boolean whetherToBuy;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public boolean isTask() {
            return task;
        }

        public void setTask(boolean task) {
            this.task = task;
        }

        public boolean isWhetherToBuy() {
            return whetherToBuy;
        }

        public void setWhetherToBuy(boolean whetherToBuy) {
            this.whetherToBuy = whetherToBuy;
        }
    }
}
