package com.seldato.fvideopro.Bean.SQL;

/**
 * One script ("tip"). Gson writes a list of these into a shared file and reads it back from a
 * download, so the field names are the file format.
 */
public class TipBean {
    private Long id;
    private String tipID;
    private String tipTitle;
    private String tipDetail;
    private int sortNum;
    private String tipType;
    private int time;
    private boolean isTop;

    public TipBean(Long id, String tipID, String tipTitle, String tipDetail, int sortNum, String tipType, int time, boolean isTop) {
        this.id = id;
        this.tipID = tipID;
        this.tipTitle = tipTitle;
        this.tipDetail = tipDetail;
        this.sortNum = sortNum;
        this.tipType = tipType;
        this.time = time;
        this.isTop = isTop;
    }

    public String getTipID() {
        return tipID;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public void setTipTitle(String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public String getTipDetail() {
        return tipDetail;
    }

    public void setTipDetail(String tipDetail) {
        this.tipDetail = tipDetail;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTipType() {
        return tipType;
    }

    public int getTime() {
        return time;
    }

    public boolean isTop() {
        return isTop;
    }
}
