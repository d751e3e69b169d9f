/*
 * Holds the settings of one configured action entry: a name, a keyword, delay and count values,
 * and two BindBean references. Delay and count are stored here as strings, unlike the int fields
 * in the IfRealBean classes, so any conversion to numbers happens in the code that reads them.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

/**
 * There is no constructor, so every field starts as null until its setter is called, and readers
 * must cope with missing values.
 */
public class IfActionBean {
    private String name;
    private String keyWord;
    private String delayTime;
    private String totalNum;
    private BindBean actionBean;
    /**
     * A second BindBean kept beside actionBean. It is read and written only through
     * getActionBeanOher and setActionBeanOher, spelled as the field is.
     */
    private BindBean actionBeanOher;
    private String other;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public BindBean getActionBean() {
        return actionBean;
    }

    public void setActionBean(BindBean actionBean) {
        this.actionBean = actionBean;
    }

    public BindBean getActionBeanOher() {
        return actionBeanOher;
    }

    public void setActionBeanOher(BindBean actionBeanOher) {
        this.actionBeanOher = actionBeanOher;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

}
