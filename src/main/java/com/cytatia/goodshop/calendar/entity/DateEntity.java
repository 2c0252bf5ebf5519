package com.cytatia.goodshop.calendar.entity;

/**
 * One cell of a month page.
 * type: 0 a plain day, 1 an empty cell, 3 the pending start of a range, 5 inside a range, 6 the
 * later end of a range, 7 the earlier end. state 4 marks a day of the previous or next month
 * shown to fill the page. date is the day of the month (77 marks today in the old layout);
 * parentPos is the index of the month page; desc is the small text under the day.
 */
public class DateEntity {
    private int type;
    private int state;
    private int date;
    private int year;
    private int month;
    private int parentPos;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
