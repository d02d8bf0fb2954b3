/*
 * The stored path sits one level down, so a caller reads getFileInfo().getFilePath() after
 * checking the status. fileInfo is null until it is set or filled in.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * Result of a file download: where the file was stored.
 */
public class DownloadFileResponse extends BaseResponse {

    private FileInfo fileInfo;

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public static class FileInfo implements Serializable {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
