/*
 * Six share categories, each carrying a Chinese display label that getShareTypeName returns; the
 * setter changes the label on the constant itself, for every user of it.
 */
package com.seldato.fvideopro.LiveShare;

public enum ShareTypeEnum {
    Hot("热门"),
    Self("带货"),
    Fun("段子"),
    Lan("励志"),
    Tech("互动"),
    Other("其他");
    private String shareTypeName;

    ShareTypeEnum(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }
}
