/*
 * Pairs a flag string with a set of strings.
 */
package com.seldato.fvideopro.Bean;

import java.util.Set;
import java.util.TreeSet;

public class NoticSaveBean {
    private String flag;

    public NoticSaveBean(String flag, Set<String> noticList) {
        this.flag = flag;
        this.noticList = noticList;
    }

    /**
     * This initializer runs before the constructor body, so the constructor's argument always
     * replaces the empty TreeSet, and passing null leaves the set null.
     */
    private Set<String> noticList = new TreeSet<>();

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Set<String> getNoticList() {
        return noticList;
    }

    public void setNoticList(Set<String> noticList) {
        this.noticList = noticList;
    }
}
