// Stand-in for the app's server (not served here): lawyer search, profile and reviews, the chat gate,
// talk ids, rating and complaining about a lawyer.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * Lawyers' profiles, the chat gate, reviews and complaints.
 * <p>
 * Reviews live in {@code state.store("retings", ArrayList::new)}, a {@code List<Map<String,Object>>}
 * in posting order: reting_id, law_id, user_id (Long), username, user_pic, is_anon (Integer 1 named,
 * 2 anonymous), re_content, reting_type (Integer 1 good, 2 medium, 3 bad), order_no, new_order_type,
 * talk_id, create_time (Long, epoch seconds).
 * <p>
 * Complaints live in {@code state.store("complaints", ArrayList::new)}: complaint_id, user_id,
 * lawyer_id (Long), law_name, talk_id, order_no, new_order_type, content, create_time.
 * <p>
 * The chat gate: a user may open a talk with a lawyer once they have posted a question (any row of
 * the consult area's {@code state.store("seeks", ...)} with their user_id).
 */
final class LawyerRoutes {
    static final int PAGE_SIZE = 10;
    static final String NO_TALK = "您还未与该律师聊过天";

    private LawyerRoutes() {
    }

    static void register(StandInServer s) {
        // {law_name, page}: SearchLawyerBean, lawyers whose name contains law_name (all when empty)
        s.route("app/lawyerlist/searchlaw", req -> {
            String key = req.field("law_name", "").trim();
            long viewer = req.account() == null ? 0 : req.account().user_id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account l : req.state().lawyers()) {
                if (l.law_name.contains(key)) rows.add(HomeRoutes.lawyerCard(req.state(), l, viewer));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {law_id}: LawyerInfoBean {cate_name, data{...}, user_reting (latest review or null)}
        s.route("app/lawyerlist/lawinfo", req -> {
            Account l = lawyer(req.state(), req.longField("law_id", 0));
            List<Map<String, Object>> reviews = reviews(req.state(), l.user_id, 4);
            Map<String, Object> latest = null;
            if (!reviews.isEmpty()) {
                Map<String, Object> r = reviews.get(0);
                latest = obj("username", r.get("username"),
                        "user_pic", r.get("user_pic"),
                        "re_content", r.get("re_content"),
                        "create_time", r.get("create_time"));
            }
            return obj("cate_name", HomeRoutes.specialtyNames(req.state(), l.good_at),
                    "data", obj("law_name", l.law_name,
                            "head_pic", l.head_pic,
                            "im_username", l.im_username,
                            "law_status", l.law_status,
                            "address", l.city,
                            "company", l.company,
                            "work_time", l.work_time,
                            "mobile", l.mobile,
                            "personal_desc", l.personal_desc),
                    "user_reting", latest);
        });

        // {law_id}: CommentsCountBean {all, good, medi, bad}
        s.route("app/lawyerlist/countReting", req -> {
            Account l = lawyer(req.state(), req.longField("law_id", 0));
            return obj("all", reviews(req.state(), l.user_id, 4).size(),
                    "good", reviews(req.state(), l.user_id, 1).size(),
                    "medi", reviews(req.state(), l.user_id, 2).size(),
                    "bad", reviews(req.state(), l.user_id, 3).size());
        });

        // {law_id, reting_type 4 all | 1 good | 2 medium | 3 bad, page}: LawyerCommentsBean, newest first
        s.route("app/lawyerlist/seeReting", req -> {
            Account l = lawyer(req.state(), req.longField("law_id", 0));
            int type = req.intField("reting_type", 4);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : reviews(req.state(), l.user_id, type)) {
                rows.add(obj("username", r.get("username"),
                        "user_pic", r.get("user_pic"),
                        "re_content", r.get("re_content"),
                        "reting_type", r.get("reting_type"),
                        "create_time", r.get("create_time")));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });

        // {lawyer_id} (also reached over https): {jump "1" post a question first | "2" chat, talk_id}
        s.route("app/lawyerlist/jumpstatus", req -> {
            Account a = req.login();
            Account l = lawyer(req.state(), req.longField("lawyer_id", 0));
            if (!hasAsked(req.state(), a.user_id)) return obj("jump", "1", "talk_id", "");
            return obj("jump", "2", "talk_id", req.state().openTalk(a.user_id, l.user_id).talk_id);
        });

        // {lawyer_id}: the talk id as a string. A user gets the talk with that lawyer (opened once
        // they have posted a question; "" before); a lawyer passes a client's id and gets the talk
        // with that client.
        s.route("app/im/getTalkId", req -> {
            Account a = req.login();
            long other = req.longField("lawyer_id", 0);
            State st = req.state();
            if (a.is_lawyer == 1) {
                if (st.account(other) == null) throw new ApiError(201, "该用户不存在");
                return st.openTalk(other, a.user_id).talk_id;
            }
            Account l = lawyer(st, other);
            Talk t = st.talk(a.user_id, l.user_id);
            if (t == null && hasAsked(st, a.user_id)) t = st.openTalk(a.user_id, l.user_id);
            return t == null ? "" : t.talk_id;
        });

        // {talk_id}: RetingLawyerBean {lawyer{lawyer_id, law_name, head_pic}, order_no, new_order_type, talk_id}
        s.route("app/im/retingLawyer", req -> {
            Talk t = ChatRoutes.userTalk(req);
            Account l = req.state().account(t.lawyer_id);
            String[] order = ChatRoutes.lastPaidOrder(req.state(), t);
            return obj("lawyer", obj("lawyer_id", l.user_id, "law_name", l.law_name, "head_pic", l.head_pic),
                    "order_no", order[0],
                    "new_order_type", order[1],
                    "talk_id", t.talk_id);
        });

        // {law_id, law_name, username, re_content, is_anon 1 named | 2 anonymous, reting_type 1-3,
        // order_no, new_order_type, talk_id}: stored; data is a message string
        s.route("app/userreting/toReting", req -> {
            Account a = req.login();
            State st = req.state();
            Account l = lawyer(st, req.longField("law_id", 0));
            Talk t = st.talk(req.field("talk_id", ""));
            if (t == null || t.user_id != a.user_id || t.lawyer_id != l.user_id) throw new ApiError(201, NO_TALK);
            int type = req.intField("reting_type", 0);
            if (type < 1 || type > 3) throw new ApiError(201, "请选择评价等级");
            int anon = req.intField("is_anon", 1) == 2 ? 2 : 1;
            List<Map<String, Object>> all = st.store("retings", ArrayList::new);
            Map<String, Object> r = obj("reting_id", st.nextId(),
                    "law_id", l.user_id,
                    "user_id", a.user_id,
                    "username", anon == 2 ? "匿名用户" : req.field("username", a.username),
                    "user_pic", anon == 2 ? "/static/avatar/anonymous.png" : a.head_pic,
                    "is_anon", anon,
                    "re_content", req.field("re_content", ""),
                    "reting_type", type,
                    "order_no", req.field("order_no", ""),
                    "new_order_type", req.field("new_order_type", ""),
                    "talk_id", t.talk_id,
                    "create_time", State.now());
            all.add(r);
            return "评价成功";
        });

        // {talk_id}: ComLawyerBean {order_no, new_order_type, lawyer_id, law_name, talk_id}
        s.route("app/im/comLawyer", req -> {
            Talk t = ChatRoutes.userTalk(req);
            Account l = req.state().account(t.lawyer_id);
            String[] order = ChatRoutes.lastPaidOrder(req.state(), t);
            return obj("order_no", order[0],
                    "new_order_type", Integer.parseInt(order[1]),
                    "lawyer_id", String.valueOf(l.user_id),
                    "law_name", l.law_name,
                    "talk_id", t.talk_id);
        });

        // {order_no, talk_id, new_order_type, lawyer_id, law_name, content}: stored; data []
        s.route("app/im/compDoing", req -> {
            Account a = req.login();
            State st = req.state();
            Talk t = st.talk(req.field("talk_id", ""));
            if (t == null || t.user_id != a.user_id) throw new ApiError(201, NO_TALK);
            String content = req.field("content", "").trim();
            if (content.isEmpty()) throw new ApiError(201, "请输入投诉内容");
            List<Map<String, Object>> all = st.store("complaints", ArrayList::new);
            all.add(obj("complaint_id", st.nextId(),
                    "user_id", a.user_id,
                    "lawyer_id", t.lawyer_id,
                    "law_name", st.account(t.lawyer_id).law_name,
                    "talk_id", t.talk_id,
                    "order_no", req.field("order_no", ""),
                    "new_order_type", req.field("new_order_type", ""),
                    "content", content,
                    "create_time", State.now()));
            return new ArrayList<String>();
        });
    }

    /** the certified lawyer with that id; else 201 */
    static Account lawyer(State st, long id) {
        Account l = st.account(id);
        if (l == null || l.is_lawyer != 1) throw new ApiError(201, "律师不存在");
        return l;
    }

    /** whether the user has posted any question (consult area's "seeks") */
    static boolean hasAsked(State st, long userId) {
        List<Map<String, Object>> seeks = st.store("seeks", ArrayList::new);
        for (Map<String, Object> q : seeks) {
            if (ChatRoutes.lng(q.get("user_id")) == userId) return true;
        }
        return false;
    }

    /** a lawyer's reviews of a type (4 all), newest first */
    static List<Map<String, Object>> reviews(State st, long lawId, int type) {
        List<Map<String, Object>> all = st.store("retings", ArrayList::new);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (ChatRoutes.lng(r.get("law_id")) != lawId) continue;
            if (type != 4 && ChatRoutes.lng(r.get("reting_type")) != type) continue;
            l.add(r);
        }
        Collections.reverse(l);
        return l;
    }
}
