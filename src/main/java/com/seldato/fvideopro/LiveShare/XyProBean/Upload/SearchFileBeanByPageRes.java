/*
 * Holds the reply to a paged file search. The files sit one level down in data.dataList rather
 * than directly in data, so callers reach them through getData().getDataList().
 */
package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

import com.seldato.fvideopro.Bean.SQL.FileBean;

import java.util.List;

/**
 * The reply to a paged search: data.dataList holds the page's files.
 */
public class SearchFileBeanByPageRes {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FileBean> dataList;

        public List<FileBean> getDataList() {
            return dataList;
        }
    }
}
