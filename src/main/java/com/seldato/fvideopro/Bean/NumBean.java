/*
 * Holds two count values, a total and a VIP count, as strings set by the constructor.
 */
package com.seldato.fvideopro.Bean;

public class NumBean{

    /**
     * Both values stay text, so any comparison or arithmetic needs parsing first.
     */
    private String TotalNum;
    private String VipNum;

    public NumBean(String TotalNum, String VipNum) {
        this.TotalNum = TotalNum;
        this.VipNum = VipNum;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getVipNum() {
        return VipNum;
    }

    public void setVipNum(String VipNum) {
        this.VipNum = VipNum;
    }
}
