/*
 * Pairs a jump string with a talk_id string; both start null and change only through the setters.
 */
package com.example.lawyer_consult_android.bean;

public class JumpstatusBean {

    private String jump;
    private String talk_id;

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }
}
