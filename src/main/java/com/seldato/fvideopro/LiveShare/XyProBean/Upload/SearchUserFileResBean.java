/*
 * Holds the reply listing a device's shared files. Unlike the paged reply, data here is the file
 * list itself, not a wrapper.
 */
package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

import com.seldato.fvideopro.Bean.SQL.FileBean;

import java.util.List;

/**
 * The reply to SearchUserFile: data holds the device's files.
 */
public class SearchUserFileResBean {
    private int errcode;
    private String errmsg;
    private List<FileBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<FileBean> getData() {
        return data;
    }
}
