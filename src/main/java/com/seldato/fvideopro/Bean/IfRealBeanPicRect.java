/*
 * Holds an image-based condition rule limited to a rectangle: the image path, an int delay and
 * count, two BindBean references and four int edges. Its first five constructor arguments match
 * IfRealBeanPic in the same order, followed by the edges. It does not extend that class, so the
 * two types are not interchangeable.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanPicRect {
    private String imgPaht;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;
    /**
     * Edges are stored independently. Nothing keeps left below right or top below bottom, and no
     * width or height is derived here.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * Arguments are assigned in order with no validation, so a null image path or a zero-width
     * rectangle such as left 50 and right 50 is accepted.
     */
    public IfRealBeanPicRect(String imgPaht, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther, int left, int top, int right, int bottom) {
        this.imgPaht = imgPaht;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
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

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
