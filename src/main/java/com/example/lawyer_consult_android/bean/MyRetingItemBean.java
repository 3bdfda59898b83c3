/*
 * Plain holder for one reting entry: the ids (reting_id, user_id, law_id), username and user_pic,
 * re_content text, an is_anon int, a create_time string and a reting_type int. The accessors
 * return stored values unchanged, whatever is_anon holds.
 */
package com.example.lawyer_consult_android.bean;

public class MyRetingItemBean {

    private long reting_id;
    private long user_id;
    private String username;
    private String user_pic;
    private String re_content;
    private long law_id;
    /**
     * is_anon is an int defaulting to 0, and the setter stores any value without range checks.
     */
    private int is_anon;
    /**
     * create_time is text, so ordering entries by it is string ordering, not time ordering.
     */
    private String create_time;
    private int reting_type;

    public long getLaw_id() {
        return law_id;
    }

    public void setLaw_id(long law_id) {
        this.law_id = law_id;
    }

    public long getReting_id() {
        return reting_id;
    }

    public void setReting_id(long reting_id) {
        this.reting_id = reting_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRe_content() {
        return re_content;
    }

    public void setRe_content(String re_content) {
        this.re_content = re_content;
    }

    public int getIs_anon() {
        return is_anon;
    }

    public void setIs_anon(int is_anon) {
        this.is_anon = is_anon;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getReting_type() {
        return reting_type;
    }

    public void setReting_type(int reting_type) {
        this.reting_type = reting_type;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }
}
