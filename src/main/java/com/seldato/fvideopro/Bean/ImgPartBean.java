/*
 * Carries one piece of a larger image payload: the image path, this piece's number, the total
 * number of pieces and the piece's string content.
 */
package com.seldato.fvideopro.Bean;

public class ImgPartBean{
    private String imgPath;
    /**
     * Nothing ties part to all, so a part larger than all, or a total of zero, is accepted. Any
     * ordering or completeness check is up to the code that collects the pieces.
     */
    private int part;
    private int all;
    private String imgString;

    public ImgPartBean(String imgPath, int part, int all, String imgString) {
        this.imgPath = imgPath;
        this.part = part;
        this.all = all;
        this.imgString = imgString;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getImgString() {
        return imgString;
    }

    public void setImgString(String imgString) {
        this.imgString = imgString;
    }
}
