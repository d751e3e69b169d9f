/*
 * Holds one text-based condition rule: a word, an int delay and count, and two BindBean
 * references.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanText {
    /**
     * The word is stored exactly as passed, so rules such as case or trimming are left to whatever
     * code reads it.
     */
    private String word;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;

    /**
     * Uses the same argument order as IfRealBeanPic, with the word in place of the image path.
     */
    public IfRealBeanText(String word, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther) {
        this.word = word;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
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
