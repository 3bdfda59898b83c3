// Stand-in for the app's server (not served here): the lawyer side's questions (recommended, reward,
// search, one client's questions), opening one and answering it.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/**
 * The lawyer's 问答 tab. Reads and answers the users' questions of {@code state.store("seeks")} (made
 * by the Consult tab's routes; see ConsultRoutes for the keys): seek_type 2 is a paid reward
 * question, anything else a free one. A reply is added to the question's {@code answers} as
 * {answer_id, law_id, content, create_time (epoch seconds), is_adopt 1}.
 */
final class LawyerQuestionRoutes {
    static final int PAGE_SIZE = 10;

    private LawyerQuestionRoutes() {
    }

    static void register(StandInServer s) {
        // {maxSize, page} free questions; {seek_content, maxSize, page} all questions containing the
        // words (201 for an empty one); {user_id, maxSize, page} all questions of that client. Newest first; a list of
        // RecomSeekBean rows ([] past the end)
        s.route("home/seek/recomSeek", req -> {
            State st = req.state();
            String words = req.field("seek_content");
            if (words != null && words.trim().isEmpty()) throw new ApiError(201, "请输入关键字");
            long userId = req.longField("user_id", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> seeks = seeks(st);
            for (int i = seeks.size() - 1; i >= 0; i--) {
                Map<String, Object> q = seeks.get(i);
                if (words != null) {
                    if (!matches(q, words)) continue;
                } else if (userId != 0) {
                    if (lng(q.get("user_id")) != userId) continue;
                } else if (reward(q)) {
                    continue;
                }
                rows.add(row(st, q));
            }
            return part(rows, req);
        });

        // {maxSize, page}: the paid reward questions, newest first; a list of RewardBean rows
        s.route("home/seek/reward", req -> {
            State st = req.state();
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> seeks = seeks(st);
            for (int i = seeks.size() - 1; i >= 0; i--) {
                if (reward(seeks.get(i))) rows.add(row(st, seeks.get(i)));
            }
            return part(rows, req);
        });

        // {user_id (asker), seek_id, maxSize, page}: OpenSeekBean {data: {user (the question and
        // asker), lawyer (one page of replies, oldest first), page {totalRecores}, lawyer_type (the
        // logged-in lawyer's activation and VIP flags)}}
        s.route("home/seek/openSeek", req -> {
            Account me = req.login();
            State st = req.state();
            Map<String, Object> q = seek(st, req.longField("seek_id", 0), req.longField("user_id", 0));
            Account asker = st.account(lng(q.get("user_id")));
            Talk talk = st.talk(asker.user_id, me.user_id);
            Map<String, Object> user = obj("user_id", asker.user_id,
                    "username", asker.username,
                    "head_pic", asker.head_pic,
                    "im_username", asker.im_username,
                    "seek_id", q.get("seek_id"),
                    "cate_id", q.get("cate_id"),
                    "seek_content", q.get("seek_content"),
                    "seek_status", q.get("seek_status"),
                    "create_time", LawyerMineRoutes.time(q.get("create_time")),
                    "talk_id", talk == null ? "" : talk.talk_id);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> ans : answers(q)) {
                Account law = st.account(lng(ans.get("law_id")));
                replies.add(obj("law_name", law == null ? "" : law.law_name,
                        "head_pic", law == null ? "" : law.head_pic,
                        "content", ans.get("content"),
                        "create_time", LawyerMineRoutes.time(ans.get("create_time"))));
            }
            return obj("data", obj("user", user,
                    "lawyer", part(replies, req),
                    "page", obj("totalRecores", replies.size()),
                    "lawyer_type", obj("lawyer_activation_android", me.lawyer_activation_android,
                            "lawyer_members_android", me.lawyer_members_android)));
        });

        // {user_id (asker), seek_id, content, cate_id}: stores the logged-in lawyer's reply. Refused
        // (201) for a lawyer not activated, a reward question without VIP, an answered-and-closed
        // question or an empty reply
        s.route("home/answer/toanswer", req -> {
            Account me = LawyerMineRoutes.lawyer(req);
            State st = req.state();
            Map<String, Object> q = seek(st, req.longField("seek_id", 0), req.longField("user_id", 0));
            String content = req.field("content", "").trim();
            if (me.lawyer_activation_android != 1) throw new ApiError(201, "请先激活律师账号");
            if (reward(q) && me.lawyer_members_android != 1) throw new ApiError(201, "请先开通会员");
            if (lng(q.get("seek_status")) == 2) throw new ApiError(201, "该问题已结束");
            if (content.isEmpty()) throw new ApiError(201, "请输入回复内容");
            Map<String, Object> ans = new LinkedHashMap<>();
            ans.put("answer_id", st.nextId());
            ans.put("law_id", me.user_id);
            ans.put("content", content);
            ans.put("create_time", State.now());
            ans.put("is_adopt", 1);
            answers(q).add(ans);
            return new ArrayList<String>();
        });
    }

    /** a question row as the lists read it (RecomSeekBean / RewardBean / HerConsultationBean) */
    private static Map<String, Object> row(State st, Map<String, Object> q) {
        Account asker = st.account(lng(q.get("user_id")));
        return obj("seek_id", q.get("seek_id"),
                "user_id", q.get("user_id"),
                "username", asker == null ? "" : asker.username,
                "head_pic", asker == null ? "" : asker.head_pic,
                "cate_id", q.get("cate_id"),
                "cate_name", q.get("cate_name"),
                "seek_content", q.get("seek_content"),
                "seek_money", q.get("seek_money") == null ? "0.00" : q.get("seek_money"),
                "seek_type", reward(q) ? 2 : 1,
                "is_urgent", q.get("is_urgent") == null ? 1 : q.get("is_urgent"),
                "ur_price", q.get("ur_price") == null ? "" : q.get("ur_price"),
                "create_time", LawyerMineRoutes.time(q.get("create_time")),
                "lawyer_count", answers(q).size());
    }

    /** the page of rows that {maxSize, page} asks for ([] past the end) */
    static List<Map<String, Object>> part(List<Map<String, Object>> rows, Request req) {
        int size = Math.max(1, req.intField("maxSize", PAGE_SIZE));
        int page = Math.max(1, req.intField("page", 1));
        int from = (int) Math.min((long) (page - 1) * size, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }

    /** every space-separated word of the search text occurs in the question or its category */
    private static boolean matches(Map<String, Object> q, String words) {
        String text = q.get("seek_content") + " " + q.get("cate_name");
        for (String w : words.trim().split("\\s+")) {
            if (!text.contains(w)) return false;
        }
        return true;
    }

    private static boolean reward(Map<String, Object> q) {
        return lng(q.get("seek_type")) == 2;
    }

    /** the question of that id asked by that user; else 201 */
    private static Map<String, Object> seek(State st, long seekId, long userId) {
        for (Map<String, Object> q : seeks(st)) {
            if (lng(q.get("seek_id")) == seekId && (userId == 0 || lng(q.get("user_id")) == userId)) return q;
        }
        throw new ApiError(201, "该问题不存在");
    }

    private static List<Map<String, Object>> seeks(State st) {
        return st.store("seeks", ArrayList::new);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(Map<String, Object> q) {
        return (List<Map<String, Object>>) q.computeIfAbsent("answers", k -> new ArrayList<Map<String, Object>>());
    }

    private static long lng(Object v) {
        return LawyerMineRoutes.lng(v);
    }
}
