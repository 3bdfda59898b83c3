package com.example.lawyer_consult_android.bean;

/**
 * Reply of app/user/login and app/user/register: the session token and the account.
 */
public class LoginBean {

    private String token;
    private UserinfoBean userinfo;

    public String getToken() {
        return token;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * is_lawyer is 1 for an account that is (also) a lawyer, 0 for a user only.
     */
    public static class UserinfoBean {

        private String email;
        private String head_pic;
        private String im_username;
        private int is_lawyer;
        private String mobile;
        private long user_id;
        private String username;

        public String getEmail() {
            return email;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getIm_username() {
            return im_username;
        }

        public int getIs_lawyer() {
            return is_lawyer;
        }

        public String getMobile() {
            return mobile;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }
    }
}
