/*
 * Plain data holder for a file message parsed from a chat message body, with a getter and setter
 * per field and no logic. fileSize is an int, so it stays 0 when never set, and the String fields
 * stay null.
 */
package com.example.lawyer_consult_android.utils.huanxin.bean;

/**
 * A file message as parsed from a chat message body.
 */
public class HxFile {

    private int fileSize;
    private String localUrl;
    private String normalFile;
    private String remoteUrl;

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getNormalFile() {
        return normalFile;
    }

    public void setNormalFile(String normalFile) {
        this.normalFile = normalFile;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
