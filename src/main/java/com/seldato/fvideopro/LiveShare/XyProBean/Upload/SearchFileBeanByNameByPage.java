package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

/**
 * One page of the approved files whose name holds the given text.
 */
public class SearchFileBeanByNameByPage extends SearchFileBeanByTopByPage {
    private String file_name;

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
