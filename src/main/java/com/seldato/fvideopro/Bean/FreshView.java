/*
 * Pairs an update kind from a fixed five-value enum with a string value, so one object type can
 * carry any of the five kinds. How the string is read depends on the kind chosen.
 */
package com.seldato.fvideopro.Bean;

public class FreshView {
    public enum UpdateType{
        time,size,speed,color,mirror
    }
    private UpdateType mUpdateType;
    private String value;

    public FreshView(UpdateType updateType, String value) {
        this.mUpdateType = updateType;
        this.value = value;
    }

    public UpdateType getUpdateType() {
        return mUpdateType;
    }

    public void setUpdateType(UpdateType updateType) {
        this.mUpdateType = updateType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
