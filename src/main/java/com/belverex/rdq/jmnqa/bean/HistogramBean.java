/*
 * Record persisted through LitePal by extending DataSupport, and Serializable so it can also
 * travel whole between screens. It holds a cycle number, int cycle and period values, a month
 * string and the first ovulation day as a string. The accessors store values without checks.
 */
package com.belverex.rdq.jmnqa.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class HistogramBean extends DataSupport implements Serializable {
    private int cycleNum;
    private int cycle;
    private String ovulationFirstDay;//排卵期
    private String month;
    private int period;

    public String getOvulationFirstDay() {
        return ovulationFirstDay;
    }

    public void setOvulationFirstDay(String ovulationFirstDay) {
        this.ovulationFirstDay = ovulationFirstDay;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
