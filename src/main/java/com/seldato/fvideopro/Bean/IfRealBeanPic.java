/*
 * Holds one image-based condition rule: the path to an image, an int delay and count, and two
 * BindBean references, all set through the constructor.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanPic {
    /**
     * The field and its accessors are spelled imgPaht, so code that reads this path must call
     * getImgPaht. The path is stored as given, with no check that a file exists there.
     */
    private String imgPaht;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;

    public IfRealBeanPic(String imgPaht, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther) {
        this.imgPaht = imgPaht;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getImgPaht() {
        return imgPaht;
    }

    public void setImgPaht(String imgPaht) {
        this.imgPaht = imgPaht;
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
