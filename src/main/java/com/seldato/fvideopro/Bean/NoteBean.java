/*
 * Holds one note as an int ID, a timer string and a detail string, all set by the constructor.
 */
package com.seldato.fvideopro.Bean;

public class NoteBean {
    /**
     * Fields are package-private, so classes in this package can change them without calling the
     * setters.
     */
    int ID;
    String timer;
    String detail;

    public NoteBean(int ID, String timer, String detail) {
        this.ID = ID;
        this.timer = timer;
        this.detail = detail;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
