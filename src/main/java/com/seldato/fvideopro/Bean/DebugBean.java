/*
 * Collects device, app and account status values into one object. It has no constructor, so it
 * starts with null strings and false flags until the setters fill it. Each field has one getter
 * and one setter that read or overwrite it with no checks.
 */
package com.seldato.fvideopro.Bean;

public class DebugBean {
    private String userID;
    private String phoneBrand;
    private String phoneModel;
    private String AndroidVersion;
    private String appVersion;
    /**
     * Kept as a String rather than a number, so any count stored here is text the caller must
     * parse.
     */
    private String OCRNum;
    /**
     * Boolean getters use the is prefix. For this field the getter is isVIP() and the setter is
     * setVIP(), and both work on the field named isVIP.
     */
    private boolean isVIP;
    private boolean LockOcrState;
    private boolean LockUerState;
    private boolean permissionFloat;
    private boolean permissionAs;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment below targets the field without needing this.
     */
    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOCRNum() {
        return OCRNum;
    }

    public void setOCRNum(String OCRNum) {
        this.OCRNum = OCRNum;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isLockOcrState() {
        return LockOcrState;
    }

    public void setLockOcrState(boolean lockOcrState) {
        LockOcrState = lockOcrState;
    }

    public boolean isLockUerState() {
        return LockUerState;
    }

    public void setLockUerState(boolean lockUerState) {
        LockUerState = lockUerState;
    }

    public boolean isPermissionFloat() {
        return permissionFloat;
    }

    public void setPermissionFloat(boolean permissionFloat) {
        this.permissionFloat = permissionFloat;
    }

    public boolean isPermissionAs() {
        return permissionAs;
    }

    public void setPermissionAs(boolean permissionAs) {
        this.permissionAs = permissionAs;
    }
}
