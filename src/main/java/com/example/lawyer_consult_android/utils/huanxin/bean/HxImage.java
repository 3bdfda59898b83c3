/*
 * Data holder for an image message parsed from a chat message body. localurl and remoteurl have
 * getters and setters, while image and thumbnail can only be set; unset fields stay null.
 */
package com.example.lawyer_consult_android.utils.huanxin.bean;

/**
 * An image message as parsed from a chat message body.
 */
public class HxImage {

    private String image;
    private String localurl;
    private String remoteurl;
    private String thumbnail;

    public void setImage(String image) {
        this.image = image;
    }

    public String getLocalurl() {
        return localurl;
    }

    public void setLocalurl(String localurl) {
        this.localurl = localurl;
    }

    public String getRemoteurl() {
        return remoteurl;
    }

    public void setRemoteurl(String remoteurl) {
        this.remoteurl = remoteurl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
