/*
 * Stores each chat message as one LitePal row, with saving and querying inherited from
 * LitePalSupport. A row records the two accounts, the other party's name, who sent the message and
 * whether it was read, a long c_time, a content_type text, the content, and separate remote and
 * local fields for pictures and files. No field has an initialiser, so unset strings are null and
 * unset numbers are 0 until a setter runs.
 */
package com.example.lawyer_consult_android.bean.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * 本地聊天记录（LitePal 表 ChatRecords），一条消息一行
 * Rows are keyed by im_username (this device's account) and law_im_username (the other party).
 */
public class ChatRecords extends LitePalSupport {

    // 本机账号的环信 id
    private String im_username;
    // 对方的环信 id
    private String law_im_username;
    /**
     * law_name is copied into each message row, so if the name changes, older rows keep the old
     * value unless they are updated too.
     */
    private String law_name;
    // 1 收到的未读，2 已读
    private int is_read;
    // 1 本机发出，2 收到
    private int sender_type;
    /**
     * c_time is a long, and the class does not fix its unit, so the code that writes it and the
     * code that reads it must agree on one.
     */
    private long c_time;
    // txt / pic / file / money / ask_phone
    private String content_type;
    private String content;
    // 图片的远端地址
    private String pic;
    /**
     * pic_local is set independently of pic, and nothing in this class keeps the two in step.
     */
    private String pic_local;
    // 文件名
    private String normal_file;
    // 文件的远端地址
    private String file;
    /**
     * file_local is likewise set independently of file.
     */
    private String file_local;
    /**
     * Being a long, file_size can hold values beyond the int range.
     */
    private long file_size;

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }

    public String getLaw_im_username() {
        return law_im_username;
    }

    public void setLaw_im_username(String law_im_username) {
        this.law_im_username = law_im_username;
    }

    public String getLaw_name() {
        return law_name;
    }

    public void setLaw_name(String law_name) {
        this.law_name = law_name;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getSender_type() {
        return sender_type;
    }

    public void setSender_type(int sender_type) {
        this.sender_type = sender_type;
    }

    public long getC_time() {
        return c_time;
    }

    public void setC_time(long c_time) {
        this.c_time = c_time;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_local() {
        return pic_local;
    }

    public void setPic_local(String pic_local) {
        this.pic_local = pic_local;
    }

    public String getNormal_file() {
        return normal_file;
    }

    public void setNormal_file(String normal_file) {
        this.normal_file = normal_file;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile_local() {
        return file_local;
    }

    public void setFile_local(String file_local) {
        this.file_local = file_local;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }
}
