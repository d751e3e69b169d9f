/*
 * Holds one condition rule based on a colour at a point: the x and y coordinates and the colour as
 * strings, an int delay and count, and two BindBean references. The constructor sets all seven
 * fields, and the setters replace them one at a time without checks.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanColor {
    /**
     * Coordinates are kept as text, so they must be parsed before use, and a malformed value is
     * not caught here.
     */
    private String locationX;
    private String locationY;
    /**
     * The colour string is stored exactly as passed; this class does not check or normalize its
     * format.
     */
    private String color;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;

    public IfRealBeanColor(String locationX, String locationY, String color, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther) {
        this.locationX = locationX;
        this.locationY = locationY;
        this.color = color;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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
