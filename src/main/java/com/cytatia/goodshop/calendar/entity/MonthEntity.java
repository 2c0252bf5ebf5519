package com.cytatia.goodshop.calendar.entity;

import java.util.List;

/**
 * One month page of the calendar: its title (such as "2020年03月"), its year and its cells.
 */
public class MonthEntity {
    private String title;
    private int year;
    private List<DateEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }
}
