package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * Reply of mange/File/app_uploadfiles: the addresses of the uploaded files, in upload order.
 */
public class PushFilesBean {

    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
