/*
 * Request body that sets a shared file's check state and message and names the app by package
 * name. It has only setters, so nothing in the class reads its fields back.
 */
package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

/**
 * Sets a shared file's check state (1 = approved).
 */
public class CheckFileBean {
    private String file_id;
    private int file_check_state;
    private String file_check_msg;
    private String app_packname;

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
