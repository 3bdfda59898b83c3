// Stand-in for the app's server (not served here): the user home (binding poll, certified lawyers list).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.obj;

/** The home screens: the seeBindInfo poll and the lawyers by law_status, paged. */
final class HomeRoutes {
    static final int PAGE_SIZE = 10;

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        // no body; polled every 10 s also by guests: data is the account's bound numbers (or empty)
        s.route("app/tell/seeBindInfo", req -> {
            Account a = req.account();
            return a == null ? new ArrayList<String>() : new ArrayList<>(a.bind_info);
        });

        // {law_status 1 gold | 2 popular, page, user_id (when logged in)}: HomeCertifiedLawyersBean
        s.route("app/Lawyerlisttwo/index", req -> {
            int status = req.intField("law_status", 1);
            long viewer = req.longField("user_id", req.account() == null ? 0 : req.account().user_id);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Account l : req.state().lawyers()) {
                if (l.law_status == status) rows.add(lawyerCard(req.state(), l, viewer));
            }
            return StandInServer.page(rows, req.intField("page", 1), PAGE_SIZE);
        });
    }

    /**
     * A lawyer row as the lawyer lists read it: law_id, im_username, law_name, head_pic, company,
     * address (city), work_time, law_status, good_at_name (specialty names), talk_id (the viewer's
     * talk with the lawyer, "" when none or a guest).
     */
    static Map<String, Object> lawyerCard(State st, Account l, long viewerUserId) {
        Talk t = viewerUserId == 0 ? null : st.talk(viewerUserId, l.user_id);
        return obj("law_id", l.user_id,
                "user_id", l.user_id,
                "im_username", l.im_username,
                "law_name", l.law_name,
                "head_pic", l.head_pic,
                "company", l.company,
                "address", l.city,
                "work_time", l.work_time,
                "law_status", l.law_status,
                "good_at_name", specialtyNames(st, l.good_at),
                "talk_id", t == null ? "" : t.talk_id);
    }

    /** names of specialty ids, from consult.json "cate" */
    static List<String> specialtyNames(State st, List<Long> ids) {
        List<String> names = new ArrayList<>();
        JsonArray cates = st.seed("consult").getAsJsonObject().getAsJsonArray("cate");
        for (Long id : ids) {
            for (JsonElement e : cates) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("cate_id").getAsLong() == id) names.add(c.get("cate_name").getAsString());
            }
        }
        return names;
    }
}
