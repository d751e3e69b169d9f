/*
 * Wraps a list of NoteBean that starts empty and grows through add.
 */
package com.seldato.fvideopro.Bean;

import java.util.ArrayList;
import java.util.List;

public class NoteBeanList {
    List<NoteBean> noteBeanList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so changes made through it show up here.
     */
    public List<NoteBean> getNoteBeanList() {
        return noteBeanList;
    }

    public void add(NoteBean noteBean){
        noteBeanList.add(noteBean);
    }

    /**
     * Replaces the backing list, after which add appends to the new one. Passing null makes later
     * add calls throw NullPointerException.
     */
    public void setnoteBeanList(List<NoteBean> noteBeanList) {
        this.noteBeanList = noteBeanList;
    }
}
