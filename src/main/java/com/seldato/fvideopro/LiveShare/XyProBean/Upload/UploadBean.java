/*
 * Holds the record of one file being shared: the file's own fields, the app it came from and the
 * sharing device. Every field is set once through the constructor, and only file_name can be read
 * back.
 */
package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

/**
 * The record of a shared file, sent beside the file itself.
 */
public class UploadBean {
    private String file_id;
    private String file_name;
    private String file_title;
    private String file_app_name;
    private String file_today;
    private String file_share_type;
    /**
     * The three flag fields differ in type: file_share_transmit_flag and file_confirm_flag are
     * int, while file_top_flag is a String, so each needs an argument of its own type.
     */
    private int file_share_transmit_flag;
    private String file_detail;
    private String file_top_flag;
    private int file_confirm_flag;
    private String file_dev;
    private String file_toban;
    private String app_name;
    private String app_packname;
    private String app_version;
    private String dev_id;
    private String dev_name;
    private String dev_size;

    /**
     * Takes eighteen positional arguments, most of them String. A swapped pair still compiles, so
     * match each argument to its parameter name when calling.
     */
    public UploadBean(String file_id, String file_name, String file_title, String file_app_name, String file_today,
                      String file_share_type, int file_share_transmit_flag, String file_detail, String file_top_flag,
                      int file_confirm_flag, String file_dev, String file_toban, String app_name, String app_packname,
                      String app_version, String dev_id, String dev_name, String dev_size) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_title = file_title;
        this.file_app_name = file_app_name;
        this.file_today = file_today;
        this.file_share_type = file_share_type;
        this.file_share_transmit_flag = file_share_transmit_flag;
        this.file_detail = file_detail;
        this.file_top_flag = file_top_flag;
        this.file_confirm_flag = file_confirm_flag;
        this.file_dev = file_dev;
        this.file_toban = file_toban;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_name = dev_name;
        this.dev_size = dev_size;
    }

    public String getFile_name() {
        return file_name;
    }
}
