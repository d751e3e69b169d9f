/*
 * Wraps a single string in one object; the constructor sets it and the setter replaces it with no
 * checks.
 */
package com.seldato.fvideopro.Bean;

public class ChangeDataBean{
    private String changeData;

    public ChangeDataBean(String changeData) {
        this.changeData = changeData;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }
}
