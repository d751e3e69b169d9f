package com.seldato.fvideopro.LiveShare.XyProBean.Upload;

/**
 * One page of the approved files of one share type.
 */
public class SearchFileBeanByTypeByPage extends SearchFileBeanByTopByPage {
    private String file_share_type;

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }
}
