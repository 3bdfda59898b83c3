package com.example.lawyer_consult_android.bean;

/**
 * The logged-in lawyer's header (home/lawyer/lawTop). The two *_android flags are 1 when
 * activated / a member, 0 when not.
 */
public class LawTopBean {

    private String head_pic;
    private long law_id;
    private String law_name;
    private int lawyer_activation_android;
    private int lawyer_members_android;

    public String getHead_pic() {
        return head_pic;
    }

    public long getLaw_id() {
        return law_id;
    }

    public String getLaw_name() {
        return law_name;
    }

    public int getLawyer_activation_android() {
        return lawyer_activation_android;
    }

    public int getLawyer_members_android() {
        return lawyer_members_android;
    }
}
