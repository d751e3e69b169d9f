/*
 * Holds one condition rule tied to a rectangular area: a numeric value and a sign as strings, an
 * int delay and count, two BindBean references, and the four edges of the rectangle. Everything is
 * set through the constructor and can later be replaced field by field. The class only stores
 * these values and does not evaluate the rule itself. The getters and setters for the two BindBean
 * fields drop the m prefix of the field names.
 */
package com.seldato.fvideopro.Bean;

import com.seldato.fvideopro.Bean.SQL.BindBean;

public class IfRealBeanBigRect {
    private String numValue;
    /**
     * Any string is accepted here; the class places no restriction on its content.
     */
    private String sign;
    private int delayTime;
    private int num;
    private BindBean mActionBean;
    private BindBean mActionBeanOther;
    /**
     * Edges are separate ints rather than one rectangle object, so a caller that needs width must
     * compute it, for example right 500 minus left 200 gives 300.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * Takes ten arguments, and the edges come in the order left, top, right, bottom. Nothing
     * checks that left is at most right, so an inverted box such as left 300 and right 100 is
     * stored as given.
     */
    public IfRealBeanBigRect(String numValue, String sign, int delayTime, int num, BindBean mActionBean, BindBean mActionBeanOther, int left, int top, int right, int bottom) {
        this.numValue = numValue;
        this.sign = sign;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public String getNumValue() {
        return numValue;
    }

    public void setNumValue(String numValue) {
        this.numValue = numValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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
