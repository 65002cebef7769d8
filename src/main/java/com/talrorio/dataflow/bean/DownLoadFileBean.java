/*
 * Serializable holder for one download: its url, the target folder and file name, and the
 * notification title and description. Setters fill it before it is put into an Intent, and getters
 * read it back. DownloadService joins savePath and fileName into the destination file.
 */
package com.talrorio.dataflow.bean;

import java.io.Serializable;

/**
 * What DownloadService fetches, and where to.
 */
public class DownLoadFileBean implements Serializable {
    private String title;
    private String description;
    /**
     * A name only; it is resolved inside savePath.
     */
    private String fileName;
    private String savePath;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
