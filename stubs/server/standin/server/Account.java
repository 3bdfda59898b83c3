// Stand-in for the app's server (not served here): one user or lawyer account.
package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names follow the app's JSON keys. Every account chats as {@code im_username} "x_<user_id>";
 * for a lawyer, law_id is the user_id (the chat screens read the lawyer id back from the im name).
 */
public class Account {
    public long user_id;
    public String mobile;
    public String password;
    public String token;
    public String im_username;
    /** 1 certified lawyer, 0 user */
    public int is_lawyer;
    public String username;
    public String head_pic = "";
    public String email = "";
    public String address = "";
    /** WeChat openid when bound, else null */
    public String openid;
    public String phonemodels = "";
    public long create_time;
    /** what app/tell/seeBindInfo lists (numbers bound for a paid call) */
    public final List<String> bind_info = new ArrayList<>();

    // lawyer profile (is_lawyer 1)
    /** 1 gold, 2 popular */
    public int law_status;
    public String law_name;
    /** firm */
    public String company = "";
    /** city shown on lawyer cards */
    public String city = "";
    public int work_time;
    /** specialty category ids (consult.json cate) */
    public List<Long> good_at = new ArrayList<>();
    public String personal_desc = "";
    public String introduction = "";
    public String post = "";
    /** 1 activated (paid activation), 0 not */
    public int lawyer_activation_android;
    /** 1 VIP, 0 not */
    public int lawyer_members_android;
    /** VIP end, epoch seconds (0 none) */
    public long vip_end;
}
