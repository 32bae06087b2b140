/*
 * Serializable pair of a file type code and a file URL. It is made either empty and then filled by
 * setters, or in one step by the two-argument constructor.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.io.Serializable;

public class ContentUrlListInfo implements Serializable {
    private int fileType;
    private String fileUrl;

    public ContentUrlListInfo() {
    }

    public ContentUrlListInfo(int fileType, String fileUrl) {
        this.fileType = fileType;
        this.fileUrl = fileUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
