/*
 * Holds one condition rule based on a geographic position: longitude, latitude and a distance as
 * strings, plus an int delay, an int count and two BindBean references. All values are set through
 * the constructor and may be replaced later by setters.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanLocation {
    /**
     * Longitude comes before latitude here and in the constructor, the reverse of the common
     * latitude-first order, so callers must pass them in this order.
     */
    private String longitude;
    private String latitude;
    /**
     * Kept as text with no unit or range check, so a negative or non-numeric distance is stored
     * unchanged.
     */
    private String distance;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;

    public IfRealBeanLocation(String longitude, String latitude, String distance, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
