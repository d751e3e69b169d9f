/*
 * Carries one shared file's record between server replies and the local file table. Its fields
 * match that table's columns one to one. FileBeanSqlUtil writes them through the getters and
 * rebuilds beans through the constructor in column order. There are no setters, so a bean is fixed
 * once built.
 */
package com.seldato.fvideopro.Bean.SQL;

/**
 * One market file as the share server returns it. file_share_type is a ShareTypeEnum name.
 */
public class FileBean {
    private String file_id;
    private String file_name;
    private String file_detail;
    private String file_share_type;
    private String dev_id;
    private int file_check_state;
    private int file_down_num;

    /**
     * Arguments go in column order; the many adjacent String parameters still compile if two are
     * swapped.
     */
    public FileBean(String file_id, String file_name, String file_detail, String file_share_type, String dev_id,
                    int file_check_state, int file_down_num) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_detail = file_detail;
        this.file_share_type = file_share_type;
        this.dev_id = dev_id;
        this.file_check_state = file_check_state;
        this.file_down_num = file_down_num;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public String getDev_id() {
        return dev_id;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    public int getFile_down_num() {
        return file_down_num;
    }
}
