/*
 * Holds the client list returned for the logged-in lawyer. Each entry carries a display name, an
 * avatar and the two chat identifiers. Only getters are declared, so the fields are filled when
 * the reply is parsed.
 */
package com.example.lawyer_consult_android.bean;

import java.util.List;

/**
 * The lawyer's clients (home/im/friends).
 */
public class AdvisorClientBean {

    /**
     * Null when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One client; im_username and talk_id open the chat with them.
     */
    public static class DataBean {

        private String head_pic;
        private String im_username;
        private String talk_id;
        private String username;

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_username() {
            return im_username;
        }

        public String getTalk_id() {
            return talk_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
