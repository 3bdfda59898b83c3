package com.example.lawyer_consult_android.bean;

/**
 * Reply of mange/File/app_upload_big_file: url is the stored file's path, domain the host part
 * to put in front of it for a full address.
 */
public class SingleFilePushBean {

    private String domain;
    private String url;

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }
}
