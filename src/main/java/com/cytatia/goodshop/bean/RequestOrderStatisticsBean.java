/*
 * Request body with a start time and an end time, both Strings sent as given; nothing here checks
 * their format or that the start comes first.
 */
package com.cytatia.goodshop.bean;

public class RequestOrderStatisticsBean {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
