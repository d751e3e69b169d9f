/*
 * Holds one time-window condition rule: a start and an end time as strings, an int delay and
 * count, and two BindBean references.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanTime {
    /**
     * Both times are text in whatever format the caller uses. Nothing checks that start comes
     * before end, so a reversed window is stored unchanged.
     */
    private String startTime;
    private String endTime;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;

    /**
     * Start time comes first, then end time. Both are String, so swapping them still compiles.
     */
    public IfRealBeanTime(String startTime, String endTime, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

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

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BindBean getActionBean() {
        return mActionBean;
    }

    public void setActionBean(BindBean mActionBean) {
        this.mActionBean = mActionBean;
    }

    public BindBean getActionBeanOther() {
        return mActionBeanOther;
    }

    public void setActionBeanOther(BindBean mActionBeanOther) {
        this.mActionBeanOther = mActionBeanOther;
    }
}
