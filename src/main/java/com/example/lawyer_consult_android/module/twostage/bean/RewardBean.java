/*
 * Read-only holder for one paid question listing, with getters only. Unset strings stay null and
 * numbers stay 0.
 */
package com.example.lawyer_consult_android.module.twostage.bean;

/**
 * One paid question offered to lawyers (home/seek/reward); seek_money is the reward as text.
 */
public class RewardBean {

    private String cate_name;
    private String create_time;
    private String head_pic;
    /**
     * A plain int, so it reads 0 both when there are no lawyers and when the value was never set.
     */
    private int lawyer_count;
    private String seek_content;
    private long seek_id;
    /**
     * Kept as a string, so parse it before any arithmetic rather than treating it as a number.
     */
    private String seek_money;
    private long user_id;
    private String username;

    public String getCate_name() {
        return cate_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getLawyer_count() {
        return lawyer_count;
    }

    public String getSeek_content() {
        return seek_content;
    }

    public long getSeek_id() {
        return seek_id;
    }

    public String getSeek_money() {
        return seek_money;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }
}
