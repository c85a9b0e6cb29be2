/*
 * Data holder for one card: a date string, cycle number, day count, pregnancy value and a list of
 * MoodListBean entries.
 */
package com.belverex.rdq.jmnqa.bean;

import java.util.List;

public class CardItem {
    private String date;
    private int cycleNum;
    private int days;
    private int pregnancy;
    /**
     * The setter stores the list it is given and the getter returns that same list, so callers
     * share it; it stays null until set.
     */
    private List<MoodListBean> moodListBeans;

    public List<MoodListBean> getMoodListBeans() {
        return moodListBeans;
    }

    public void setMoodListBeans(List<MoodListBean> moodListBeans) {
        this.moodListBeans = moodListBeans;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPregnancy() {
        return pregnancy;
    }

    public void setPregnancy(int pregnancy) {
        this.pregnancy = pregnancy;
    }
}
